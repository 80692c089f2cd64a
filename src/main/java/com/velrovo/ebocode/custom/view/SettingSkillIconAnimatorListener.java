/*
 * Reacts to animator events in one of two modes, picked by which constructor is used. Mode 0 is
 * built from a SettingSkillIconLayout and a Context. It sets the icon background when the
 * animation starts, and clears the open and playingAnimation flags when the animation ends or is
 * cancelled. Mode 1 is built from two views and sets a view's visibility to GONE when the
 * animation ends or is cancelled.
 */
package com.velrovo.ebocode.custom.view;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenlero.ebo.intl.R;
import kotlin.jvm.internal.Intrinsics;

public final class SettingSkillIconAnimatorListener implements Animator.AnimatorListener {

    /**
     * Is 0 or 1 and is set only by the constructors. The mode decides how the context field is
     * cast.
     */
    public final int mode;

    /**
     * Typed as Object because it holds a Context in mode 0 and a View in mode 1. Casting it the
     * wrong way for the mode would throw ClassCastException.
     */
    public final Object context;
    public final View view;

    public SettingSkillIconAnimatorListener(SettingSkillIconLayout settingSkillIconLayout, Context context) {
        this.mode = 0;
        this.view = settingSkillIconLayout;
        this.context = context;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                SettingSkillIconLayout layout = (SettingSkillIconLayout) this.view;
                layout.open = false;
                layout.playingAnimation = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                ((View) this.context).setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                SettingSkillIconLayout layout = (SettingSkillIconLayout) this.view;
                layout.open = false;
                layout.playingAnimation = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                this.view.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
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
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                // getMImageTarget() may return null, and then the start is ignored. Otherwise, the
                // target's background is loaded from the setting_skill_icon2 mipmap using the
                // stored Context.
                View imageTarget = ((SettingSkillIconLayout) this.view).getMImageTarget();
                if (imageTarget != null) {
                    imageTarget.setBackground(ContextCompat.getDrawable((Context) this.context, R.mipmap.setting_skill_icon2));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
        }
    }

    public SettingSkillIconAnimatorListener(View view, View view2) {
        this.mode = 1;
        this.view = view;
        this.context = view2;
    }
}
