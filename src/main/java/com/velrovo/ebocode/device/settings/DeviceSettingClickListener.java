/*
 * Handles two clicks on the device settings screen, and which constructor built the listener picks
 * the branch. The button constructor sets type 0, which fills the activity's permission dialog
 * with an unbind warning naming the robot and shows it. The layout constructor sets type 1, which
 * starts SeAddSetWifiActivity in change-Wi-Fi mode for this device. Both branches do nothing when
 * ClickThrottle reports a rapid repeat click. Confirming the dialog is handed to a
 * CatCollarDialogCallback built with the same activity and device.
 */
package com.velrovo.ebocode.device.settings;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrovo.ebocode.acty.add.eboc.SeAddSetWifiActivity;
import com.velrovo.ebocode.bean.DeviceInfo;
import com.velrovo.ebocode.device.catCollar.CatCollarDialogCallback;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import kotlin.jvm.internal.Intrinsics;

import ebo.app.DeviceModels;

public final class DeviceSettingClickListener implements View.OnClickListener {
    // 0 asks to unbind the robot, 1 opens the Wi-Fi change screen
    public final int type;
    public final EboSettingActivity activity;
    public final DeviceInfo deviceInfo;

    /**
     * The button argument is not stored; only the activity and device are kept, and type is fixed
     * at 0.
     */
    public DeviceSettingClickListener(Button button, EboSettingActivity eboSettingActivity, DeviceInfo deviceInfo) {
        this.type = 0;
        this.activity = eboSettingActivity;
        this.deviceInfo = deviceInfo;
    }

    /**
     * The layout argument is not stored, and type is fixed at 1, so onClick takes the default
     * branch.
     */
    public DeviceSettingClickListener(ConstraintLayout constraintLayout, DeviceInfo deviceInfo, EboSettingActivity eboSettingActivity) {
        this.type = 1;
        this.deviceInfo = deviceInfo;
        this.activity = eboSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean z = false;
        switch (this.type) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    int i2 = EboSettingActivity.DEFAULT_VALUE;
                    EboSettingActivity eboSettingActivity = this.activity;
                    String string = eboSettingActivity.getString(R.string.txt_delete_robot_warning);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(com.zenlero.lib\u2026txt_delete_robot_warning)");
                    // String.format puts the robot name into the translated warning pattern.
                    String format = String.format(string, this.deviceInfo.getRobotName());
                    // The dialog is fetched from the activity each time, and its title, message
                    // and confirm listener are all set before show(), so it describes this device
                    // and acts on it.
                    eboSettingActivity.getPermissionDialog().setTitle(eboSettingActivity.getString(R.string.txt_unbind_robot));
                    eboSettingActivity.getPermissionDialog().setMessage(format);
                    eboSettingActivity.getPermissionDialog().setBtnOnListener(new CatCollarDialogCallback(eboSettingActivity, this.deviceInfo, 1));
                    eboSettingActivity.getPermissionDialog().show();
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    DeviceInfo deviceInfo = this.deviceInfo;
                    // Only device type id 1 gets SUPPORT_5G_WIFI false; every other id gets true,
                    // so a machine version that maps to 2 passes true.
                    if (DeviceModels.getDeviceTypeId(deviceInfo.getMachineVersion()) != 1) {
                        z = true;
                    }
                    Intent intent = new Intent(this.activity, SeAddSetWifiActivity.class);
                    intent.putExtra("SUPPORT_5G_WIFI", z);
                    // CHANGE_WIFI and the device UDID go along as extras, and the result comes
                    // back to the activity's onActivityResult under request code 6.
                    intent.putExtra("CHANGE_WIFI", true);
                    intent.putExtra("uid", deviceInfo.getUDID());
                    this.activity.startActivityForResult(intent, 6);
                    return;
                }
                return;
        }
    }
}
