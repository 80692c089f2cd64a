/*
 * Posted by setStateText to write its text into the activity's stateText on the UI thread,
 * skipping the write when that view is still null.
 */
package com.velrovo.ebocode.acty.accout;

import android.widget.TextView;

public class SetTextRunnable implements Runnable {
    public final ForgotPasswordActivity activity;
    public final String text;

    public SetTextRunnable(ForgotPasswordActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        TextView stateText = activity.stateText;
        if (stateText != null) {
            stateText.setText(text);
        }
    }
}
