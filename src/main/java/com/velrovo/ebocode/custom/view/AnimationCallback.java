/*
 * Animation listener that acts only when an animation ends; start and repeat do nothing. Mode 0
 * treats the target as a BottonDialogFragment and any other mode treats it as a DeviceAboutAct. A
 * target of the wrong type therefore throws ClassCastException at the cast, and only once the
 * animation has ended.
 */
package com.velrovo.ebocode.custom.view;

import android.view.animation.Animation;

import com.velrovo.ebocode.databinding.ActivityDeviceAboutBinding;
import com.velrovo.ebocode.device.about.DeviceAboutAct;
import com.zenlero.ebo.intl.R;

public final class AnimationCallback implements Animation.AnimationListener {

    public final int mode;
    public final Object target;

    public AnimationCallback(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                BottonDialogFragment fragment = (BottonDialogFragment) obj;
                // The fragment's animating flag is cleared before dismiss, so the fragment is no
                // longer marked as animating once it is gone.
                fragment.animating = false;
                fragment.dismiss();
                return;
            default:
                DeviceAboutAct deviceAboutAct = (DeviceAboutAct) obj;
                // Restores the state icon to the device_about_state drawable once the animation
                // finishes.
                deviceAboutAct.getViewBinding().stateIv.setImageResource(R.drawable.device_about_state);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
