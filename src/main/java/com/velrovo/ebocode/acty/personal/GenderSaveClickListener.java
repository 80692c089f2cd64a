/*
 * Handles the gender screen's clicks by label: 0 closes it, and any other label saves the chosen
 * gender to the server. Clicks that ClickThrottle reports as rapid are dropped.
 */
package com.velrovo.ebocode.acty.personal;

import android.view.View;

import com.velrovo.ebocode.https.ServerApi;
import com.zenlero.lib.base.utils.ClickThrottle;

public final class GenderSaveClickListener implements View.OnClickListener {
    public final int label;
    public final EditGenderAct activity;

    public GenderSaveClickListener(View view, EditGenderAct editGenderAct, int i) {
        this.label = i;
        this.activity = editGenderAct;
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
                EditGenderAct editGenderAct = this.activity;
                // The gender is read once and handed to both the request and its callback, so both
                // use the same value. The name argument is null, leaving the name out of this
                // request.
                int gender = editGenderAct.gender;
                editGenderAct.getLoadingDialog().show();
                ServerApi.changeUserInfo(gender, null, new EditGenderSaveNickNameCallback(editGenderAct, gender)
);
                return;
        }
    }
}
