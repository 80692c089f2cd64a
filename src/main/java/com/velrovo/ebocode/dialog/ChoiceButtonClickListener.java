/*
 * Reports which button of PrivacyTipsDialog was pressed by passing the dialog and a fixed integer
 * to the dialog's callback. Each of the four branches first ignores a tap that ClickThrottle flags
 * as too rapid. It then invokes the callback or, when none is set, dismisses the dialog itself.
 * Unit.INSTANCE serves as a marker: it is set to null only when the callback is missing, and that
 * null is what triggers the dismiss.
 */
package com.velrovo.ebocode.dialog;

import android.view.View;
import android.widget.TextView;

import com.zenlero.lib.base.utils.ClickThrottle;

import kotlin.Unit;

public final class ChoiceButtonClickListener implements View.OnClickListener {
    /** Selects the choice passed to the callback: 0 gives 0, 1 gives -1, 2 gives 2, any other value gives 1. */
    public final int action;
    public final PrivacyTipsDialog dialog;

    public ChoiceButtonClickListener(TextView textView, PrivacyTipsDialog privacyTipsDialog, int i) {
        this.action = i;
        this.dialog = privacyTipsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // unit is a local, so each tap starts again from Unit.INSTANCE.
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                PrivacyTipsDialog privacyTipsDialog = this.dialog;
                kotlin.jvm.functions.Function2 binaryInvoker = privacyTipsDialog.callback;
                if (binaryInvoker == null) {
                    unit = null;
                } else {
                    // When a callback exists, no dismiss follows, so closing the dialog is left to
                    // the callback.
                    binaryInvoker.invoke(privacyTipsDialog, 0);
                }
                // Without a callback the dialog just closes.
                if (unit == null) {
                    this.dialog.dismiss();
                    return;
                }
                return;
            case 1:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                PrivacyTipsDialog privacyTipsDialog2 = this.dialog;
                kotlin.jvm.functions.Function2 binaryInvoker2 = privacyTipsDialog2.callback;
                if (binaryInvoker2 == null) {
                    unit = null;
                } else {
                    // The choice codes are not in button order: action 1 passes -1, while the
                    // default branch passes 1.
                    binaryInvoker2.invoke(privacyTipsDialog2, -1);
                }
                if (unit == null) {
                    this.dialog.dismiss();
                    return;
                }
                return;
            case 2:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                PrivacyTipsDialog privacyTipsDialog3 = this.dialog;
                kotlin.jvm.functions.Function2 binaryInvoker3 = privacyTipsDialog3.callback;
                if (binaryInvoker3 == null) {
                    unit = null;
                } else {
                    binaryInvoker3.invoke(privacyTipsDialog3, 2);
                }
                if (unit == null) {
                    this.dialog.dismiss();
                    return;
                }
                return;
            default:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                PrivacyTipsDialog privacyTipsDialog4 = this.dialog;
                kotlin.jvm.functions.Function2 binaryInvoker4 = privacyTipsDialog4.callback;
                if (binaryInvoker4 == null) {
                    unit = null;
                } else {
                    // Any action code outside 0, 1 and 2 lands here, so such a code is reported as
                    // choice 1.
                    binaryInvoker4.invoke(privacyTipsDialog4, 1);
                }
                if (unit == null) {
                    this.dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
