/*
 * Handles taps on the push settings screen: type 0 closes it, and any other code sends the chosen
 * push interval to the device. The send shows a loading dialog and registers a finish callback on
 * the view model before the request goes out. Both actions are skipped on a rapid repeat click.
 */
package com.velrovo.ebocode.device.security;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.velrovo.ebocode.device.DeviceSettingsHelper;
import com.velrovo.ebocode.device.security.viewModel.SecurityPushViewModel;
import com.zenlero.lib.base.utils.ClickThrottle;

public final class SecurityPushNotifyClickListener implements View.OnClickListener {
    public final int type;
    public final SecurityPushAct activity;

    public SecurityPushNotifyClickListener(View view, SecurityPushAct securityPushAct, int i) {
        this.type = i;
        this.activity = securityPushAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                this.activity.finish();
                return;
            default:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                this.activity.getLoadingDialog().show();
                SecurityPushAct securityPushAct = this.activity;
                SecurityPushViewModel value = securityPushAct.getViewModel();
                float f = securityPushAct.selectedPushTime;
                SecurityPushFinishCallback securityPushFinishCallback = new SecurityPushFinishCallback(securityPushAct);
                // Set before sendPushData, so the callback is already in place whenever the view
                // model reports the result.
                value.resultCallback = securityPushFinishCallback;
                com.IxbeNex.MavCommand mavCommand = com.IxbeNex.DeviceSettings.securityFixedNotifyInterval;
                // DeviceSettingsHelper packs the float interval and the command into one parameter
                // set, which is handed to the view model.
                value.sendPushData(DeviceSettingsHelper.buildParamSet(f, mavCommand));
                return;
        }
    }
}
