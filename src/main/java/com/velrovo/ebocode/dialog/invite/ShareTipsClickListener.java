/*
 * Handles the two controls of an InviteShareTipsDialog and skips rapid taps. Action 0 reports true
 * to the callback; action 1 or any other value reports false.
 */
package com.velrovo.ebocode.dialog.invite;

import android.view.View;

import com.velrovo.ebocode.acty.main.MainEvents;
import com.zenlero.lib.base.utils.ClickThrottle;

import kotlin.jvm.functions.Function2;

public final class ShareTipsClickListener implements View.OnClickListener {
    public final int action;
    public final InviteShareTipsDialog dialog;

    @Override
    public final void onClick(View view) {
        InviteShareTipsDialog shareTipsDialog = this.dialog;
        switch (this.action) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    // Posted whenever a confirm tap gets past the throttle, even with no callback
                    // set, so the toggle event does not depend on the callback.
                    MainEvents.postToggle(false);
                    if (shareTipsDialog.callback != null) {
                        Function2 callback = shareTipsDialog.callback;
                        callback.invoke(shareTipsDialog, true);
                    }
                }
                break;
            default:
                // The close path posts no event.
                if (!ClickThrottle.isRapidClick() && shareTipsDialog.callback != null) {
                    Function2 callback = shareTipsDialog.callback;
                    callback.invoke(shareTipsDialog, false);
                }
                break;
        }
    }

    public ShareTipsClickListener(View view, InviteShareTipsDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
