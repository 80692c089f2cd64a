/*
 * Handles an angle change on the live driving screen: it optionally gives tap feedback, sends the
 * speed and direction as a move command through the live view model, then rotates the arrow view.
 */
package com.velrovo.ebocode.device.live;

import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;

import ebo.app.PushTokenStore;

public final class DeviceLiveAngleListener {
    public final DeviceLiveActivity activity;

    public DeviceLiveAngleListener(DeviceLiveActivity activity) {
        this.activity = activity;
    }

    public void updateNormalModeAngle(double speed, double direction, float angle) {
        // Feedback is skipped only when touch_feedback is stored as false; an unset key counts as
        // on.
        if(PushTokenStore.kv.getBoolean("touch_feedback", true)) {
            activity.getViewBinding().driverArrowViewPlus.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            activity.getViewBinding().driverArrowViewPlus.playSoundEffect(SoundEffectConstants.CLICK);
        }
        activity.getLiveViewModel().sendMoveWithButton(speed, direction);
        // The arrow receives the angle shifted by 90, so 45 becomes 135.
        activity.getViewBinding().driverArrowViewPlus.setNormalModeAngle(angle + 90);
    }
}
