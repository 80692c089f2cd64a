/*
 * Routes clicks on the pet cruise settings screen by the mode given at construction: 0 closes the
 * screen, 1 saves, 2 to 4 open the repeat-day, period and play-times pickers, and any other value
 * opens the mode picker. Each click first passes through ClickThrottle and is dropped when it
 * comes too soon after the last one.
 */
package com.velrovo.ebocode.device.epet;

import android.view.View;

import com.zenlero.lib.base.utils.ClickThrottle;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SettingsDialogClickListener implements View.OnClickListener {
    public final ElectronicPetSettingsAct activity;
    public final int mode;

    public SettingsDialogClickListener(View view, ElectronicPetSettingsAct activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                if (ClickThrottle.isRapidClick()) return;
                this.activity.finishAfterTransition();
                break;
            case 1:
                if (ClickThrottle.isRapidClick()) return;
                this.activity.getLoadingDialog().show();
                // Saves the bean returned by getDefaultTime, the same accessor the dismiss and
                // toggle listeners edit through. The loading dialog is shown first, and
                // ElectronicPetSettingsSaveCallback receives the result.
                this.activity.getViewModel().saveCruiseTime(this.activity.getViewModel().getDefaultTime(), new ElectronicPetSettingsSaveCallback(this.activity));
                break;
            case 2:
                if (ClickThrottle.isRapidClick()) return;
                this.activity.repeatDayDialogLazy.getValue().show();
                break;
            case 3:
                if (ClickThrottle.isRapidClick()) return;
                this.activity.periodTimeDialogLazy.getValue().show();
                break;
            case 4:
                if (ClickThrottle.isRapidClick()) return;
                this.activity.playTimesDialogLazy.getValue().show();
                break;
            default:
                if (ClickThrottle.isRapidClick()) return;
                this.activity.modeDialogLazy.getValue().show();
                break;
        }
    }
}
