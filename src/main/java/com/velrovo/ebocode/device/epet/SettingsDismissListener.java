/*
 * Writes the choice from a closed picker dialog into the view model's default time bean and
 * updates the matching summary text on the settings screen. The mode picks the dialog: 0 play
 * times, 1 skill, 2 the start and end period, 3 repeat days, and any other value play time. Picker
 * positions are stored as indexes into the name lists used for display, so each list must cover
 * every wheel position. The save click in SettingsDialogClickListener sends the bean from this
 * same getDefaultTime accessor.
 */
package com.velrovo.ebocode.device.epet;

import android.content.DialogInterface;

import com.velrovo.ebocode.databinding.ActivityElectronicPetSetBinding;
import com.velrovo.ebocode.databinding.DialogEPetModeBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import model.RepeatDayItem;

public final class SettingsDismissListener implements DialogInterface.OnDismissListener {
    public final ElectronicPetSettingsAct activity;
    /**
     * Picks the dialog being read; any value other than 0 to 3 takes the default play-time branch.
     */
    public final int mode;

    public SettingsDismissListener(ElectronicPetSettingsAct activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        switch (this.mode) {
            default:
                ElectronicTimeBean baseBean = this.activity.getViewModel().getDefaultTime();
                baseBean.setPlay_time(this.activity.getModeDialogBinding().modeWheelView.getCurrentItem());
                // The default branch reads play time from the mode dialog's wheel; wheel item 0
                // stores 0 and shows the first play-time name.
                this.activity.getViewBinding().playTimeText.setText((CharSequence) ((List) this.activity.playTimeNamesLazy.getValue()).get(baseBean.getPlay_time()));
                break;
            case 1:
                ElectronicTimeBean bean = this.activity.getViewModel().getDefaultTime();
                bean.setSkill(this.activity.modeDialogBindingLazy.getValue().modeWheelView.getCurrentItem());
                this.activity.getViewBinding().skillText.setText((CharSequence) ((List) this.activity.skillNamesLazy.getValue()).get(bean.getSkill()));
                break;
            case 2:
                ElectronicTimeBean timeBean = this.activity.getViewModel().getDefaultTime();
                timeBean.setStartHour(this.activity.getPeriodTimeDialogBinding().startHourWheelView.getCurrentItem());
                timeBean.setStartMinute(this.activity.getPeriodTimeDialogBinding().startMinuteWheelView.getCurrentItem());
                timeBean.setEndHour(this.activity.getPeriodTimeDialogBinding().endHourWheelView.getCurrentItem());
                timeBean.setEndMinute(this.activity.getPeriodTimeDialogBinding().endMinuteWheelView.getCurrentItem());
                // Four two-digit fields, so a period from 8:00 to 21:30 is shown as 08:00-21:30.
                this.activity.getViewBinding().periodTimeText.setText(String.format("%02d:%02d-%02d:%02d", Arrays.copyOf(new Object[]{timeBean.getStartHour(), timeBean.getStartMinute(), timeBean.getEndHour(), timeBean.getEndMinute()}, 4)));
                break;
            case 3:
                ElectronicTimeBean timeBean2 = this.activity.getViewModel().getDefaultTime();
                List list = (List) this.activity.dayArraysLazy.getValue();
                Iterable list2 = (Iterable) list;
                // Builds one Boolean per repeat-day item in list order, so index i of the stored
                // array matches item i of the dialog.
                Collection array = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                Iterator iterator = list2.iterator();
                while(iterator.hasNext()) {
                    array.add(Boolean.valueOf(((RepeatDayItem)iterator.next()).checked));
                }
                timeBean2.setDayArrays((  ArrayList)array);
                // The summary is formatted after setDayArrays, so it reflects the new flags.
                this.activity.getViewBinding().repeatDaysText.setText(this.activity.formatRepeatDays(this.activity.getViewModel().getDefaultTime()));
                break;
            case 0:
                ElectronicTimeBean electronicTimeBean = this.activity.getViewModel().getDefaultTime();
                electronicTimeBean.setPlay_times(this.activity.getRepeatDialogBinding().modeWheelView.getCurrentItem());
                // The play-times wheel index is stored as is and also used to look up its display
                // name; an index past the end of the name list throws.
                this.activity.getViewBinding().playTimesText.setText((CharSequence) ((List) this.activity.playTimesNamesLazy.getValue()).get(electronicTimeBean.getPlay_times()));
                break;
        }
    }
}
