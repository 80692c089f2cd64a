/*
 * Handles taps on a device item, with the mode given at construction choosing which of three jobs
 * a tap does. Every branch first asks ClickThrottle whether the tap came too fast, and does
 * nothing if so. The shared DeviceInfoFragment supplies the device data, the view model and the
 * context, and the stored view carries the sleep state as its selected flag. When that view is
 * selected, the power_sleep packet goes out at once; otherwise a confirmation dialog is shown
 * first.
 */
package com.velrovo.ebocode.acty.main.home;

import android.content.Context;
import android.content.Intent;
import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.velrovo.ebocode.acty.main.ConnectViewModel;
import com.velrovo.ebocode.device.DeviceSettingsHelper;
import com.velrovo.ebocode.device.invite.InviteHelper;
import com.velrovo.ebocode.device.super_.DeviceSuperAct;
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;

import ebo.app.PushTokenStore;

import kotlin.Pair;

public final class DeviceInfoClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The view whose selected flag the sleep branch reads; onClick uses this field, not its own
     * argument.
     */
    public final View view;
    public final DeviceInfoFragment fragment;

    // mode 0 hands the device to the home fragment, mode 1 opens device settings, any other mode toggles sleep
    @Override
    public final void onClick(View view) {
        int i = this.mode;
        DeviceInfoFragment deviceInfoFragment = this.fragment;
        switch (i) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    // The cast throws ClassCastException if the parent is another fragment type;
                    // with no parent fragment the tap does nothing.
                    HomeFragmentKt homeFragmentKt = (HomeFragmentKt) deviceInfoFragment.getParentFragment();
                    if (homeFragmentKt != null) {
                        homeFragmentKt.startLoadingIfOnline(deviceInfoFragment.deviceWrapInfo);
                    }
                    return;
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    MutableLiveData mutableLiveData = DeviceSettingsHelper.deviceInfoLiveData;
                    String udid = deviceInfoFragment.deviceWrapInfo.info.getUDID();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(udid, "mDeviceWrapInfo.deviceInfo.udid");
                    // Static state set before the activity starts; checkNotNullExpressionValue
                    // above throws if the UDID is null, so null is never stored here.
                    DeviceSettingsHelper.deviceName = udid;
                    // postValue hands the pair (share limit, device type) to the main thread for
                    // later delivery, so observers get it after this handler returns.
                    InviteHelper.permissionLiveData.postValue(new Pair(Integer.valueOf(((Number) deviceInfoFragment.lazyShareLimit.getValue()).intValue()), deviceInfoFragment.getDeviceType()));
                    Context context = deviceInfoFragment.requireContext();
                    // Request code 27 identifies this launch when its result comes back to the
                    // fragment.
                    deviceInfoFragment.startActivityForResult(new Intent(context, DeviceSuperAct.class), 27);
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    // Feedback runs only when the "touch_feedback" preference is on; it counts as
                    // on when never set.
                    if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                        View view2 = this.view;
                        // FLAG_IGNORE_GLOBAL_SETTING makes the vibration happen even when the
                        // system haptic setting is off.
                        view2.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                        view2.playSoundEffect(SoundEffectConstants.CLICK);
                    }
                    View view3 = this.view;
                    // The selected flag belongs to the view; this listener only reads it and never
                    // sets it.
                    if (view3.isSelected()) {
                        int i2 = DeviceInfoFragment.companionValue;
                        deviceInfoFragment.loadLastBitmap();
                        ConnectViewModel connectViewModel = deviceInfoFragment.getConnectViewModel();
                        // Inside this branch the view is selected, so f is always 0.0f.
                        float f = !view3.isSelected() ? 1.0f : 0.0f;
                        connectViewModel.getClass();
                        MutableLiveData mutableLiveData2 = DeviceSettingsHelper.deviceInfoLiveData;
                        com.IxbeNex.MavCommand mavCommand = com.IxbeNex.DeviceSettings.powerSleep;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mavCommand, "power_sleep");
                        connectViewModel.sendPacket(40120, DeviceSettingsHelper.buildParamSet(f, mavCommand));
                        return;
                    }
                    Context requireContext = deviceInfoFragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    InviteConfirmDialog inviteConfirmDialog = new InviteConfirmDialog(requireContext);
                    inviteConfirmDialog.setTitle(R.string.txt_sleep);
                    String string = deviceInfoFragment.getString(R.string.txt_sleep_alert);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(com.zenlero.lib\u2026R.string.txt_sleep_alert)");
                    inviteConfirmDialog.setMessage(string);
                    // What happens on confirm is left to SleepConfirmCallback, which gets the
                    // fragment and this same view.
                    inviteConfirmDialog.callback = new SleepConfirmCallback(deviceInfoFragment, view3);
                    inviteConfirmDialog.show();
                    return;
                }
                return;
        }
    }

    /**
     * Arguments come as view, fragment, mode; only the sleep branch needs the view.
     */
    public DeviceInfoClickListener(View view, DeviceInfoFragment deviceInfoFragment, int i) {
        this.mode = i;
        this.view = view;
        this.fragment = deviceInfoFragment;
    }
}
