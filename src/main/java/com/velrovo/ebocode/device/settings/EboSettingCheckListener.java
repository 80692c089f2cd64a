/*
 * Reacts to three settings switches on the robot settings screen, chosen by type: do-not-disturb,
 * face expression display and volume. Each branch builds a message for the device and sends it
 * through the activity's EboSetModel, and some branches update a label first. The face and volume
 * branches also save the new value locally with DelayUtils.saveSetting, but only while the
 * activity's isVoiceSet flag is false. None of the branches is throttled, so every change of
 * checked state sends a message.
 */
package com.velrovo.ebocode.device.settings;

import android.widget.CompoundButton;

import androidx.collection.ArrayMapKt;
import androidx.lifecycle.MutableLiveData;

import com.velrovo.ebocode.databinding.ActivityEboSettingBinding;
import com.velrovo.ebocode.device.DeviceSettingsHelper;
import com.zenlero.ebo.intl.R;
import kotlin.jvm.internal.Intrinsics;

import app.media2.CommonUtils;
import kotlin.Pair;
import mavlink.messages.ParamSetLedStatus;
import mavlink.messages.TimedTaskSet;
import util.DelayUtils;
import com.velrovo.ebocode.device.DeviceAnalytics;

public final class EboSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    // 0 toggles do-not-disturb, 1 toggles the face expression display, any other value toggles the volume
    public final int type;
    public final EboSettingActivity activity;

    public EboSettingCheckListener(int i, EboSettingActivity eboSettingActivity) {
        this.type = i;
        this.activity = eboSettingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = 0;
        EboSettingActivity eboSettingActivity = this.activity;
        switch (this.type) {
            case 0:
                int i3 = EboSettingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(eboSettingActivity, "this$0");
                eboSettingActivity.getLoadingDialog().show();
                EboSetModel eboSetModel = eboSettingActivity.getEboSetModel();
                // The slot is rebuilt from the model's stored cruise time. Its enable field is the
                // inverse of the stored flag rather than being taken from z, so a stored enabled
                // slot is sent as 0 and a disabled one as 1.
                TimedTaskSet timeSlot = CommonUtils.toTimeSlot(eboSetModel.getCruiseTime());
                timeSlot.enable = !eboSetModel.getCruiseTime().getEnable() ? (short) 1 : (short) 0;
                byte[] encodePacket2 = timeSlot.pack().encodePacket();
                Intrinsics.checkNotNullExpressionValue(encodePacket2, "toMsgTimedTaskSet.pack().encodePacket()");
                eboSetModel.sendPacket(eboSetModel.messageType, encodePacket2);
                // Only switching on logs an analytics event, and it carries the time text
                // currently shown in tvLayout3Value.
                if (z) {
                    DeviceAnalytics.logEvent(eboSettingActivity, "setting_do_not_disturb", ArrayMapKt.arrayMapOf(new Pair("time", eboSettingActivity.getViewBinding().tvLayout3Value.getText().toString())));
                    return;
                }
                return;
            case 1:
                int i4 = EboSettingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(eboSettingActivity, "this$0");
                // The label shows the on or closed text to match the new switch state before the
                // message is sent.
                eboSettingActivity.getViewBinding().tvFaceExpression.setText(eboSettingActivity.getString(z ? R.string.txt_on : R.string.txt_close));
                EboSetModel setModel = eboSettingActivity.getEboSetModel();
                boolean isSupported = setModel.isSupported();
                int messageType = setModel.messageType;
                // When isSupported is true, the device gets a parameter-set message for
                // display_enable with value 1.0 or 0.0. Otherwise it gets a ParamSetLedStatus
                // message whose value is 1 or 0. Both are sent with the same messageType.
                if (isSupported) {
                    MutableLiveData liveData = DeviceSettingsHelper.deviceInfoLiveData;
                    com.IxbeNex.MavCommand displayEnable = com.IxbeNex.DeviceSettings.displayEnable;
                    Intrinsics.checkNotNullExpressionValue(displayEnable, "display_enable");
                    byte[] buildParamSet = DeviceSettingsHelper.buildParamSet((float) (z ? 1 : 0), displayEnable);
                    setModel.sendPacket(messageType, buildParamSet);
                } else {
                    ParamSetLedStatus paramSetLedStatus = new ParamSetLedStatus();
                    if (z) {
                        i = 1;
                    }
                    paramSetLedStatus.value = (short) i;
                    byte[] encodePacket = paramSetLedStatus.pack().encodePacket();
                    Intrinsics.checkNotNullExpressionValue(encodePacket, "packet.encodePacket()");
                    setModel.sendPacket(messageType, encodePacket);
                }
                if (!eboSettingActivity.isVoiceSet) {
                    DelayUtils.saveSetting(eboSettingActivity, "ebo_face_expression", z);
                    return;
                }
                return;
            default:
                int i5 = EboSettingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(eboSettingActivity, "this$0");
                // Switching on sets a fixed level of 50 and switching off sets 0, because i is
                // still 0 here, so the level used before switching off is not restored.
                // pendingPosition is the same field that EboSettingClickListener reads and writes
                // for the volume sheet.
                eboSettingActivity.pendingPosition = z ? 50 : i;
                eboSettingActivity.getViewBinding().tvVolume.setText(eboSettingActivity.getString(R.string.txt_volume) + " " + eboSettingActivity.pendingPosition);
                // The level is cast to short for setVolume; in this branch it is only ever 0 or
                // 50.
                eboSettingActivity.getEboSetModel().setVolume((short) eboSettingActivity.pendingPosition);
                if (!eboSettingActivity.isVoiceSet) {
                    DelayUtils.saveSetting(eboSettingActivity, "ebo_volume", eboSettingActivity.pendingPosition);
                    return;
                }
                return;
        }
    }
}
