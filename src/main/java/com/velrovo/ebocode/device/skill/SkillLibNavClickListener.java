/*
 * Handles taps on the skill library screen: action 0 closes SkillLibAct, and any other action
 * opens SkillLibListAct with no extras. In both cases a tap that ClickThrottle reports as too
 * rapid is ignored.
 */
package com.velrovo.ebocode.device.skill;

import android.content.Intent;
import android.view.View;

import com.zenlero.lib.base.utils.ClickThrottle;

public final class SkillLibNavClickListener implements View.OnClickListener {
    /** 0 closes the screen, any other value opens the skill list. */
    public final int action;
    public final SkillLibAct activity;

    public SkillLibNavClickListener(View view, SkillLibAct skillLibAct, int i) {
        this.action = i;
        this.activity = skillLibAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                this.activity.finish();
                return;
            default:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                SkillLibAct skillLibAct = this.activity;
                // The list screen is started from SkillLibAct itself, so it goes on top of this
                // screen and back returns here.
                skillLibAct.startActivity(new Intent(skillLibAct, (Class<?>) SkillLibListAct.class));
                return;
        }
    }
}
