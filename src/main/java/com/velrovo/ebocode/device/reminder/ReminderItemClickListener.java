/*
 * Click handler for reminder and skill list rows, whose three Object fields are cast differently
 * per mode. Mode 0 opens a reminder for editing, mode 1 opens a skill for editing, and any other
 * mode deletes a skill from the list and sends the updated setting. In modes 0 and 1 a row whose
 * swipe area is open is closed instead, so the first tap only restores the row.
 */
package com.velrovo.ebocode.device.reminder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velrovo.ebocode.base.EboBaseActivity;
import com.velrovo.ebocode.databinding.ActivitySkillLibListBinding;
import com.velrovo.ebocode.databinding.ReminderListItemBinding;
import com.velrovo.ebocode.databinding.SkillListItemBinding;
import com.velrovo.ebocode.device.skill.SkillLibListAct;
import com.velrovo.ebocode.device.skill.SkillLibListSetupCallback;
import com.velrovo.ebocode.device.skill.SkillLibObject;
import com.velrovo.ebocode.device.skill.SkillLibSettingAct;
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter;
import com.zenlero.lib.base.utils.ClickThrottle;

public final class ReminderItemClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The type depends on mode: a row binding for modes 0 and 1, and the skill list activity for
     * the delete mode.
     */
    public final Object binding;
    public final Object holder;
    public final Object context;

    /**
     * Builds the delete handler: it fixes mode 2 and stores the activity in binding, the row
     * holder in holder and the skill in context, which is exactly where the default branch casts
     * them back.
     */
    public ReminderItemClickListener(ImageView mIvSkillMore,
                                     SkillLibListAct act,
                                     BaseRecycleViewAdapter.MyViewHolder viewHolder, SkillLibObject skillObject) {
        this.mode = 2;
        this.binding = act;
        this.holder = viewHolder;
        this.context = skillObject;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    if (((ReminderListItemBinding) binding).viewDragHLayout.getMIsOpen()) {
                        ((ReminderListItemBinding) binding).viewDragHLayout.abortDrag();//还原被遮挡部分
                    } else {
                        Intent intent = new Intent((ReminderListAct) context, ReminderSettingAct.class);
                        // The row's adapter position is sent as editIndex; -1 is reserved for
                        // adding a new reminder, as the list screen's add button shows.
                        intent.putExtra("editIndex", ((BaseRecycleViewAdapter.MyViewHolder) holder).getAdapterPosition());//参数一key 参数二value
                        ((ReminderListAct) context).startActivity(intent);
                    }
                }
                break;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    if (((SkillListItemBinding) binding).viewDragHLayout.getMIsOpen()) {
                        ((SkillListItemBinding) binding).viewDragHLayout.abortDrag();//弹回原来
                    } else {
                        Intent it = new Intent((SkillLibListAct) context, SkillLibSettingAct.class);
                        // In this mode holder carries the SkillLibObject itself, which is sent
                        // both by its subtype and as a whole under skill_lib_object_key.
                        it.putExtra("skillType", ((SkillLibObject) holder).getSubtype());
                        it.putExtra("isEdit", true);
                        it.putExtra("isAdd", true);
                        it.putExtra("skill_lib_object_key", (SkillLibObject) holder);
                        ((SkillLibListAct) context).startActivity(it);
                    }
                }
                break;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    ((SkillLibListAct) binding).skillList.remove(((BaseRecycleViewAdapter.MyViewHolder) holder).getAdapterPosition());
                    RecyclerView.Adapter adapter = ((SkillLibListAct) binding).getViewBinding().recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    ((SkillLibListAct) binding).getLoadingDialog().show();
                    ((SkillLibListAct) binding).getViewModel().sendCruiseSetting((SkillLibObject) context, new SkillLibListSetupCallback((SkillLibListAct) binding));
                }
                break;
        }
    }

    /**
     * Builds the row handlers: mode 0 expects a ReminderListItemBinding, a ReminderListAct and the
     * row's view holder, and mode 1 expects a SkillListItemBinding, a SkillLibListAct and the
     * SkillLibObject.
     */
    public ReminderItemClickListener(ConstraintLayout layout,
                                     ViewBinding binding,
                                     EboBaseActivity activity,
                                     Object item,
                                     int mode) {
        this.mode = mode;
        this.binding = binding;
        this.context = activity;
        this.holder = item;
    }
}
