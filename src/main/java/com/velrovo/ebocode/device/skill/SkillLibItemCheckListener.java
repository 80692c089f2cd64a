/*
 * Reacts to the enable switch of one skill list row by sending the device a timed task set whose
 * enable flag is the opposite of the item's stored flag. If the row is swiped open, the tap only
 * closes the row and puts the switch back. Otherwise it shows the activity's loading dialog,
 * registers a SkillLibListDismissCallback as the view model's failure handler, and sends the
 * encoded packet.
 */
package com.velrovo.ebocode.device.skill;

import android.widget.CompoundButton;

import app.media2.CommonUtils;

import com.velrovo.ebocode.databinding.SkillListItemBinding;
import com.velrovo.ebocode.device.skill.viewModle.SkillLibSettingViewModel;
import kotlin.jvm.internal.Intrinsics;

import mavlink.messages.TimedTaskSet;
import util.DelayUtils;

public final class SkillLibItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SkillListItemBinding binding;
    public final SkillLibListAct activity;
    public final SkillLibObject item;

    public SkillLibItemCheckListener(SkillListItemBinding skillListItemBinding, SkillLibListAct skillLibListAct, SkillLibObject skillLibObject) {
        this.binding = skillListItemBinding;
        this.activity = skillLibListAct;
        this.item = skillLibObject;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SkillListItemBinding skillListItemBinding = this.binding;
        if (skillListItemBinding.viewDragHLayout.getMIsOpen()) {
            skillListItemBinding.viewDragHLayout.abortDrag();
            // Puts the switch back to its previous state through setCheckedSilently, passing this
            // listener, and returns before any packet is built.
            CommonUtils.setCheckedSilently(compoundButton, !z, this);
            return;
        }
        SkillLibListAct skillLibListAct = this.activity;
        skillLibListAct.getLoadingDialog().show();
        SkillLibSettingViewModel viewModel = skillLibListAct.getViewModel();
        SkillLibListDismissCallback callback = new SkillLibListDismissCallback(skillLibListAct);
        SkillLibObject skillLibObject = this.item;
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(skillLibObject, "cruiseTimeBean");
        viewModel.onFailureResult = callback;
        TimedTaskSet taskSet = DelayUtils.toMsgTimedTaskSet(skillLibObject);
        // Send the toggled state of the task.
        short s = 0;
        // The value comes from the item, not from z. An item whose getEnable() is true sends
        // enable 0, and one whose flag is false sends 1. The item itself is not updated here.
        if (!skillLibObject.getEnable()) {
            s = 1;
        }
        taskSet.enable = s;
        byte[] encodePacket = taskSet.pack().encodePacket();
        Intrinsics.checkNotNullExpressionValue(encodePacket, "toMsgTimedTaskSet.pack().encodePacket()");
        viewModel.sendPacket(encodePacket);
    }
}
