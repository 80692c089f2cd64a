/*
 * Reacts to the switches and check boxes of the live control settings dialog, with one instance
 * per control chosen by variant. Variants 0 and 1 change a device setting only when the view model
 * reports a super owner. They send a frame over the device's camera channel when deviceInfo and
 * its camera exist, then log an analytics event. Variant 2 stores a joystick help flag and asks
 * the parent activity to refresh. Variant 3 and the default variant mirror each other: they keep
 * the person and pet tracking boxes mutually exclusive, store the choice under tracking_type and
 * refresh the tracking layout.
 */
package com.velrovo.ebocode.device.live;

import android.view.View;
import android.widget.CompoundButton;

import androidx.collection.ArrayMapKt;
import androidx.lifecycle.MutableLiveData;

import com.velrovo.ebocode.bean.DeviceInfo;
import com.velrovo.ebocode.camera.CameraChannel;
import com.velrovo.ebocode.device.DeviceSettingsHelper;
import com.velrovo.ebocode.device.live.viewModel.LiveSetViewModel;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import com.tencent.mmkv.MMKV;

import com.velrovo.ebocode.device.DeviceAnalytics;
import app.util2.Logger2;
import mavlink.messages.ParamSetAutoAvoidance;
import kotlin.Pair;
import ebo.app.PushTokenStore;

import java.lang.ref.WeakReference;

