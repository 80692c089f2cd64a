package com.velrovo.ebocode.custom.view;

/**
 * Told the index of the item a wheel (custom.wheel.view.WheelView, SecurityWheelView) settles on.
 */
public interface OnWheelSelectedListener {
    void onItemSelected(int index);
}
