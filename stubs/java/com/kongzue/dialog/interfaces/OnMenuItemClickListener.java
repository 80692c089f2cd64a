/* Stand-in for com.kongzue.dialog.interfaces.OnMenuItemClickListener of Kongzue DialogV3 (not served on Maven Central): a BottomMenu item was picked. */
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
