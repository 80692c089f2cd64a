/*
 * Reacts to a date wheel change by rebuilding the day list and re-applying the current day
 * selection to the day wheel.
 */
package com.velrovo.ebocode.device.reminder;

import app.gesture.IntCallback;

public final class ReminderDateChangeListener implements IntCallback {
    public final int mode;
    public final ReminderSettingDateAct activity;

    public ReminderDateChangeListener(ReminderSettingDateAct activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void accept(int i) {
        // Both branches do the same thing and the int argument is ignored, so mode has no effect
        // on the result.
        switch (mode) {
            case 0:
                activity.updateDayItems();
                activity.getBinding().dayWheelView.setCurrentItem(activity.getBinding().dayWheelView.getCurrentItem());
                break;
            default:
                activity.updateDayItems();
                activity.getBinding().dayWheelView.setCurrentItem(activity.getBinding().dayWheelView.getCurrentItem());
                break;
        }
    }
}
