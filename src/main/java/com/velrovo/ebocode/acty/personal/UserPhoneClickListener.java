/*
 * Click handler for the phone number screen: action 0 closes it and any other value opens
 * UserChangePhoneAct. Clicks that ClickThrottle reports as rapid are ignored.
 */
package com.velrovo.ebocode.acty.personal;

import android.content.Intent;
import android.view.View;

import com.zenlero.lib.base.utils.ClickThrottle;

public final class UserPhoneClickListener implements View.OnClickListener {
    public final int action;
    public final UserPhoneAct activity;

    @Override
    public final void onClick(View it) {
        if (this.action != 0) {
            if (!ClickThrottle.isRapidClick()) {
                this.activity.startActivity(new Intent(this.activity, UserChangePhoneAct.class));
            }
        } else if (!ClickThrottle.isRapidClick()) {
            this.activity.finish();
        }
    }

    public UserPhoneClickListener(View view, UserPhoneAct act, int i) {
        action = i;
        activity = act;
    }
}
