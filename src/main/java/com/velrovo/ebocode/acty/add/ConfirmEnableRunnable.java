package com.velrovo.ebocode.acty.add;

import android.view.View;

/**
 * Sets the enabled state of a confirm button; posted to the UI thread by Add2InputTextWatcher.
 */
public final class ConfirmEnableRunnable implements Runnable {
    public final View button;
    public final boolean enabled;

    public ConfirmEnableRunnable(View button, boolean enabled) {
        this.button = button;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        button.setEnabled(enabled);
    }
}
