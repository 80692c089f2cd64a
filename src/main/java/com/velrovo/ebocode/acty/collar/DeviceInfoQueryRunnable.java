/*
 * Sends the robot id from the presenter's DeviceInfo, the value -1 and the collar's uniqueId to
 * ServerApi.reportEquipSupport. ConnectCatCollarPresenter$3$1 handles the reply.
 */
package com.velrovo.ebocode.acty.collar;

import com.velrovo.ebocode.bean.DeviceInfo;
import com.velrovo.ebocode.https.ServerApi;

public final class DeviceInfoQueryRunnable implements Runnable {
    public final ConnectCatCollarPresenter presenter;

    public DeviceInfoQueryRunnable(ConnectCatCollarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        ConnectCatCollarPresenter presenter = this.presenter;
        DeviceInfo info = presenter.deviceInfo;
        // With no DeviceInfo on the presenter, nothing is sent.
        if (info == null) {
            return;
        }

        String deviceKey = presenter.uniqueId;
        ConnectCatCollarPresenter$3$1 callback = new ConnectCatCollarPresenter$3$1(this);
        ServerApi.reportEquipSupport(info.getRobotId(), -1, deviceKey, callback);
    }
}