public final class ControlSettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 is avoidance, 1 fall prevention, 2 joystick help, 3 person tracking, and any other value
     * pet tracking.
     */
    public final int variant;
    public final ControlSettingDialog dialog;

    public ControlSettingCheckedListener(ControlSettingDialog controlSettingDialog, int variant) {
        this.variant = variant;
        this.dialog = controlSettingDialog;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.variant) {
            case 0: {
                ControlSettingDialog controlSettingDialog = this.dialog;
                Intrinsics.checkNotNullParameter(controlSettingDialog, "this$0");
                Logger2.info("避障 监听器 isSuperOwner:", Boolean.valueOf(isChecked), Boolean.valueOf(controlSettingDialog.getLiveSetViewModel().isSuperOwner()));
                // Without super owner the toggle does nothing further here: no frame is sent,
                // nothing is stored, no event is logged, and the control is not switched back.
                if (controlSettingDialog.getLiveSetViewModel().isSuperOwner()) {
                    LiveSetViewModel liveSetViewModel = controlSettingDialog.getLiveSetViewModel();
                    // speedLevelEnabled picks the message form: either a parameter-set frame sent
                    // with sendFrame(1, …), or a stored setting plus a ParamSetAutoAvoidance
                    // packet sent with sendFrame(39, …).
                    if (liveSetViewModel.speedLevelEnabled) {
                        byte[] bytes = DeviceSettingsHelper.buildParamSet(isChecked ? 1.0f : 0.0f, com.IxbeNex.DeviceSettings.autoAvoidance);
                        DeviceInfo deviceInfo = liveSetViewModel.deviceInfo;
                        CameraChannel camera;
                        // The frame is silently skipped when there is no deviceInfo or no camera,
                        // but the analytics event below is still logged.
                        if (!(deviceInfo == null || (camera = deviceInfo.getCamera()) == null)) {
                            camera.sendFrame(1, bytes);
                        }
                    } else {
                        // Only this path saves ebo_collision_prevention locally; the
                        // speedLevelEnabled path does not store the choice.
                        util.DelayUtils.saveSetting(liveSetViewModel.getApp(), "ebo_collision_prevention", Boolean.valueOf(isChecked));
                        ParamSetAutoAvoidance paramSetAutoAvoidance = new ParamSetAutoAvoidance();
                        paramSetAutoAvoidance.value = isChecked ? (short) 1 : (short) 0;
                        // The packet is built even without a camera, but it is only encoded when
                        // one exists.
                        com.IxbeNex.MAVLinkPacket pack = paramSetAutoAvoidance.pack();
                        DeviceInfo deviceInfo = liveSetViewModel.deviceInfo;
                        CameraChannel camera;
                        if (!(deviceInfo == null || (camera = deviceInfo.getCamera()) == null)) {
                            byte[] bytes = pack.encodePacket();
                            Intrinsics.checkNotNullExpressionValue(bytes, "packet.encodePacket()");
                            camera.sendFrame(39, bytes);
                        }
                    }
                    DeviceLiveActivity parentAct = controlSettingDialog.getParentAct();
                    Pair[] pairArr = new Pair[1];
                    // String.valueOf gives "true" or "false" for isOn.
                    pairArr[0] = new Pair("isOn", String.valueOf(isChecked));
                    DeviceAnalytics.logEvent(parentAct, "setting_avoidance", ArrayMapKt.arrayMapOf(pairArr));
                    return;
                }
                return;
            }
            case 1: {
                ControlSettingDialog controlSettingDialog = this.dialog;
                Intrinsics.checkNotNullParameter(controlSettingDialog, "this$0");
                Logger2.info("防跌落 监听器 isSuperOwner:", false, Boolean.valueOf(controlSettingDialog.getLiveSetViewModel().isSuperOwner()));
                if (controlSettingDialog.getLiveSetViewModel().isSuperOwner()) {
                    // The tip toast appears only when the switch is turned on, and before any
                    // frame is sent.
                    if (isChecked) {
                        String string = controlSettingDialog.getString(R.string.txt_fall_prevention_tips);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(com.zenlero.lib…txt_fall_prevention_tips)");
                        ToastUtils.showMessage(string);
                    }
                    LiveSetViewModel liveSetViewModel = controlSettingDialog.getLiveSetViewModel();
                    // Without isV2Firmware nothing is sent to the device, yet the event below is
                    // still logged.
                    if (liveSetViewModel.isV2Firmware) {
                        byte[] bytes = DeviceSettingsHelper.buildParamSet(isChecked ? 1.0f : 0.0f, com.IxbeNex.DeviceSettings.fallArrest);
                        DeviceInfo deviceInfo = liveSetViewModel.deviceInfo;
                        CameraChannel camera;
                        if (!(deviceInfo == null || (camera = deviceInfo.getCamera()) == null)) {
                            camera.sendFrame(1, bytes);
                        }
                    }
                    DeviceLiveActivity parentAct = controlSettingDialog.getParentAct();
                    Pair[] pairArr = new Pair[1];
                    pairArr[0] = new Pair("isOn", String.valueOf(isChecked));
                    DeviceAnalytics.logEvent(parentAct, "setting_fall_arrest", ArrayMapKt.arrayMapOf(pairArr));
                    return;
                }
                return;
            }
            case 2: {
                ControlSettingDialog controlSettingDialog = this.dialog;
                Intrinsics.checkNotNullParameter(controlSettingDialog, "this$0");
                Logger2.info("辅助视图 监听器", Boolean.valueOf(isChecked));
                // The flag is stored before updateJoystickHelp() is called, so the value is
                // already in MMKV when the parent refreshes.
                PushTokenStore.kv.encode("joystick_help_type", isChecked);
                controlSettingDialog.getParentAct().updateJoystickHelp();
                return;
            }
            case 3: {
                ControlSettingDialog controlSettingDialog = this.dialog;
                Intrinsics.checkNotNullParameter(controlSettingDialog, "this$0");
                Logger2.info("追踪类型人物 监听器", Boolean.valueOf(isChecked));
                MMKV mmkv = PushTokenStore.kv;
                // tracking_type true selects person tracking and false selects pet; the default
                // variant writes the inverse of its own box.
                mmkv.encode("tracking_type", isChecked);
                // Setting the partner box to the opposite value keeps exactly one of the two
                // checked. CompoundButton.setChecked notifies a listener only when the value
                // actually changes.
                controlSettingDialog.getBinding().trackingPersonCheck.setChecked(isChecked);
                controlSettingDialog.getBinding().trackingPetCheck.setChecked(!isChecked);
                if (isChecked) {
                    // The hidden indicator keeps its space, while the mode options collapse.
                    controlSettingDialog.getBinding().trackingPersonIndicator.setVisibility(View.VISIBLE);
                    controlSettingDialog.getBinding().trackingPetIndicator.setVisibility(View.INVISIBLE);
                    controlSettingDialog.getBinding().personModeOptions.setVisibility(View.VISIBLE);
                } else {
                    controlSettingDialog.getBinding().trackingPersonIndicator.setVisibility(View.INVISIBLE);
                    controlSettingDialog.getBinding().trackingPetIndicator.setVisibility(View.VISIBLE);
                    // Turning person tracking off also hides the mode detail, while turning it on
                    // leaves the detail's visibility unchanged.
                    controlSettingDialog.getBinding().personModeDetail.setVisibility(View.GONE);
                    controlSettingDialog.getBinding().personModeOptions.setVisibility(View.GONE);
                }
                // Reads the choice back with default true. Example: with person checked,
                // tracking_type is true, so the mode comes from tracking_person_mode, or 2 if that
                // was never stored; with pet checked it comes from tracking_pet_mode, or 1.
                boolean trackingPerson = mmkv.decodeBool("tracking_type", true);
                controlSettingDialog.updateTrackingLayout(trackingPerson ? mmkv.decodeInt("tracking_person_mode", 2) : mmkv.decodeInt("tracking_pet_mode", 1), trackingPerson);
                return;
            }
            default: {
                ControlSettingDialog controlSettingDialog = this.dialog;
                Intrinsics.checkNotNullParameter(controlSettingDialog, "this$0");
                Logger2.info("追踪类型宠物 监听器", Boolean.valueOf(isChecked));
                MMKV mmkv = PushTokenStore.kv;
                // Checking the pet box writes false, which the read-back below turns into pet
                // mode.
                mmkv.encode("tracking_type", !isChecked);
                controlSettingDialog.getBinding().trackingPersonCheck.setChecked(!isChecked);
                controlSettingDialog.getBinding().trackingPetCheck.setChecked(isChecked);
                if (isChecked) {
                    controlSettingDialog.getBinding().trackingPersonIndicator.setVisibility(View.INVISIBLE);
                    controlSettingDialog.getBinding().trackingPetIndicator.setVisibility(View.VISIBLE);
                    controlSettingDialog.getBinding().personModeDetail.setVisibility(View.GONE);
                    controlSettingDialog.getBinding().personModeOptions.setVisibility(View.GONE);
                } else {
                    controlSettingDialog.getBinding().trackingPersonIndicator.setVisibility(View.VISIBLE);
                    controlSettingDialog.getBinding().trackingPetIndicator.setVisibility(View.INVISIBLE);
                    controlSettingDialog.getBinding().personModeOptions.setVisibility(View.VISIBLE);
                }
                // Uses the same read-back as variant 3, so both variants end with the same layout
                // call for the same stored choice.
                boolean trackingPerson = mmkv.decodeBool("tracking_type", true);
                controlSettingDialog.updateTrackingLayout(trackingPerson ? mmkv.decodeInt("tracking_person_mode", 2) : mmkv.decodeInt("tracking_pet_mode", 1), trackingPerson);
                return;
            }
        }
    }
}
