/*
 * Carries out a confirmed unbind. Each branch disconnects the device's UDID through DeviceHelper
 * and then closes the activity. Type 0 casts the activity to EboSettingActivity and simply
 * finishes it. Any other type casts it to SuperInviteRemoveAct and sets RESULT_OK before
 * finishing. If the activity passed in does not match its type, the cast throws
 * ClassCastException.
 */
package com.velrovo.ebocode.device.settings;

import android.app.Activity;
import com.velrovo.ebocode.acty.main.helper.DeviceHelper;
import com.velrovo.ebocode.base.EboBaseActivity;
import com.velrovo.ebocode.bean.DeviceInfo;
import com.velrovo.ebocode.device.super_.SuperInviteRemoveAct;
import kotlin.jvm.internal.Intrinsics;

public final class UnbindDeviceAction {
    // 0 finishes the settings screen, any other value returns a result from the invite screen
    public final int type;
    public final DeviceInfo deviceInfo;
    public final EboBaseActivity activity;

    /**
     * The activity is held as its base type, and onConfirm casts it according to type.
     */
    public UnbindDeviceAction(DeviceInfo deviceInfo, EboBaseActivity eboBaseActivity, int i) {
        this.type = i;
        this.deviceInfo = deviceInfo;
        this.activity = eboBaseActivity;
    }

    public final void onConfirm() {
        EboBaseActivity eboBaseActivity = this.activity;
        DeviceInfo deviceInfo = this.deviceInfo;
        switch (this.type) {
            case 0:
                String str = DeviceHelper.lastUdid;
                String className2 = deviceInfo.getUDID();
                Intrinsics.checkNotNullExpressionValue(className2, "deviceInfo.udid");
                // The disconnect is keyed by this device's own UDID and runs before the activity
                // is closed.
                DeviceHelper.disconnectDevice(className2);
                ((EboSettingActivity) eboBaseActivity).finish();
                return;
            default:
                String str2 = DeviceHelper.lastUdid;
                String className3 = deviceInfo.getUDID();
                Intrinsics.checkNotNullExpressionValue(className3, "deviceInfo.udid");
                DeviceHelper.disconnectDevice(className3);
                SuperInviteRemoveAct superInviteRemoveAct = (SuperInviteRemoveAct) eboBaseActivity;
                // RESULT_OK tells the caller that removal went ahead.
                superInviteRemoveAct.setResult(Activity.RESULT_OK);
                // setResult comes before finish so that RESULT_OK is the result the caller
                // receives.
                superInviteRemoveAct.finish();
                return;
        }
    }
}
