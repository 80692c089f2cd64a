/*
 * Forwards taps on an InputDialog's buttons to its callback, skipping rapid taps and doing nothing
 * when no callback is set.
 */
package com.velrovo.ebocode.dialog.invite;

import android.view.View;
import android.widget.TextView;

import com.zenlero.lib.base.utils.ClickThrottle;

import kotlin.jvm.functions.Function3;

public final class InputDialogClickListener implements View.OnClickListener {
    public final int action;
    public final InputDialog dialog;

    @Override
    public final void onClick(View view) {
        InputDialog inputDialog = this.dialog;
        switch (this.action) {
            case 0:
                if (!ClickThrottle.isRapidClick() && inputDialog.callback != null) {
                    Function3 callback = inputDialog.callback;
                    // Cancel passes an empty string rather than the typed text, so callers never
                    // receive input from a declined dialog.
                    callback.invoke(inputDialog, false, "");
                }
                break;
            default:
                if (!ClickThrottle.isRapidClick() && inputDialog.callback != null) {
                    Function3 callback = inputDialog.callback;
                    // Reads inputEt at tap time, so the callback gets whatever the field holds at
                    // that moment, which may be empty.
                    callback.invoke(inputDialog, true, inputDialog.getBinding().inputEt.getText().toString());
                }
                break;
        }
    }

    public InputDialogClickListener(TextView view, InputDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
