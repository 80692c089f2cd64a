/*
 * Dispatches animator callbacks to one of several custom views according to a mode number, so one
 * class serves many animations. When an animation ends, the view's state is settled: open and
 * playing flags are cleared, a selected tab type is reported, a skill icon is marked open, a
 * SwitchButton's animateState machine advances, or a ToggleItem flips. Cancel mirrors the end for
 * modes 0 and 2 and does nothing for the others, and only mode 2 reacts to start. Android calls
 * onAnimationEnd after onAnimationCancel when an animator is cancelled, so the end branch also
 * runs for cancelled animations.
 */
package com.velrovo.ebocode.custom.view;

import android.animation.Animator;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenlero.ebo.intl.R;
import kotlin.jvm.internal.Intrinsics;
import functions.UnaryInvoker;
import widget.ToggleItem;

/**
 * One listener shared by several views. The mode picks the target type: 0 AvatarIconLayout, 1
 * FileTimeTabLayout, 2 SettingSkillIconLayout, 3 SwitchButton, 4 SwitchButton without
 * broadcasting, any other ToggleItem. The target must match its mode, or the casts throw
 * ClassCastException.
 */
public final class MultiAnimatorListener implements Animator.AnimatorListener {

    public final int mode;
    public final Object target;

    public MultiAnimatorListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Shorthand for mode 2 with a SettingSkillIconLayout target.
     */
    public MultiAnimatorListener(SettingSkillIconLayout settingSkillIconLayout) {
        this.mode = 2;
        this.target = settingSkillIconLayout;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Intrinsics.checkNotNullParameter throws if animator is null; only modes 0 to 2
                // make this check.
                Intrinsics.checkNotNullParameter(animator, "animator");
                ((AvatarIconLayout) obj).setOpen(false);
                ((AvatarIconLayout) obj).setPlayingAnimation(false);
                return;
            case 1:
                // Cancel does not invoke the tab callback. That happens in onAnimationEnd, which
                // Android still calls after a cancel.
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animator, "animator");
                ((SettingSkillIconLayout) obj).open = true;
                ((SettingSkillIconLayout) obj).playingAnimation = false;
                return;
            default:
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                ((AvatarIconLayout) obj).setOpen(false);
                ((AvatarIconLayout) obj).setPlayingAnimation(false);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animator");
                // Reports the tab's current type to the registered callback; when no callback is
                // set, the end is ignored.
                kotlin.jvm.functions.Function1 mCallBack = ((FileTimeTabLayout) obj).getMCallBack();
                if (mCallBack != null) {
                    mCallBack.invoke(((FileTimeTabLayout) obj).getCurrentType());
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animator, "animator");
                ((SettingSkillIconLayout) obj).open = true;
                ((SettingSkillIconLayout) obj).playingAnimation = false;
                return;
            case 3:
                // animateState drives a small state machine. State 1 moves to 2 and sets the final
                // radius. State 3 returns to 0. State 4 returns to 0 and broadcasts. State 5 flips
                // checked, returns to 0 and broadcasts. State 2 and any other value are left
                // alone.
                switch (((SwitchButton) obj).animateState) {
                    case 1:
                        SwitchButton switchButton = (SwitchButton) obj;
                        switchButton.animateState = 2;
                        // Clears the checked line colour and snaps viewState.radius to
                        // buttonRadius, so the posted redraw uses the full button radius.
                        switchButton.viewState.checkedLineColor = 0;
                        switchButton.viewState.radius = switchButton.buttonRadius;
                        switchButton.postInvalidate();
                        return;
                    case 2:
                    default:
                        return;
                    case 3:
                        ((SwitchButton) obj).animateState = 0;
                        ((SwitchButton) obj).postInvalidate();
                        return;
                    case 4:
                        SwitchButton switchButton2 = (SwitchButton) obj;
                        switchButton2.animateState = 0;
                        switchButton2.postInvalidate();
                        ((SwitchButton) obj).broadcastEvent();
                        return;
                    case 5:
                        SwitchButton switchButton3 = (SwitchButton) obj;
                        // checked is flipped and animateState is already 0 before broadcastEvent
                        // is called, so the broadcast follows the new value.
                        switchButton3.checked = !switchButton3.checked;
                        ((SwitchButton) obj).animateState = 0;
                        ((SwitchButton) obj).postInvalidate();
                        ((SwitchButton) obj).broadcastEvent();
                        return;
                }
            // Every branch of the inner switch above returns, so mode 3 never falls through into
            // case 4; a new inner branch without a return would.
            case 4:
                // Keep this copy in step with mode 3 when changing state values; only the
                // broadcastEvent calls differ.
                switch (((SwitchButton) obj).animateState) {
                    case 1:
                        SwitchButton switchButton4 = (SwitchButton) obj;
                        switchButton4.animateState = 2;
                        switchButton4.viewState.checkedLineColor = 0;
                        switchButton4.viewState.radius = switchButton4.buttonRadius;
                        switchButton4.postInvalidate();
                        return;
                    case 2:
                    default:
                        return;
                    case 3:
                        ((SwitchButton) obj).animateState = 0;
                        ((SwitchButton) obj).postInvalidate();
                        return;
                    case 4:
                        ((SwitchButton) obj).animateState = 0;
                        ((SwitchButton) obj).postInvalidate();
                        return;
                    case 5:
                        SwitchButton switchButton5 = (SwitchButton) obj;
                        switchButton5.checked = !switchButton5.checked;
                        ((SwitchButton) obj).animateState = 0;
                        ((SwitchButton) obj).postInvalidate();
                        return;
                }
            default:
                ((ToggleItem) obj).toggled = !((ToggleItem) obj).toggled;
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
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            default:
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animator, "animator");
                // Sets the image target's background to setting_skill_icon as the animation
                // begins; a null target is skipped.
                View mImageTarget = ((SettingSkillIconLayout) obj).getMImageTarget();
                if (mImageTarget != null) {
                    mImageTarget.setBackground(ContextCompat.getDrawable(((SettingSkillIconLayout) obj).getContext(), R.mipmap.setting_skill_icon));
                }
                return;
            default:
                return;
        }
    }
}
