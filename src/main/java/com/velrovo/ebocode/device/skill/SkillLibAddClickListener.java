/*
 * Handles the two toolbar taps of the skill list screen: action 0 closes SkillLibListAct, and any
 * other action opens SkillLibSettingAct to create a skill of the list's current type. Each tap
 * first asks ClickThrottle whether it came too soon after the previous one, and drops it if so.
 */
package com.velrovo.ebocode.device.skill;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenlero.lib.base.utils.ClickThrottle;

public final class SkillLibAddClickListener implements View.OnClickListener {
    /** 0 closes the screen, any other value opens the settings to add a skill. */
    public final int action;
    public final SkillLibListAct activity;

    public SkillLibAddClickListener(AppCompatImageView appCompatImageView, SkillLibListAct skillLibListAct, int i) {
        this.action = i;
        this.activity = skillLibListAct;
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
                SkillLibListAct skillLibListAct = this.activity;
                Intent intent = new Intent(skillLibListAct, (Class<?>) SkillLibSettingAct.class);
                // These three extras are the whole request: the list's skillType is passed
                // through, with isEdit false and isAdd true.
                intent.putExtra("skillType", skillLibListAct.skillType);
                intent.putExtra("isEdit", false);
                intent.putExtra("isAdd", true);
                skillLibListAct.startActivity(intent);
                return;
        }
    }
}
