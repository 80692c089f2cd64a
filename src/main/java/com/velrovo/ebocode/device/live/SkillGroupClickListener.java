/*
 * Turns taps on the skill group's image views into calls on SkillGroupLayout, with the action
 * number fixed at construction choosing the call. Action 0 starts the open or close animation
 * through toggleAnimation; 1 to 4 select skills 1 to 4, and any other value selects skill 5. Every
 * path first drops clicks that ClickThrottle reports as rapid, and none of them plays haptic or
 * sound feedback.
 */
package com.velrovo.ebocode.device.live;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenlero.lib.base.utils.ClickThrottle;

public final class SkillGroupClickListener implements View.OnClickListener {
    public final int action;
    public final SkillGroupLayout layout;

    public SkillGroupClickListener(AppCompatImageView appCompatImageView, SkillGroupLayout skillGroupLayout, int action) {
        this.action = action;
        this.layout = skillGroupLayout;
    }

    private void toggleGroup(View view) {
        if (!ClickThrottle.isRapidClick()) {
            int state = SkillGroupLayout.DEFAULT_STATE;
            this.layout.toggleAnimation();
        }
    }

    private void selectFirstSkill(View view) {
        if (!ClickThrottle.isRapidClick()) {
            // The skill index is passed 1-based and equals the action number for actions 1 to 4.
            SkillGroupLayout.onSkillSelected(this.layout, 1);
        }
    }

    private void selectSecondSkill(View view) {
        if (!ClickThrottle.isRapidClick()) {
            SkillGroupLayout.onSkillSelected(this.layout, 2);
        }
    }

    private void selectThirdSkill(View view) {
        if (!ClickThrottle.isRapidClick()) {
            SkillGroupLayout.onSkillSelected(this.layout, 3);
        }
    }

    private void selectFourthSkill(View view) {
        if (!ClickThrottle.isRapidClick()) {
            SkillGroupLayout.onSkillSelected(this.layout, 4);
        }
    }

    private void selectFifthSkill(View view) {
        if (!ClickThrottle.isRapidClick()) {
            SkillGroupLayout.onSkillSelected(this.layout, 5);
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                toggleGroup(view);
                return;
            case 1:
                selectFirstSkill(view);
                return;
            case 2:
                selectSecondSkill(view);
                return;
            case 3:
                selectThirdSkill(view);
                return;
            case 4:
                selectFourthSkill(view);
                return;
            // Default covers 5 and every out-of-range value, negatives included, so any such
            // listener selects skill 5.
            default:
                selectFifthSkill(view);
                return;
        }
    }
}
