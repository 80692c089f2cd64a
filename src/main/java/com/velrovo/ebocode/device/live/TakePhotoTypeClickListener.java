/*
 * Click handler for the photo-type dialog, with one instance per option chosen by mode. Each
 * option sets a night-vision value on the dialog's settings view model, highlights the matching
 * entry and then calls startCollecting on the dialog; any other mode closes the dialog. A rapid
 * repeat click is ignored entirely, including its feedback.
 */
package com.velrovo.ebocode.device.live;

import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;
import android.view.View;

import com.velrovo.ebocode.device.live.viewModel.LiveSetViewModel;
import com.zenlero.lib.base.utils.ClickThrottle;
import ebo.app.PushTokenStore;

public final class TakePhotoTypeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 are the three options, and any other value means
     * close.
     */
    public final int mode;
    /**
     * View that plays the haptic and click-sound feedback; it is stored separately from the
     * clicked view passed to onClick.
     */
    public final View view;
    public final ControlTakePhotoTypeDialog dialog;

    public TakePhotoTypeClickListener(View view, ControlTakePhotoTypeDialog dialog, int mode) {
        this.mode = mode;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    // Feedback is on unless touch_feedback is stored as false;
                    // FLAG_IGNORE_GLOBAL_SETTING makes the vibration follow this app preference
                    // rather than the system haptic setting.
                    if(PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                        view.playSoundEffect(SoundEffectConstants.CLICK);
                    }
                    // Night-vision values and highlight indexes do not equal the mode: mode 0
                    // sends 1 and highlights 1, mode 1 sends 2 and highlights 2, mode 2 sends 0
                    // and highlights 3.
                    dialog.getLiveSetViewModel().setNightVision(1);
                    ControlTakePhotoTypeDialog.highlightPhotoType(dialog, 1);
                    dialog.startCollecting();
                }
                break;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    if(PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                        view.playSoundEffect(SoundEffectConstants.CLICK);
                    }
                    dialog.getLiveSetViewModel().setNightVision(2);
                    ControlTakePhotoTypeDialog.highlightPhotoType(dialog, 2);
                    dialog.startCollecting();
                }
                break;
            case 2:
                if (!ClickThrottle.isRapidClick()) {
                    if(PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                        view.playSoundEffect(SoundEffectConstants.CLICK);
                    }
                    dialog.getLiveSetViewModel().setNightVision(0);
                    ControlTakePhotoTypeDialog.highlightPhotoType(dialog, 3);
                    dialog.startCollecting();
                }
                break;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    if(PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                        view.playSoundEffect(SoundEffectConstants.CLICK);
                    }
                    dialog.dismiss();
                }
                break;
        }
    }
}
