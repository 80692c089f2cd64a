package com.velrovo.ebocode.custom.view;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;
import functions.UnaryInvoker;

/**
 * Ends a toggle animation on a SecuritySwitchCompat. On end or cancel it clears the switch's
 * playAnimation flag, and on end it may also report the switch's state to the checked-change
 * listener. The index has no effect, since both branches of every callback do the same thing.
 */
public final class SwitchAnimatorListener2 implements Animator.AnimatorListener {

    public final int index;

    public final SecuritySwitchCompat switchView;
    /**
     * When true, a finished animation notifies the listener. When false, the end passes silently.
     */
    public final boolean checked;

    public SwitchAnimatorListener2(SecuritySwitchCompat securitySwitchView, boolean checked, int i) {
        this.index = i;
        this.switchView = securitySwitchView;
        this.checked = checked;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // A cancel clears playAnimation but does not notify the listener, so an interrupted toggle
        // reports nothing.
        switch (this.index) {
            case 0:
                // Throws NullPointerException if the animator is null, leaving playAnimation
                // unchanged.
                Intrinsics.checkNotNullParameter(animation, "animator");
                this.switchView.playAnimation = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animator");
                this.switchView.playAnimation = false;
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animator");
                this.switchView.playAnimation = false;
                // Passes the switch's current isOpen, not the constructor flag, so the listener
                // sees the state at the end of the animation.
                if (this.checked) {
                    UnaryInvoker mCheckedChangeListener = this.switchView.getMCheckedChangeListener();
                    // A null listener is skipped. playAnimation is already false here, so a
                    // listener that starts a new animation sees the switch as idle.
                    if (mCheckedChangeListener != null) {
                        mCheckedChangeListener.invoke(this.switchView.isOpen);
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animator");
                this.switchView.playAnimation = false;
                if (this.checked) {
                    UnaryInvoker mCheckedChangeListener2 = this.switchView.getMCheckedChangeListener();
                    if (mCheckedChangeListener2 != null) {
                        mCheckedChangeListener2.invoke(this.switchView.isOpen);
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animator");
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animator");
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animator");
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animator");
                return;
        }
    }
}
