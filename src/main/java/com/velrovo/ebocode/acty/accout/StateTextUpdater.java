/*
 * Sets the given text on a LoginActivity's state label when run, skipping it while that label is
 * null; showStateText posts it through runOnUiThread.
 */
package com.velrovo.ebocode.acty.accout;

import android.widget.TextView;

public class StateTextUpdater implements Runnable {
    private final LoginActivity activity;
    private final String text;

    public StateTextUpdater(LoginActivity activity, String text) {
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
