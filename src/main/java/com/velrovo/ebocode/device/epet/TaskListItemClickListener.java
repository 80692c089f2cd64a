/*
 * Acts on one row of the task list adapter, picked by mode: 0 opens the custom task editor with
 * that row's bean, and any other value sends the device a timed-task command for that row's id.
 * The row is looked up by the position fixed at construction, so the adapter list must not shift
 * between binding and click.
 */
package com.velrovo.ebocode.device.epet;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.velrovo.ebocode.device.epet.viewModel.ElectronicPetViewModel;
import com.zenlero.lib.base.utils.ClickThrottle;
import mavlink.messages.TimedTaskCmd;

public final class TaskListItemClickListener implements View.OnClickListener {
    public final ElectronicPetTaskListAct taskListAct;
    public final ElectronicPetTaskListAct.MyAdapter adapter;
    public final int position;
    /**
     * Picks the branch: 0 edits the row, and any other value sends the command.
     */
    public final int mode;

    public TaskListItemClickListener(View view, ElectronicPetTaskListAct taskListAct, ElectronicPetTaskListAct.MyAdapter adapter, int position, int mode) {
        this.taskListAct = taskListAct;
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                if (ClickThrottle.isRapidClick()) return;
                Intent intent = new Intent(this.taskListAct, ElectronicPetCustomSettingsAct.class);
                // The row's bean is passed under CUSTOM_TIME_KEY as a Parcelable, so the editor
                // opens with that task's values.
                intent.putExtra("CUSTOM_TIME_KEY", (Parcelable) this.adapter.getMList().get(this.position));
                this.taskListAct.startActivity(intent);
                break;
            default:
                if (ClickThrottle.isRapidClick()) return;
                this.taskListAct.getLoadingDialog().show();
                ElectronicPetViewModel viewModel = this.taskListAct.getViewModel();
                ElectronicCustomTimeBean bean = this.adapter.getMList().get(this.position);
                TaskListDismissCallback callback = new TaskListDismissCallback(this.taskListAct);
                // The callback is set on the view model before the packet is sent, so it is
                // already in place when a reply comes back.
                viewModel.setCustomCallback(callback);
                TimedTaskCmd cmd = new TimedTaskCmd();
                cmd.type = 6;
                cmd.id = bean.getId();
                cmd.request = 1;
                // The command carries the row's task id with fixed type and request values; pack
                // followed by encodePacket turns it into the bytes that sendPacket transmits.
                byte[] packet = cmd.pack().encodePacket();
                viewModel.sendPacket(packet);
                break;
        }
    }
}
