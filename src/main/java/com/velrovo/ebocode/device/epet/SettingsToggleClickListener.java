/*
 * Handles the settings screen's interactive-mode choices and two on/off rows, picked by the mode
 * given at construction. Modes 0 and 1 pass 0 or 1 to setInteractiveMode. Mode 2 flips the
 * active-interaction switch, and any other mode flips the play-together switch. Unlike the other
 * settings listeners, these clicks do not go through ClickThrottle.
 */
package com.velrovo.ebocode.device.epet;

import android.view.View;

import com.velrovo.ebocode.databinding.ActivityElectronicPetSetBinding;

public final class SettingsToggleClickListener implements View.OnClickListener {
    public final ElectronicPetSettingsAct activity;
    public final int mode;

    public SettingsToggleClickListener(ElectronicPetSettingsAct activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                int requestCode = ElectronicPetSettingsAct.REQUEST_CODE;
                this.activity.setInteractiveMode(0);
                break;
            case 1:
                requestCode = ElectronicPetSettingsAct.REQUEST_CODE;
                this.activity.setInteractiveMode(1);
                break;
            case 2:
                requestCode = ElectronicPetSettingsAct.REQUEST_CODE;
                // The new value is the switch's current state inverted, written to both the switch
                // and the default time bean so they agree; an unchecked switch becomes checked and
                // stores true.
                boolean b2 = !this.activity.getViewBinding().activeInteractionSwitch.isChecked();
                this.activity.getViewBinding().activeInteractionSwitch.setChecked(b2);
                this.activity.getViewModel().getDefaultTime().setActive_interaction(b2);
                break;
            default:
                requestCode = ElectronicPetSettingsAct.REQUEST_CODE;
                b2 = !this.activity.getViewBinding().playTogetherSwitch.isChecked();
                this.activity.getViewBinding().playTogetherSwitch.setChecked(b2);
                this.activity.getViewModel().getDefaultTime().setPlay_together(b2);
                break;
        }
    }
}
