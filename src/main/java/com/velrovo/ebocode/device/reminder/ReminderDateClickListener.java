/*
 * Closes a date-picker screen, either with no result or with the year, month and day chosen on its
 * three wheels as a RESULT_OK result. The action code given to the constructor picks the
 * behaviour: 0 finishes without a result, and any other value returns the date. Both are skipped
 * while ClickThrottle.isRapidClick() returns true.
 */
package com.velrovo.ebocode.device.reminder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velrovo.ebocode.databinding.ActivityReminderSetDateBinding;

import java.util.List;

public final class ReminderDateClickListener implements View.OnClickListener {
    public final ReminderSettingDateAct activity;
    public final int action;

    /**
     * The view argument is not stored; only the action code and the activity decide what a click
     * does.
     */
    public ReminderDateClickListener(View view, ReminderSettingDateAct reminderSettingDateAct, int i) {
        this.action = i;
        this.activity = reminderSettingDateAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ReminderSettingDateAct reminderSettingDateAct = this.activity;
        switch (i) {
            case 0:
                if (!com.zenlero.lib.base.utils.ClickThrottle.isRapidClick()) {
                    reminderSettingDateAct.finish();
                    return;
                }
                return;
            default:
                if (!com.zenlero.lib.base.utils.ClickThrottle.isRapidClick()) {
                    Intent intent = new Intent();
                    int defaultValue = ReminderSettingDateAct.defaultValue;
                    // Each wheel's current position indexes that wheel's item list, and the item
                    // text is parsed as an int, so a month item "07" is sent as 7. An item that is
                    // not a plain integer makes parseInt throw before any result is set.
                    intent.putExtra("year", Integer.parseInt(reminderSettingDateAct.getYearItems().get(reminderSettingDateAct.getViewBinding().yearWheelView.getCurrentItem())));
                    intent.putExtra("month", Integer.parseInt((String) ((List) reminderSettingDateAct.monthItems.getValue()).get(reminderSettingDateAct.getViewBinding().monthWheelView.getCurrentItem())));
                    intent.putExtra("day", Integer.parseInt(reminderSettingDateAct.dayItems.get(reminderSettingDateAct.getViewBinding().dayWheelView.getCurrentItem())));
                    reminderSettingDateAct.setResult(Activity.RESULT_OK, intent);
                    reminderSettingDateAct.finish();
                    return;
                }
                return;
        }
    }
}
