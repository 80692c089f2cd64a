/*
 * Animator listener that settles a RobotAvailableView when its animation stops. Mode 0 marks the
 * view closed and any other mode marks it open; both re-enable the binding's appCompatImageView.
 * End and cancel reach the same final state. Because Android calls onAnimationEnd after
 * onAnimationCancel, a cancelled animation runs both branches. Start and repeat only check that
 * the animator is non-null.
 */
package com.velrovo.ebocode.custom.view;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public final class RobotAvailableAnimatorListener implements Animator.AnimatorListener {

    public final int mode;
    public final RobotAvailableView view;

    public RobotAvailableAnimatorListener(RobotAvailableView robotAvailableView , int i) {
        this.mode = i;
        this.view = robotAvailableView;
    }
    @Override
    public void onAnimationCancel(Animator animator) {
        int i = this.mode;
        RobotAvailableView robotAvailableView = this.view;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                // The image view is re-enabled on cancel as well as on end, so an interrupted
                // animation cannot leave it disabled.
                robotAvailableView.getMViewBinding().appCompatImageView.setEnabled(true);
                robotAvailableView.setOpen(false);
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                robotAvailableView.setOpen(true);
                robotAvailableView.getMViewBinding().appCompatImageView.setEnabled(true);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int i = this.mode;
        RobotAvailableView robotAvailableView = this.view;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                // Open is set to false for mode 0 here and to true below, matching the cancel
                // branches of the same modes.
                robotAvailableView.setOpen(false);
                robotAvailableView.getMViewBinding().appCompatImageView.setEnabled(true);
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                robotAvailableView.getMViewBinding().appCompatImageView.setEnabled(true);
                robotAvailableView.setOpen(true);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        int i = this.mode;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;

        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int i = this.mode;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;

        }
    }
}
