/*
 * Checks the server's newest FirmwareVersion against the device and updates the connection's
 * needUpdate flag. currentVersion is compared with the fetched firmwareVersion and latestVersion
 * with the fetched ipcVersion. A LiveData post happens only when the flag changes, and a failure
 * leaves the flag as it was.
 */
package com.velrovo.ebocode.acty.main;

import app.util2.Logger2;
import app.util2.VersionUtils;

import com.velrovo.ebocode.acty.main.helper.DeviceStatus;
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo;
import com.velrovo.ebocode.acty.main.helper.NeedUpdate;
import com.velrovo.ebocode.device.FirmwareVersion;
import com.velrovo.ebocode.device.UpdateCallback;

public final class FirmwareVersionCallback implements UpdateCallback {
    public final String currentVersion;
    public final String latestVersion;
    public final ConnectViewModel viewModel;

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(Object result) {
        FirmwareVersion firmwareVersion = (FirmwareVersion)result;
        boolean needUpdate = true;
        Logger2.println(6, "ConnectViewModel", "getNewFirmwareVersion: " + firmwareVersion);
        int cmpFirmware = VersionUtils.compareFirmwareVersion(this.currentVersion, firmwareVersion.firmwareVersion);
        int cmpIpc = VersionUtils.compareFirmwareVersion(this.latestVersion, firmwareVersion.ipcVersion);
        // No update only when both comparisons are non-negative. For example, an equal firmware
        // but a negative IPC result keeps needUpdate true.
        if (cmpFirmware >= 0 && cmpIpc >= 0) {
            needUpdate = false;
        }

        DeviceWrapInfo wrapInfo = this.viewModel.connection;
        if (wrapInfo != null) {
            DeviceStatus status = wrapInfo.status;
            if (status != null) {
                NeedUpdate needUpdateState = status.needUpdate;
                // The same NeedUpdate object is changed and posted again, and equal values are not
                // reposted, so observers are told only of real changes.
                if (needUpdateState.needUpdate != needUpdate) {
                    needUpdateState.needUpdate = needUpdate;
                    status.needUpdateLive.postValue(needUpdateState);
                }
            }
        }

    }

    public FirmwareVersionCallback(String currentVersion, String latestVersion, ConnectViewModel viewModel) {
        this.currentVersion = currentVersion;
        this.latestVersion = latestVersion;
        this.viewModel = viewModel;
    }
}
