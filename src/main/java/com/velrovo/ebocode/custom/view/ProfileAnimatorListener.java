/*
 * Finishes an open or close animation on a UserProfilePictureLayout. When the animator ends or is
 * cancelled, it sets the layout's open state and clears isPlayingAnimation. Position 0 marks the
 * layout open, and any other position marks it closed. Start and repeat only check the argument
 * for null.
 */
package com.velrovo.ebocode.custom.view;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileAnimatorListener implements Animator.AnimatorListener {

    /**
     * Chooses the final state: 0 means open, and anything else means closed.
     */
    public final int position;

    public final UserProfilePictureLayout layout;

    public ProfileAnimatorListener(UserProfilePictureLayout userProfilePictureLayout, int i) {
        this.position = i;
        this.layout = userProfilePictureLayout;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // A cancel is handled exactly like an end, so the layout still lands in the target state
        // and is no longer flagged as animating, even when the animation is cut short.
        switch (this.position) {
            case 0:
                // Throws NullPointerException if the animator is null, before any layout state
                // changes.
                Intrinsics.checkNotNullParameter(animator, "animator");
                this.layout.setOpen(true);
                this.layout.isPlayingAnimation = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                this.layout.setOpen(false);
                this.layout.isPlayingAnimation = false;
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.position) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                this.layout.setOpen(true);
                this.layout.isPlayingAnimation = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                this.layout.setOpen(false);
                this.layout.isPlayingAnimation = false;
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.position) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.position) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
        }
    }
}
