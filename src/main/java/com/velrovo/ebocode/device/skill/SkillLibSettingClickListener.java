/*
 * Handles the buttons of the skill setting screen, picking the work by the action code given at
 * construction. Code 0 closes SkillLibSettingAct, 1 shows the lazily built hour list, and 2 hands
 * the current skill object to the view model's sendCruiseSetting with a failure callback. Any
 * other code copies the wheel positions into the skill object, encodes it as a timed task set and
 * sends it. Every branch first drops a tap that ClickThrottle reports as too rapid, and both
 * sending branches show the loading dialog before the request goes out.
 */
package com.velrovo.ebocode.device.skill;

import android.view.View;

import com.velrovo.ebocode.databinding.ActivitySkillLibSetBinding;
import com.velrovo.ebocode.device.skill.viewModle.SkillLibSettingViewModel;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

import app.util2.Logger2;
import mavlink.messages.TimedTaskSet;
import util.DelayUtils;

public final class SkillLibSettingClickListener implements View.OnClickListener {
    /** 0 closes, 1 opens the hour list, 2 sends the cruise setting, any other value saves the time. */
    public final int action;
    public final SkillLibSettingAct activity;

    public SkillLibSettingClickListener(View view, SkillLibSettingAct skillLibSettingAct, int i) {
        this.action = i;
        this.activity = skillLibSettingAct;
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
            case 1:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // hourListLazy builds the dialog on first use, so the first tap pays the cost of
                // creating it and later taps reuse the same instance.
                this.activity.hourListLazy.getValue().show();
                return;
            case 2:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                SkillLibSettingAct skillLibSettingAct = this.activity;
                skillLibSettingAct.getLoadingDialog().show();
                SkillLibSettingViewModel skillLibSettingViewModel = skillLibSettingAct.viewModelLazy.getValue();
                SkillLibObject skillLibObject = skillLibSettingAct.getSkillObject();
                SettingFailureCallback failureCallback = new SettingFailureCallback(skillLibSettingAct);
                skillLibSettingViewModel.sendCruiseSetting(skillLibObject, failureCallback);
                return;
            default:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                SkillLibSettingAct skillLibSettingAct2 = this.activity;
                // Both end fields are set from the start fields just written, so the saved task
                // starts and ends at the same time. For example, wheel items 7 and 30 give start
                // 7/30 and end 7/30.
                skillLibSettingAct2.getSkillObject().setStartHour(skillLibSettingAct2.getViewBinding().startHourWheelView.getCurrentItem());
                skillLibSettingAct2.getSkillObject().setStartMinute(skillLibSettingAct2.getViewBinding().startMinuteWheelView.getCurrentItem());
                skillLibSettingAct2.getSkillObject().setEndHour(skillLibSettingAct2.getSkillObject().getStartHour());
                skillLibSettingAct2.getSkillObject().setEndMinute(skillLibSettingAct2.getSkillObject().getStartMinute());
                skillLibSettingAct2.getLoadingDialog().show();
                SkillLibSettingViewModel skillLibSettingViewModel2 = skillLibSettingAct2.viewModelLazy.getValue();
                SkillLibObject skillLibObject2 = skillLibSettingAct2.getSkillObject();
                SettingSaveResultCallback saveCallback = new SettingSaveResultCallback(skillLibSettingAct2);
                skillLibSettingViewModel2.getClass();
                Intrinsics.checkNotNullParameter(skillLibObject2, "cruiseTimeBean");
                // The save result comes back through onDeleteResult, so this replaces any handler
                // that an earlier request left there.
                skillLibSettingViewModel2.onDeleteResult = saveCallback;
                TimedTaskSet taskSet = DelayUtils.toMsgTimedTaskSet(skillLibObject2);
                StringBuilder sb = new StringBuilder("SkillLibSettingViewModel saveTime:");
                // The task set is logged before packing, so the log shows the same values that are
                // sent.
                sb.append(taskSet);
                Logger2.i(sb.toString());
                byte[] encodePacket = taskSet.pack().encodePacket();
                Intrinsics.checkNotNullExpressionValue(encodePacket, "toMsgTimedTaskSet.pack().encodePacket()");
                skillLibSettingViewModel2.sendPacket(encodePacket);
                return;
        }
    }
}
