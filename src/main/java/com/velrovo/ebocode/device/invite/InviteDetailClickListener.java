/*
 * Shared click handler for several views of the invite detail screen, with one instance per view
 * and its own variant. Every click first checks ClickThrottle.isRapidClick() and is ignored when
 * that returns true. Variant 0 closes the activity. Variants 1 to 7 and every other value open the
 * share dialog, so all those views lead to the same showShareDialog call.
 */
package com.velrovo.ebocode.device.invite;

import android.view.View;

import com.zenlero.lib.base.utils.ClickThrottle;

public final class InviteDetailClickListener implements View.OnClickListener {
    /**
     * 0 means close; any other value means share.
     */
    public final int variant;
    public final InviteDetailAct activity;

    public InviteDetailClickListener(View view, InviteDetailAct inviteDetailAct, int variant) {
        this.variant = variant;
        this.activity = inviteDetailAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // The throttle check runs before finish(), so a quick double tap does not reach
                // the activity twice.
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.finish();
                    return;
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.showShareDialog();
                    return;
                }
                return;
            case 2:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.showShareDialog();
                    return;
                }
                return;
            case 3:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.showShareDialog();
                    return;
                }
                return;
            case 4:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.showShareDialog();
                    return;
                }
                return;
            case 5:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.showShareDialog();
                    return;
                }
                return;
            case 6:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.showShareDialog();
                    return;
                }
                return;
            case 7:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.showShareDialog();
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.showShareDialog();
                    return;
                }
                return;
        }
    }
}
