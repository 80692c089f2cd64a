/*
 * Handles the two buttons of the fixed-sensitivity screen: action 0 closes it, and any other
 * action saves the chosen sensitivity. Both are skipped while ClickThrottle.isRapidClick() returns
 * true. Saving shows the loading dialog and installs a SensitivitySaveResultHandler as the view
 * model's resultCallback. It then sends a packet built by DeviceSettingsHelper.buildParamSet from
 * the doubled sensitivity and the DeviceSettings.securitySensitivity command.
 */
package com.velrovo.ebocode.device.security;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.velrovo.ebocode.device.DeviceSettingsHelper;
import com.velrovo.ebocode.device.security.viewModel.SecuritySensitivityViewModel;

public final class SecurityFixedSensitivityClickListener implements View.OnClickListener {
    public final SecurityFixedSensitivityAct activity;
    public final int action;

    public SecurityFixedSensitivityClickListener(View view, SecurityFixedSensitivityAct securityFixedSensitivityAct, int i) {
        this.action = i;
        this.activity = securityFixedSensitivityAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SecurityFixedSensitivityAct securityFixedSensitivityAct = this.activity;
        switch (i) {
            case 0:
                if (!com.zenlero.lib.base.utils.ClickThrottle.isRapidClick()) {
                    securityFixedSensitivityAct.finish();
                    return;
                }
                return;
            default:
                if (!com.zenlero.lib.base.utils.ClickThrottle.isRapidClick()) {
                    // The loading dialog is shown first, before the view model is fetched or the
                    // packet is built.
                    securityFixedSensitivityAct.getLoadingDialog().show();
                    SecuritySensitivityViewModel securitySensitivityViewModel = securityFixedSensitivityAct.viewModel.getValue();
                    // The stored sensitivity is doubled before sending, so a selection of 3 is
                    // sent as 6.
                    int sensitivityValue = securityFixedSensitivityAct.sensitivity * 2;
                    SensitivitySaveResultHandler sensitivitySaveResultHandler = new SensitivitySaveResultHandler(securityFixedSensitivityAct);
                    securitySensitivityViewModel.getClass();
                    // The callback is assigned before the send, so a result reported for this send
                    // goes to the handler built for this activity.
                    securitySensitivityViewModel.resultCallback = sensitivitySaveResultHandler;
                    MutableLiveData mutableLiveData = DeviceSettingsHelper.deviceInfoLiveData;
                    com.IxbeNex.MavCommand mavCommand = com.IxbeNex.DeviceSettings.securitySensitivity;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mavCommand, "security_fixed_sensitivity");
                    securitySensitivityViewModel.sendSensitivityData(DeviceSettingsHelper.buildParamSet(sensitivityValue, mavCommand));
                    return;
                }
                return;
        }
    }
}
