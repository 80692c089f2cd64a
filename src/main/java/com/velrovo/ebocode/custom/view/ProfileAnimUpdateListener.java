/*
 * Forwards each frame of a ValueAnimator to a static helper on UserProfilePictureLayout, chosen by
 * the position given at construction.
 */
package com.velrovo.ebocode.custom.view;

import android.animation.ValueAnimator;

public final class ProfileAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int position;

    public final UserProfilePictureLayout layout;

    public ProfileAnimUpdateListener(UserProfilePictureLayout userProfilePictureLayout, int i) {
        this.position = i;
        this.layout = userProfilePictureLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Position 0 uses applyAnimationFrame, and every other position uses
        // applyValueAnimatorFrame. Both are given the layout and the running animator.
        switch (this.position) {
            case 0:
                UserProfilePictureLayout.applyAnimationFrame(this.layout, valueAnimator);
                return;
            default:
                UserProfilePictureLayout.applyValueAnimatorFrame(this.layout, valueAnimator);
                return;
        }
    }
}
