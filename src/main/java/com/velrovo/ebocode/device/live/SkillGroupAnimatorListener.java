/*
 * Settles SkillGroupLayout's open and animating flags when its open or close animation stops. The
 * action number picks the direction: 0 marks the group open and reschedules the layout's close
 * runnable, any other value marks it closed. End and cancel share that handling, so an interrupted
 * animation still clears the animating flag; start and repeat do nothing.
 */
package com.velrovo.ebocode.device.live;

import android.animation.Animator;

public final class SkillGroupAnimatorListener implements Animator.AnimatorListener {
    public final int action;
    public final SkillGroupLayout layout;

    public SkillGroupAnimatorListener(SkillGroupLayout skillGroupLayout, int action) {
        this.action = action;
        this.layout = skillGroupLayout;
    }

    // The group is open now and closes itself again after three seconds
    private void onOpenFinished(Animator animator) {
        this.layout.setOpen(true);
        this.layout.setIsAnimating(false);
        SkillGroupLayout skillGroupLayout = this.layout;
        // Removing before posting keeps a single pending close even if this runs twice, as when a
        // cancel is followed by an end.
        skillGroupLayout.removeCallbacks(skillGroupLayout.getMCloseRunnable());
        skillGroupLayout.postDelayed(skillGroupLayout.getMCloseRunnable(), 3000L);
    }

    private void onCloseFinished(Animator animator) {
        this.layout.setOpen(false);
        this.layout.setIsAnimating(false);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.action) {
            case 0:
                onOpenFinished(animator);
                return;
            default:
                onCloseFinished(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.action) {
            case 0:
                onOpenFinished(animator);
                return;
            default:
                onCloseFinished(animator);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
