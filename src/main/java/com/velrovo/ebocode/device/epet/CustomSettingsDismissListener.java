/*
 * Copies the selection from a picker dialog that has just closed into the activity's shared custom
 * time bean, then refreshes the matching summary text on the screen. The mode given at
 * construction picks which dialog is read: 0 audio effect, 1 skill, 2 repeat days, 3 start time,
 * and any other value play time. Wheel picks are stored as item indexes and then used to index the
 * matching name list, so each name list needs an entry for every wheel position.
 */
package com.velrovo.ebocode.device.epet;

import android.content.DialogInterface;

import com.velrovo.ebocode.databinding.ActivityElectronicPetCustomSetBinding;
import com.velrovo.ebocode.databinding.DialogEPetModeBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import model.RepeatDayItem;

public final class CustomSettingsDismissListener implements DialogInterface.OnDismissListener {
    public final ElectronicPetCustomSettingsAct activity;
    /**
     * Picks the dialog whose values are copied; values outside 0 to 3 use the default play-time
     * branch.
     */
    public final int mode;

    public CustomSettingsDismissListener(ElectronicPetCustomSettingsAct activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        switch (this.mode) {
            default:
                ElectronicCustomTimeBean paTime = this.activity.getTimeBean();
                paTime.setPlay_time(this.activity.getPlayTimeBinding().modeWheelView.getCurrentItem());
                // The stored index is read back from the bean and looked up in the lazily built
                // name list, so wheel item 2 shows the third play-time name; an index past the end
                // of the list throws.
                this.activity.getViewBinding().timeTipsTv.setText((CharSequence) ((List) this.activity.playTimeNamesLazy.getValue()).get(paTime.getPlay_time()));
                break;
            case 1:
                ElectronicCustomTimeBean bean = this.activity.getTimeBean();
                bean.setSkill(this.activity.modeDialogBindingLazy.getValue().modeWheelView.getCurrentItem());
                this.activity.getViewBinding().modeTipsTv.setText((CharSequence) ((List) this.activity.skillNamesLazy.getValue()).get(bean.getSkill()));
                break;
            case 2:
                ElectronicCustomTimeBean time = this.activity.getTimeBean();
                List list = (List) this.activity.dayArraysLazy.getValue();
                Iterable list2 = (Iterable) list;
                // Holds one Boolean per repeat-day item in list order, so position i of the bean's
                // day array matches item i of the dialog list; the list size is only a capacity
                // hint.
                Collection array = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                Iterator iterator = list2.iterator();
                while(iterator.hasNext()) {
                    array.add(Boolean.valueOf(((RepeatDayItem)iterator.next()).checked));
                }
                time.setDayArrays((  ArrayList)array);
                // The summary is rebuilt from the bean after setDayArrays, so it shows the flags
                // just stored.
                this.activity.getViewBinding().repeatTipsTv.setText(this.activity.getRepeatText(this.activity.getTimeBean()));
                break;
            case 3:
                ElectronicCustomTimeBean been = this.activity.getTimeBean();
                been.setStartHour(this.activity.getStartTimeBinding().startHourWheelView.getCurrentItem());
                been.setStartMinute(this.activity.getStartTimeBinding().startMinuteWheelView.getCurrentItem());
                been.setEndHour(this.activity.getStartTimeBinding().startHourWheelView.getCurrentItem());
                been.setEndMinute(this.activity.getStartTimeBinding().startMinuteWheelView.getCurrentItem());
                // Shows two-digit hours and minutes, so hour 7 and minute 5 give 07:05.
                this.activity.getViewBinding().startTimeTipsTv.setText(String.format("%02d:%02d", Arrays.copyOf(new Object[]{been.getStartHour(), been.getStartMinute()}, 2)));
                break;
            case 0:
                ElectronicCustomTimeBean cBean = this.activity.getTimeBean();
                cBean.setAudio_effect(this.activity.getModeBinding().modeWheelView.getCurrentItem());
                this.activity.getViewBinding().audioTipsTv.setText((CharSequence) ((List) this.activity.audioEffectNamesLazy.getValue()).get(cBean.getAudio_effect()));
                break;
        }
    }
}
