/*
 * Presenter for the pet picker. It reads the collar code and robot id from the launching intent,
 * then posts a SelectPetListTask to load the unlinked pets.
 */
package com.velrovo.ebocode.acty.main.petcard;

import android.app.Activity;
import android.content.Intent;

import com.velrovo.ebocode.base.ContextRefHolder;

import app.util2.JsonFieldUtils;

public final class SelectPetCardPresenter extends ContextRefHolder {
    public String collarCode;
    public int robotId;

    @Override
    public void initialize() {
        // The cast requires the presenter's context to be an Activity.
        Intent intent = ((Activity) getContext2()).getIntent();
        if (intent != null) {
            this.collarCode = intent.getStringExtra("collar_code");
            // If the extra is missing, robotId is -1, and collarCode stays null if the intent has
            // no collar_code.
            this.robotId = intent.getIntExtra("robot_id", -1);
        }
        JsonFieldUtils.postDelayed(new SelectPetListTask(this), 0L);
    }

    public SelectPetCardPresenter() {
        super(0);
    }


}
