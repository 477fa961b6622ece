package com.sxzyrj.jiujiujuan.common.view.kankan.wheel.widget.adapters;

/** The items a WheelView shows: how many, and the text of each. */
public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);
}
