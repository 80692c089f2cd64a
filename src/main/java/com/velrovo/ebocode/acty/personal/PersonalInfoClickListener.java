/*
 * Click handler for the personal info screen, where the action code fixed at construction decides
 * what a click on its view does. Code 0 shows a tips dialog about the registration region, 1
 * closes the screen, and 2 asks for storage and camera permissions. Code 3 opens name editing, and
 * any other value opens gender editing. Each branch ignores clicks that
 * ClickThrottle.isRapidClick() reports as rapid.
 */
package com.velrovo.ebocode.acty.personal;

import android.content.Intent;
import android.view.View;

import com.velrovo.ebocode.dialog.CommonTipsDialog;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;

public final class PersonalInfoClickListener implements View.OnClickListener {
    public final int action;
    public final PersonalInfoAct activity;

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                CommonTipsDialog commonTipsDialog = new CommonTipsDialog(this.activity);
                // Both dialog texts come from string resources and are set before show() is
                // called.
                String string = this.activity.getString(R.string.txt_registration_region);
                commonTipsDialog.setSubtitleText(string);
                String string2 = this.activity.getString(R.string.txt_registration_region_msg);
                commonTipsDialog.setContentText(string2);
                commonTipsDialog.show();
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.finish();
                    return;
                }
                return;
            case 2:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                int defaultValue = PersonalInfoAct.defaultValue;
                // PersonalInfoImagePermission receives the outcome of one request covering all
                // three permissions, and the camera tips string is passed along as the message for
                // that request.
                PersonalInfoImagePermission callback = new PersonalInfoImagePermission(this.activity);
                String[] array = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
                PersonalInfoAct personalInfoAct = this.activity;
                String string3 = personalInfoAct.getString(R.string.txt_permission_camera_tips);
                personalInfoAct.requestPermissionsWithCallback(array, string3, callback);
                return;
            case 3:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.startActivity(new Intent(this.activity, EditNameAct.class));
                    return;
                }
                return;
            // Every action value other than 0 to 3 lands here.
            default:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.startActivity(new Intent(this.activity, EditGenderAct.class));
                    return;
                }
                return;
        }
    }

    public PersonalInfoClickListener(View view, PersonalInfoAct act, int i) {
        action = i;
        activity = act;
    }
}
