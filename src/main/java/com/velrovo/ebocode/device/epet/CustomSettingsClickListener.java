/*
 * Dispatches clicks on the pet custom-task settings screen to one of ten actions, picked by the
 * mode given at construction. The actions are toggling the laser flag, closing the screen, saving,
 * opening one of five picker dialogs, or setting the interactive mode. Every branch first asks
 * ClickThrottle whether the click came too soon and drops it if so. Edits go into the activity's
 * shared time bean, which the save branch passes to the view model together with an observer for
 * the result.
 */
package com.velrovo.ebocode.device.epet;

import android.view.View;

import com.velrovo.ebocode.databinding.ActivityElectronicPetCustomSetBinding;
import com.velrovo.ebocode.device.epet.viewModel.ElectronicPetViewModel;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CustomSettingsClickListener implements View.OnClickListener {
    public final ElectronicPetCustomSettingsAct activity;
    /**
     * Picks the branch in onClick: 0 to 8 map to fixed actions, and any other value falls to
     * default, which sets interactive mode 1.
     */
    public final int mode;

    public CustomSettingsClickListener(View view, ElectronicPetCustomSettingsAct activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                if (ClickThrottle.isRapidClick()) return;
                // The bean's laser flag is flipped first and the new value is then mirrored into
                // the switch, so the view matches the bean that gets saved.
                this.activity.getTimeBean().setLaser_switch(!this.activity.getTimeBean().getLaser_switch());
                this.activity.getViewBinding().mLaserSw.setChecked(this.activity.getTimeBean().getLaser_switch());
                break;
            case 1:
                if (ClickThrottle.isRapidClick()) return;
                this.activity.finishAfterTransition();
                break;
            case 2:
                if (ClickThrottle.isRapidClick()) return;
                // The loading dialog is shown before the save starts, and
                // ElectronicPetSaveObserver receives the outcome of saveCustomTime.
                this.activity.getLoadingDialog().show();
                this.activity.viewModelLazy.getValue().saveCustomTime(this.activity.getTimeBean(), new ElectronicPetSaveObserver(this.activity));
                break;
            case 3:
                if (ClickThrottle.isRapidClick()) return;
                this.activity.startTimeDialogLazy.getValue().show();
                break;
            case 4:
                if (ClickThrottle.isRapidClick()) return;
                this.activity.repeatDayDialogLazy.getValue().show();
                break;
            case 5:
                if (ClickThrottle.isRapidClick()) return;
                this.activity.playTimeDialogLazy.getValue().show();
                break;
            case 6:
                if (ClickThrottle.isRapidClick()) return;
                this.activity.audioEffectDialogLazy.getValue().show();
                break;
            case 7:
                if (ClickThrottle.isRapidClick()) return;
                this.activity.modeDialogLazy.getValue().show();
                break;
            case 8:
                if (ClickThrottle.isRapidClick()) return;
                int requestCode = ElectronicPetCustomSettingsAct.REQUEST_CODE;
                this.activity.setInteractiveMode(0);
                break;
            default:
                if (ClickThrottle.isRapidClick()) return;
                int requestCode2 = ElectronicPetCustomSettingsAct.REQUEST_CODE;
                this.activity.setInteractiveMode(1);
                break;
        }
    }
}
