/*
 * Click handler for the reminder list screen: mode 0 closes the screen, and any other mode opens
 * the settings screen to add a new reminder.
 */
package com.velrovo.ebocode.device.reminder;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenlero.lib.base.utils.ClickThrottle;

public final class ReminderListClickListener implements View.OnClickListener {
    /**
     * 0 means back; every other value means add.
     */
    public final int mode;
    public final ReminderListAct activity;

    public ReminderListClickListener(AppCompatImageView mBack, ReminderListAct activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    activity.finish();
                }
                break;
            default:
                // Rapid repeat clicks are dropped before the activity is started.
                if (!ClickThrottle.isRapidClick()) {
                    Intent intent = new Intent(activity, ReminderSettingAct.class);
                    //editIndex为-1，表示是要添加新定时
                    intent.putExtra("editIndex", -1);
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
