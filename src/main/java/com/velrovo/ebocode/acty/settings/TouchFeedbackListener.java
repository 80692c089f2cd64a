/*
 * Persists the touch-feedback switch: every checked change is logged and written as a boolean
 * under "touch_feedback" in PushTokenStore's key-value store.
 */
package com.velrovo.ebocode.acty.settings;

import android.widget.CompoundButton;

import app.util2.Logger2;
import ebo.app.PushTokenStore;

public final class TouchFeedbackListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Logger2.info("触摸反馈 监听器", isChecked);
        PushTokenStore.kv.encode("touch_feedback", isChecked);
    }
}
