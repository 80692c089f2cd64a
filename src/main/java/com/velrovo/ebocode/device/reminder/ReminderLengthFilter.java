/*
 * Caps reminder text at 300 chars when key is 1, and at 56 otherwise.
 */
package com.velrovo.ebocode.device.reminder;

public final class ReminderLengthFilter extends ContentLengthFilter {
    public ReminderLengthFilter(final ReminderSettingAct mContext, int key) {
        super((key == 1) ? 300 : 56, mContext);
    }

}
