/*
 * Stand-in for com.contrarywind.listener.OnItemSelectedListener of contrarywind
 * Android-PickerView / WheelView (not served on Maven Central): the wheel settled on an item.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);

    /** Same as onItemSelected (the name the project's decompiled callers use). */
    default void b(int index) {
        onItemSelected(index);
    }
}
