/*
 * Shared click handler for three different targets, chosen by action. Action 0 runs
 * InviteAcceptedDialog's onConfirm, action 1 runs InviteTipsDialog's callback, and any other value
 * finishes the Activity held as context. In both dialog cases a missing callback makes the
 * listener dismiss the dialog itself, and rapid taps are ignored; the finish case is not
 * throttled.
 */
package com.velrovo.ebocode.dialog.invite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zenlero.lib.base.utils.ClickThrottle;
import com.lwkandroid.imagepicker.widget.ImagePickerActionBar;

import functions.UnaryInvoker;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed as KeyEvent.Callback so it can hold either a Dialog or an ImagePickerActionBar; each
     * case casts it to the type its action expects.
     */
    public final KeyEvent.Callback dialog;
    public final Object context;

    @Override
    public final void onClick(View view) {
        // result doubles as a flag: it is reset to null and set back only when a callback ran, so
        // a null result afterwards means dismiss.
        Unit result = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    result = null;
                    InviteAcceptedDialog acceptedDialog = (InviteAcceptedDialog) this.dialog;
                    if (acceptedDialog.onConfirm != null) {
                        Function1 action = acceptedDialog.onConfirm;
                        action.invoke(acceptedDialog);
                        result = Unit.INSTANCE;
                    }
                    // No callback set: close the dialog itself
                    if (result == null) {
                        acceptedDialog.dismiss();
                    }
                }
                break;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    result = null;
                    InviteTipsDialog tipsDialog = (InviteTipsDialog) this.dialog;
                    if (tipsDialog.callback != null) {
                        UnaryInvoker action2 = tipsDialog.callback;
                        action2.invoke(tipsDialog);
                        result = Unit.INSTANCE;
                    }
                    if (result == null) {
                        tipsDialog.dismiss();
                    }
                }
                break;
            default:
                ((Activity) (Context) this.context).finish();
        }
    }

    /**
     * Used by the dialogs; stores the tapped view as context, which only the default case reads.
     */
    public DismissClickListener(TextView view, Dialog dialog, int action) {
        this.action = action;
        this.context = view;
        this.dialog = dialog;
    }

    /**
     * Fixes action at 2, so clicks reach the default case and finish the given context, which must
     * be an Activity for the cast to succeed.
     */
    public DismissClickListener(ImagePickerActionBar bar, Context context) {
        this.action = 2;
        this.dialog = bar;
        this.context = context;
    }
}
