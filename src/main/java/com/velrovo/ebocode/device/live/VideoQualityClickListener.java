/*
 * Click handler for the video-quality dialog, with one instance per option selected by mode. An
 * option applies a quality level to the dialog, updates its indicator and then calls
 * launchInScope; any other mode closes the dialog. Rapid repeat clicks are dropped before any
 * feedback or change.
 */
package com.velrovo.ebocode.device.live;

import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;
import android.view.View;

import com.zenlero.lib.base.utils.ClickThrottle;
import ebo.app.PushTokenStore;

public final class VideoQualityClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 pick an option; every other value closes the dialog.
     */
    public final int mode;
    /**
     * Target of the haptic and sound feedback, kept separate from the view passed to onClick.
     */
    public final View view;
    public final ControlVideoQualityDialog dialog;

    public VideoQualityClickListener(View view, ControlVideoQualityDialog dialog, int mode) {
        this.mode = mode;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    // Feedback is skipped only when touch_feedback is stored as false; the flag
                    // ignores the system haptic setting so the app preference decides.
                    if(PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                        view.playSoundEffect(SoundEffectConstants.CLICK);
                    }
                    // Quality level and indicator index run in opposite directions: mode 0 applies
                    // level 2 with indicator 1, mode 1 applies level 1 with indicator 2, and mode
                    // 2 applies level 0 with indicator 3.
                    ControlVideoQualityDialog.applyQualityLevel(dialog, 2);
                    ControlVideoQualityDialog.updateQualityIndicator(dialog, 1);
                    dialog.launchInScope();
                }
                break;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    if(PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                        view.playSoundEffect(SoundEffectConstants.CLICK);
                    }
                    ControlVideoQualityDialog.applyQualityLevel(dialog, 1);
                    ControlVideoQualityDialog.updateQualityIndicator(dialog, 2);
                    dialog.launchInScope();
                }
                break;
            case 2:
                if (!ClickThrottle.isRapidClick()) {
                    if(PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                        view.playSoundEffect(SoundEffectConstants.CLICK);
                    }
                    ControlVideoQualityDialog.applyQualityLevel(dialog, 0);
                    ControlVideoQualityDialog.updateQualityIndicator(dialog, 3);
                    dialog.launchInScope();
                }
                break;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    if(PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                        view.playSoundEffect(SoundEffectConstants.CLICK);
                    }
                    // The default branch also gives feedback but changes no setting before
                    // dismissing.
                    dialog.dismiss();
                }
                break;
        }
    }
}
