package com.velrovo.ebocode.acty.add;

import com.velrovo.ebocode.https.ServerApi;


import org.xutils.http.RequestParams;


/**
 * Runs one of two unrelated jobs chosen by mode. The four slots are cast per mode, so their order
 * and types must match the mode passed in.
 */
public final class Add2DispatchRunnable implements Runnable {
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object third;

    public Add2DispatchRunnable(Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public final int mode;

    @Override // java.lang.Runnable
    public final void run() {
        int currentMode = this.mode;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (currentMode) {
            // Mode 0 expects machine code, machine version, TUTK UID, then the presenter.
            case 0: {
                // binds the device to the account on the server
                String machineCode = (String) firstValue;
                String machineVersion = (String) secondValue;
                String tutkUid = (String) thirdValue;
                DeviceConnector qrCodePresenter = (DeviceConnector) fourthValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(machineCode, "$machineCode");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(machineVersion, "$machineVersion");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tutkUid, "$tutkUid");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qrCodePresenter, "this$0");
                BindingDeviceCallback callback = new BindingDeviceCallback(qrCodePresenter);
                String buildUrl = ServerApi.buildUrl("/api/v1/robots/", "superowner_binding/");
                RequestParams requestParams = new RequestParams(buildUrl);
                // e.g. machineCode is sent under "machine_code".
                requestParams.addBodyParameter("machine_code", machineCode);
                requestParams.addBodyParameter("machine_version", machineVersion);
                requestParams.addBodyParameter("tutk_uid", tutkUid);
                // The region is always sent as the fixed string "notDetermined".
                requestParams.addBodyParameter("tutk_server_region", "notDetermined");
                ServerApi.post(requestParams, callback);
                return;
            }
            // Other modes: a Google transport scheduling job was merged into this class by the
            // decompiler; no caller of the add flow uses it and the served transport library
            // schedules its own events.
            default:
                return;
        }
    }
}
