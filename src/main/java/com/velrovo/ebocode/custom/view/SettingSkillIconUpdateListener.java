/*
 * Forwards each frame of a ValueAnimator to a static offset handler on SettingSkillIconLayout,
 * chosen by the index.
 */
package com.velrovo.ebocode.custom.view;

import android.animation.ValueAnimator;

public final class SettingSkillIconUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int index;

    public final SettingSkillIconLayout layout;

    public SettingSkillIconUpdateListener(SettingSkillIconLayout settingSkillIconLayout, int i) {
        this.index = i;
        this.layout = settingSkillIconLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Index 0 uses onOffsetAnimationTick, and every other index uses onOffsetAnimationUpdate.
        // Both are given the layout and the animator.
        switch (this.index) {
            case 0:
                SettingSkillIconLayout.onOffsetAnimationTick(this.layout, valueAnimator);
                return;
            default:
                SettingSkillIconLayout.onOffsetAnimationUpdate(this.layout, valueAnimator);
                return;
        }
    }
}
