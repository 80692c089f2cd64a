/*
 * A callback pair that is told when the user cancels or confirms a dialog action.
 */
package com.velrovo.ebocode.custom.view;

public interface DialogActionListener {
    void onCancel();

    void onConfirm();
}
