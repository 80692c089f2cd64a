/*
 * Click handler for the QR code screen's views, with one instance per view and its own variant.
 * After the ClickThrottle check, variant 1 closes the activity and variant 2 starts saving the QR
 * code. Variant 0, variants 3 to 8 and every other value open the feature sheet. The save path
 * shows the activity's loading dialog before starting SaveQrCodeCoroutine with the activity.
 */
package com.velrovo.ebocode.device.invite;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.zenlero.lib.base.utils.ClickThrottle;

import coroutine.CoroutineLauncher;

public final class InviteShowQrCodeClickListener implements View.OnClickListener {
    /**
     * 1 closes, 2 saves, and all other values open the feature sheet.
     */
    public final int variant;
    public final InviteShowQrCodeAct activity;

    public InviteShowQrCodeClickListener(View view, InviteShowQrCodeAct inviteShowQrCodeAct, int variant) {
        this.variant = variant;
        this.activity = inviteShowQrCodeAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // A rapid click returns without effect, the same as in every other branch.
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.showFeatureSheet();
                    return;
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.finish();
                    return;
                }
                return;
            case 2:
                if (!ClickThrottle.isRapidClick()) {
                    InviteShowQrCodeAct inviteShowQrCodeAct = this.activity;
                    // The loading dialog is shown before the launch so it is already visible when
                    // the coroutine starts; this class never dismisses it.
                    inviteShowQrCodeAct.getLoadingDialog().show();
                    SaveQrCodeCoroutine.launch(inviteShowQrCodeAct);
                    return;
                }
                return;
            case 3:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.showFeatureSheet();
                    return;
                }
                return;
            case 4:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.showFeatureSheet();
                    return;
                }
                return;
            case 5:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.showFeatureSheet();
                    return;
                }
                return;
            case 6:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.showFeatureSheet();
                    return;
                }
                return;
            case 7:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.showFeatureSheet();
                    return;
                }
                return;
            case 8:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.showFeatureSheet();
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.showFeatureSheet();
                    return;
                }
                return;
        }
    }
}
