package com.sxzyrj.jiujiujuan.common.view.kankan.wheel.widget.adapters;

import android.content.Context;

/** Wheel items from an array; each item shows its toString(). A null array has no items. */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
