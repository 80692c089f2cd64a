/*
 * Click handler for the personal info screen's contact rows that opens a phone or email screen for
 * the current user. The action code picks the field: 0 means phone, and any other value means
 * email. For the chosen field it opens the change screen when the stored value is null or empty,
 * and the display screen otherwise. For example, a user with no email who clicks the email row
 * gets UserChangeEmailAct.
 */
package com.velrovo.ebocode.acty.personal;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.velrovo.ebocode.bean.UserInfo;
import com.zenlero.lib.base.utils.ClickThrottle;

public final class ContactClickListener implements View.OnClickListener {
    public final int action;
    public final PersonalInfoAct activity;
    public final UserInfo userInfo;

    @Override
    public final void onClick(View it) {
        // Both branches drop clicks that ClickThrottle reports as rapid.
        if (this.action != 0) {
            if (!ClickThrottle.isRapidClick()) {
                CharSequence email = this.userInfo.getEmail();
                if (email == null || email.length() == 0) {
                    this.activity.startActivity(new Intent(this.activity, UserChangeEmailAct.class));
                } else {
                    this.activity.startActivity(new Intent(this.activity, UserEmailAct.class));
                }
            }
        } else if (!ClickThrottle.isRapidClick()) {
            CharSequence phone_num = this.userInfo.getPhone_num();
            if (phone_num == null || phone_num.length() == 0) {
                this.activity.startActivity(new Intent(this.activity, UserChangePhoneAct.class));
            } else {
                this.activity.startActivity(new Intent(this.activity, UserPhoneAct.class));
            }
        }
    }

    public ContactClickListener(LinearLayout layout, UserInfo info, PersonalInfoAct act, int i) {
        action = i;
        userInfo = info;
        activity = act;
    }
}
