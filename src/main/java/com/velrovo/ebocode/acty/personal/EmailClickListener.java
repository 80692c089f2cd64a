/*
 * Handles the email screen's clicks by label: 0 closes it, and any other label opens the
 * change-email screen. Both drop clicks that ClickThrottle reports as rapid.
 */
package com.velrovo.ebocode.acty.personal;

import android.content.Intent;
import android.view.View;

import com.zenlero.lib.base.utils.ClickThrottle;

public final class EmailClickListener implements View.OnClickListener {
    public final UserEmailAct activity;
    public final int label;

    /**
     * The view argument is not kept.
     */
    public EmailClickListener(View view, UserEmailAct userEmailAct, int i) {
        this.label = i;
        this.activity = userEmailAct;
    }

    @Override
    public final void onClick(View v) {
        switch (this.label) {
            case 0:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                this.activity.finish();
                return;
            default:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                UserEmailAct userEmailAct = this.activity;
                // This screen is not finished here, so it stays under the new screen and Back
                // returns to it.
                userEmailAct.startActivity(new Intent(userEmailAct, UserChangeEmailAct.class));
                return;
        }
    }
}
