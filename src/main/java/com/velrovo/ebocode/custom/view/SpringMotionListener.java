package com.velrovo.ebocode.custom.view;

import android.view.KeyEvent;

import com.facebook.rebound.ui.SpringConfiguratorView;

import motion.Spring;
import motion.SpringListener;
import motion.SpringState;

public final class SpringMotionListener implements SpringListener {

    public int mode;
    public final KeyEvent.Callback target;

    public SpringMotionListener(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.target = callback;
    }

    public void onSpringUpdate(Spring spring) {
        SpringState springState = spring.currentState;
        int i = this.mode;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                double d = springState.position;
                double d5 = ((ShowImageActivity)callback).targetScaleX - 1.0d;
                // Maps spring position linearly from scale 1 at position 0 to the target scale at
                // position 1. Example: targetScaleX 2.0 at position 0.5 gives scale 1.5.
                double d4 = (d - 0.0d) / 1.0d;
                float f1 = (float) ((((ShowImageActivity)callback).targetScaleY - 1.0d) * d4 + 1.0d);
                ((ShowImageActivity)callback).imageView.setScaleX((float) (d5 * d4 + 1.0d));
                ((ShowImageActivity)callback).imageView.setScaleY(f1);
                break;
            default:
                float f = (float) springState.position;
                float f2 = ((SpringConfiguratorView) callback).e;
                ((SpringConfiguratorView) callback).setTranslationY(((((SpringConfiguratorView) callback).d - f2) * f) + f2);
                break;
        }
    }

    public SpringMotionListener(ShowImageActivity showImageActivity) {
        this(showImageActivity, 0);
    }

    /**
     * Any mode other than 0 uses the SpringConfiguratorView branch.
     */
    public SpringMotionListener(SpringConfiguratorView springConfiguratorView) {
        this(springConfiguratorView, 1);
    }

}
