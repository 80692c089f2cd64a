/*
 * Handles the task list screen's top-level clicks, picked by the mode given at construction: 0
 * closes the screen, 1 opens the custom task editor, and any other value opens the cruise settings
 * screen with a slide-in transition. Each click is dropped when ClickThrottle reports it came too
 * soon.
 */
package com.velrovo.ebocode.device.epet;

import android.content.Intent;
import android.view.View;

import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.zenlero.lib.base.utils.ToastUtils;

import java.lang.ref.WeakReference;

public final class TaskListClickListener implements View.OnClickListener {
    public final ElectronicPetTaskListAct activity;
    public final int mode;

    public TaskListClickListener(View view, ElectronicPetTaskListAct activity, int mode) {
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
                // Adding stops once the view model already holds 6 or more pending custom entries;
                // with 6 listed, the user gets the limit toast and no editor opens.
                if (this.activity.getViewModel().pendingCustomList.size() >= 6) {
                    String string = this.activity.getString(R.string.txt_max_pet_tasks_tip);
                    ToastUtils.showMessage(string);
                } else {
                    this.activity.startActivity(new Intent(this.activity, ElectronicPetCustomSettingsAct.class));
                }
                break;
            default:
                if (ClickThrottle.isRapidClick()) return;
                this.activity.startActivity(new Intent(this.activity, ElectronicPetSettingsAct.class));
                // Called straight after startActivity so the slide-in animation applies to that
                // launch.
                this.activity.overridePendingTransition(R.anim.translate_right_enter, R.anim.translate_out_null);
                break;
        }
    }
}
