/*
 * Closes a time-range picker, either with no result or, after checking that the start does not
 * come after the end, with the chosen start and end hour and minute. The action code given to the
 * constructor picks the behaviour: 0 finishes, and any other value validates and returns. Both are
 * skipped while ClickThrottle.isRapidClick() returns true. Each hour and minute is read by using a
 * wheel's current position as an index into the activity's hour or minute item list and parsing
 * that text as an int.
 */
package com.velrovo.ebocode.device.reminder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velrovo.ebocode.databinding.ActivityReminderSetTimeBinding;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.zenlero.lib.base.utils.ToastUtils;

import java.lang.ref.WeakReference;

public final class ReminderTimeClickListener implements View.OnClickListener {
    public final ReminderSettingTimeAct activity;
    public final int action;

    /**
     * Only the action code and the activity are kept; the view argument is ignored.
     */
    public ReminderTimeClickListener(View view, ReminderSettingTimeAct reminderSettingTimeAct, int i) {
        this.action = i;
        this.activity = reminderSettingTimeAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ReminderSettingTimeAct reminderSettingTimeAct = this.activity;
        switch (i) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    reminderSettingTimeAct.finish();
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    int defaultTime = ReminderSettingTimeAct.DEFAULT_TIME;
                    // A start hour later than the end hour is rejected with a toast and the screen
                    // stays open, so 10:00 to 09:30 fails here.
                    if (Integer.parseInt(reminderSettingTimeAct.getHourItems().get(reminderSettingTimeAct.getViewBinding().startHourWheelView.getCurrentItem())) > Integer.parseInt(reminderSettingTimeAct.getHourItems().get(reminderSettingTimeAct.getViewBinding().endHourWheelView.getCurrentItem()))) {
                        String string = reminderSettingTimeAct.getString(R.string.txt_family_memo_select_correct_time_interval);
                        ToastUtils.showMessage(string);
                    } else if (Integer.parseInt(reminderSettingTimeAct.getHourItems().get(reminderSettingTimeAct.getViewBinding().startHourWheelView.getCurrentItem())) == Integer.parseInt(reminderSettingTimeAct.getHourItems().get(reminderSettingTimeAct.getViewBinding().endHourWheelView.getCurrentItem()))) {
                        // With equal hours the minutes decide: 09:40 to 09:15 is rejected, while
                        // 09:15 to 09:15 passes because only a strictly later start minute fails.
                        if (Integer.parseInt(reminderSettingTimeAct.getMinuteItems().get(reminderSettingTimeAct.getViewBinding().startMinuteWheelView.getCurrentItem())) > Integer.parseInt(reminderSettingTimeAct.getMinuteItems().get(reminderSettingTimeAct.getViewBinding().endMinuteWheelView.getCurrentItem()))) {
                            String string = reminderSettingTimeAct.getString(R.string.txt_family_memo_select_correct_time_interval);
                            ToastUtils.showMessage(string);
                        } else {
                            // Reached when the hours match and the start minute is not later. The
                            // result is set before finish() so the calling screen receives it.
                            Intent intent = new Intent();
                            intent.putExtra("mStartHour", Integer.parseInt(reminderSettingTimeAct.getHourItems().get(reminderSettingTimeAct.getViewBinding().startHourWheelView.getCurrentItem())));
                            intent.putExtra("mStartMinute", Integer.parseInt(reminderSettingTimeAct.getMinuteItems().get(reminderSettingTimeAct.getViewBinding().startMinuteWheelView.getCurrentItem())));
                            intent.putExtra("mEndHour", Integer.parseInt(reminderSettingTimeAct.getHourItems().get(reminderSettingTimeAct.getViewBinding().endHourWheelView.getCurrentItem())));
                            intent.putExtra("mEndMinute", Integer.parseInt(reminderSettingTimeAct.getMinuteItems().get(reminderSettingTimeAct.getViewBinding().endMinuteWheelView.getCurrentItem())));
                            // Both accepting branches put the same four extras
                            // from the same items.
                            reminderSettingTimeAct.setResult(Activity.RESULT_OK, intent);
                            reminderSettingTimeAct.finish();
                        }
                    } else {
                        // A start hour earlier than the end hour is accepted whatever the minutes,
                        // so 08:50 to 09:10 is returned as mStartHour 8, mStartMinute 50, mEndHour
                        // 9 and mEndMinute 10.
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("mStartHour", Integer.parseInt(reminderSettingTimeAct.getHourItems().get(reminderSettingTimeAct.getViewBinding().startHourWheelView.getCurrentItem())));
                        resultIntent.putExtra("mStartMinute", Integer.parseInt(reminderSettingTimeAct.getMinuteItems().get(reminderSettingTimeAct.getViewBinding().startMinuteWheelView.getCurrentItem())));
                        resultIntent.putExtra("mEndHour", Integer.parseInt(reminderSettingTimeAct.getHourItems().get(reminderSettingTimeAct.getViewBinding().endHourWheelView.getCurrentItem())));
                        resultIntent.putExtra("mEndMinute", Integer.parseInt(reminderSettingTimeAct.getMinuteItems().get(reminderSettingTimeAct.getViewBinding().endMinuteWheelView.getCurrentItem())));
                        reminderSettingTimeAct.setResult(Activity.RESULT_OK, resultIntent);
                        reminderSettingTimeAct.finish();
                    }
                    // A rejected range returns here with the activity still open, so the wheels
                    // can be adjusted and the button pressed again.
                    return;
                }
                return;
        }
    }
}
