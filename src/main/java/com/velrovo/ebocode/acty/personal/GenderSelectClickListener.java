/*
 * Stores the gender picked on the gender screen and redraws its options. Label 0 stores 1, label 1
 * stores 2, and any other label stores 3. Nothing is sent here; the value waits in the activity
 * for the save click, and no click throttling applies.
 */
package com.velrovo.ebocode.acty.personal;

import android.view.View;

public final class GenderSelectClickListener implements View.OnClickListener {
    public final int label;
    public final EditGenderAct activity;

    public GenderSelectClickListener(EditGenderAct editGenderAct, int i) {
        this.label = i;
        this.activity = editGenderAct;
    }

    @Override
    public final void onClick(View v) {
        switch (this.label) {
            case 0:
                this.activity.gender = 1;
                this.activity.updateGenderViews();
                return;
            case 1:
                this.activity.gender = 2;
                this.activity.updateGenderViews();
                return;
            default:
                this.activity.gender = 3;
                this.activity.updateGenderViews();
                return;
        }
    }
}
