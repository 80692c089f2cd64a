/*
 * Routes taps on the two buttons of an InviteConfirmDialog to that dialog's callback, passing
 * false for action 0 and true for any other action. ClickThrottle drops rapid taps, and nothing
 * happens while no callback is set.
 */
package com.velrovo.ebocode.dialog.invite;

import android.view.View;
import android.widget.TextView;

import com.zenlero.lib.base.utils.ClickThrottle;

import kotlin.jvm.functions.Function2;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int action;
    public final InviteConfirmDialog dialog;

    @Override
    public final void onClick(View view) {
        InviteConfirmDialog confirmDialog = this.dialog;
        // InviteConfirmDialog wires action 0 to removeNoTv and 1 to removeYesTv, so any value
        // other than 0 counts as confirm.
        switch (this.action) {
            case 0:
                if (!ClickThrottle.isRapidClick() && confirmDialog.callback != null) {
                    Function2 callback = confirmDialog.callback;
                    callback.invoke(confirmDialog, false);
                }
                break;
            default:
                if (!ClickThrottle.isRapidClick() && confirmDialog.callback != null) {
                    Function2 callback = confirmDialog.callback;
                    callback.invoke(confirmDialog, true);
                }
                break;
        }
    }

    public ConfirmClickListener(TextView view, InviteConfirmDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
