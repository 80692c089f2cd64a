/*
 * One animator listener serving two targets, chosen by kind. Kind 0 treats target as
 * MainActivityKt and hides its success Lottie view when the animation ends or is cancelled. Any
 * other kind treats target as ViewDragHLayout and sets its start-animation flag to false on end.
 */
package com.velrovo.ebocode.acty.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.KeyEvent;
import android.view.View;

import com.velrovo.ebocode.custom.view.ViewDragHLayout;
import com.velrovo.ebocode.databinding.ActivityMainKtBinding;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback so both an activity and a view fit. The object must match kind,
     * or the cast throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch(this.kind) {
            case 0:
                ((MainActivityKt)this.target).getViewBinding().successLottieView.setVisibility(View.GONE);
                return;
            default:
                // For other kinds a cancel only runs the default handling. Android's Animator
                // follows a cancel with onAnimationEnd, which still clears the flag.
                super.onAnimationCancel(animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.target;
        switch(kind) {
            case 0:
                ((MainActivityKt)callback).getViewBinding().successLottieView.setVisibility(View.GONE);
                break;
            default:
                ((ViewDragHLayout)callback).setStartAnimation(false);
        }

    }

    public AnimationEndListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
