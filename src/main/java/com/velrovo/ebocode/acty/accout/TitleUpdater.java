/*
 * Carries a SignUpActivity and a string onto the UI thread for setStateText; run does nothing
 * while stateText is still null, as it is before initViews has found it.
 */
package com.velrovo.ebocode.acty.accout;

import android.widget.TextView;

// Shows the picked region in the state text
public class TitleUpdater implements Runnable {
    public final SignUpActivity activity;
    public final String text;

    public TitleUpdater(SignUpActivity activity, String text) {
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
