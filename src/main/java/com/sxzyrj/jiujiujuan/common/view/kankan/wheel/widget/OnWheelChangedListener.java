package com.sxzyrj.jiujiujuan.common.view.kankan.wheel.widget;

/** Told whenever a wheel's chosen item changes, by touch or by setCurrentItem. */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
