package com.velrovo.ebocode.custom.view;

import android.animation.Animator;

import com.google.firebase.messaging.p_2;

/**
 * Mode 0 leaves the view closed after its animation; any other mode leaves it open.
 */
public final class RobotAvailableAnimatorListener implements Animator.AnimatorListener {

    public final int mode;
    public final RobotAvailableView view;

    public RobotAvailableAnimatorListener(RobotAvailableView robotAvailableView , int i) {
        this.mode = i;
        this.view = robotAvailableView;
    }
    /**
     * Cancel ends in the same state as a normal end: the switch is enabled again and the final
     * open state is set.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        int i = this.mode;
        RobotAvailableView robotAvailableView = this.view;
        switch (i) {
            case 0:
                p_2.m(animator, "animator");
                RobotAvailableView.getViewBinding(robotAvailableView).switchView.setEnabled(true);
                robotAvailableView.setOpen(false);
                return;
            default:
                p_2.m(animator, "animator");
                robotAvailableView.setOpen(true);
                RobotAvailableView.getViewBinding(robotAvailableView).switchView.setEnabled(true);
                return;
        }
    }

    /**
     * Both paths enable the switch again. Without this the switch would stay in whatever enabled
     * state it had while the animation ran.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        int i = this.mode;
        RobotAvailableView robotAvailableView = this.view;
        switch (i) {
            case 0:
                p_2.m(animator, "animator");
                robotAvailableView.setOpen(false);
                RobotAvailableView.getViewBinding(robotAvailableView).switchView.setEnabled(true);
                return;
            default:
                p_2.m(animator, "animator");
                RobotAvailableView.getViewBinding(robotAvailableView).switchView.setEnabled(true);
                robotAvailableView.setOpen(true);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        int i = this.mode;
        switch (i) {
            case 0:
                p_2.m(animator, "animator");
                return;
            default:
                p_2.m(animator, "animator");
                return;

        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int i = this.mode;
        switch (i) {
            case 0:
                p_2.m(animator, "animator");
                return;
            default:
                p_2.m(animator, "animator");
                return;

        }
    }
}
