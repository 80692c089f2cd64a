/*
 * Handles the buttons of the Wi-Fi QR setup screen. Action 0 closes SetDeviceWifiQrAct; any other
 * action tells DeviceHelper that the device changed and sets the shared state to 1. Taps that
 * ClickThrottle reports as too rapid are ignored.
 */
package com.velrovo.ebocode.device.wifi;

import android.view.View;

import com.velrovo.ebocode.acty.main.helper.DeviceHelper;
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo;
import com.zenlero.lib.base.utils.ClickThrottle;

import ebo.app.LiveStates;

public final class SetDeviceWifiQrClickListener implements View.OnClickListener {
    /** 0 closes the screen, any other value reports the device and updates the state. */
    public final int action;
    public final SetDeviceWifiQrAct activity;

    public SetDeviceWifiQrClickListener(View view, SetDeviceWifiQrAct setDeviceWifiQrAct, int i) {
        this.action = i;
        this.activity = setDeviceWifiQrAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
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
                DeviceWrapInfo deviceWrapInfo = this.activity.getViewModel().deviceHelper;
                // When the view model has no device info, the notification is skipped, but the
                // state is still posted.
                if (deviceWrapInfo != null) {
                    DeviceHelper.notifyDeviceChange(deviceWrapInfo.info.getUDID());
                }
                // postValue delivers on the main thread later, so observers of stateLive see 1
                // only after this click returns.
                LiveStates.stateLive.postValue(1);
                return;
        }
    }
}
