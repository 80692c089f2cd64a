/*
 * Passes the choice made in ConnectFailedTipsDialog to its callback, together with the dialog:
 * action 0 sends Boolean.TRUE and any other action sends Boolean.FALSE. Rapid repeat taps, as
 * judged by ClickThrottle, are dropped before anything happens. The local unit starts as
 * Unit.INSTANCE and is set to null only when no callback is set; only then does the listener
 * dismiss the dialog.
 */
package com.velrovo.ebocode.dialog;

import android.view.View;
import android.widget.TextView;

import com.zenlero.lib.base.utils.ClickThrottle;

import kotlin.Unit;

public final class ConnectFailedButtonListener implements View.OnClickListener {
    /** 0 reports the agree button, any other value the quit button. */
    public final int action;
    public final ConnectFailedTipsDialog dialog;

    public ConnectFailedButtonListener(TextView view, ConnectFailedTipsDialog connectFailedTipsDialog, int i) {
        this.action = i;
        this.dialog = connectFailedTipsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                ConnectFailedTipsDialog connectFailedTipsDialog = this.dialog;
                kotlin.jvm.functions.Function2 binaryInvoker = connectFailedTipsDialog.callback;
                if (binaryInvoker == null) {
                    unit = null;
                } else {
                    // When a callback is present, the dialog stays open here, and the callback
                    // must dismiss it if needed.
                    binaryInvoker.invoke(connectFailedTipsDialog, Boolean.TRUE);
                }
                // Without a callback the dialog just closes.
                if (unit == null) {
                    this.dialog.dismiss();
                    return;
                }
                return;
            default:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                ConnectFailedTipsDialog connectFailedTipsDialog2 = this.dialog;
                kotlin.jvm.functions.Function2 binaryInvoker2 = connectFailedTipsDialog2.callback;
                if (binaryInvoker2 == null) {
                    unit = null;
                } else {
                    // Any code other than 0 reaches this branch, so codes 1, 2 and beyond all
                    // report FALSE.
                    binaryInvoker2.invoke(connectFailedTipsDialog2, Boolean.FALSE);
                }
                if (unit == null) {
                    this.dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
