/*
 * Spring listener that scales ShowImageActivity's image view by the spring's current value. Only
 * updates do anything, and the target is cast to ShowImageActivity whatever the mode.
 */
package com.velrovo.ebocode.custom.view;

import android.view.KeyEvent;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringListener;

public final class SpringMotionListener implements SpringListener {

    public int mode;
    public final KeyEvent.Callback target;

    public SpringMotionListener(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.target = callback;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        // Mode 0 is the only one: rebound's own SpringConfiguratorView animates itself.
        ShowImageActivity activity = (ShowImageActivity) this.target;
        double d = spring.getCurrentValue();
        // Each axis scales linearly from 1 to its target: scale = (target - 1) * value + 1. With
        // targetScaleX 2.5 and value 0.4, the x scale is 1.5 * 0.4 + 1 = 1.6.
        double d5 = activity.targetScaleX - 1.0d;
        double d4 = (d - 0.0d) / 1.0d;
        float f1 = (float) ((activity.targetScaleY - 1.0d) * d4 + 1.0d);
        activity.imageView.setScaleX((float) (d5 * d4 + 1.0d));
        activity.imageView.setScaleY(f1);
    }

    @Override
    public void onSpringAtRest(Spring spring) {
    }

    @Override
    public void onSpringActivate(Spring spring) {
    }

    @Override
    public void onSpringEndStateChange(Spring spring) {
    }

    public SpringMotionListener(ShowImageActivity showImageActivity) {
        this(showImageActivity, 0);
    }
}
