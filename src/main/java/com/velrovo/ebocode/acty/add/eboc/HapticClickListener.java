/*
 * Routes clicks by the action code fixed at construction. Action 0 posts 1 to
 * MainEvents.resetLiveData, and actions 1 and 2 only call ClickThrottle.isRapidClick() and drop
 * its result. Action 3, action 4 and any other value vibrate and play a click sound on the view
 * given to the constructor, not on the clicked one. That feedback runs only when the click is not
 * throttled and the "touch_feedback" flag in PushTokenStore.kv is on.
 */
package com.velrovo.ebocode.acty.add.eboc;

import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;
import android.view.View;

import com.velrovo.ebocode.acty.main.MainEvents;
import com.zenlero.lib.base.utils.ClickThrottle;

import ebo.app.PushTokenStore;

public final class HapticClickListener implements View.OnClickListener {
    public final int action;
    public final View view;

    public HapticClickListener(int i, View view) {
        this.action = i;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    // postValue hands the value to the main thread, so observers see it after this
                    // click returns rather than during it.
                    MainEvents.resetLiveData.postValue(1);
                    return;
                }
                return;
            case 1:
                ClickThrottle.isRapidClick();
                return;
            case 2:
                ClickThrottle.isRapidClick();
                return;
            case 3:
                // With a default of true, feedback stays on until the flag has been written as
                // false.
                if (!ClickThrottle.isRapidClick() && PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    View view2 = this.view;
                    // The flag ignores the system haptic setting,
                    // leaving touch_feedback as the only gate.
                    view2.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    // Unlike the haptic call, the click sound still follows the view's and the
                    // system's sound-effect settings.
                    view2.playSoundEffect(SoundEffectConstants.CLICK);
                    return;
                }
                return;
            case 4:
                if (!ClickThrottle.isRapidClick() && PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    View view3 = this.view;
                    view3.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    view3.playSoundEffect(SoundEffectConstants.CLICK);
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick() && PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    View view4 = this.view;
                    view4.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    view4.playSoundEffect(SoundEffectConstants.CLICK);
                    return;
                }
                return;
        }
    }
}
