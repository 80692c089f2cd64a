/*
 * Saves the presenter's DeviceInfo to the xUtils database on a worker thread, after stamping it
 * with the given robot id and speed level 1. If no row has the same udid, the presenter's object
 * is saved as is. Otherwise its fields are copied onto the stored row, which is saved instead.
 * doInBackground returns the tkid, and onSuccess logs success or failure from the saved flag.
 */
package com.velrovo.ebocode.acty.add;

import android.util.Log;

import com.velrovo.ebocode.bean.DeviceInfo;

import org.xutils.db.Selector;
import org.xutils.ex.DbException;

import app.util2.DbHolder;
import app.util2.DimensionUtils;
import app.util2.Logger2;
import app.util2.ThreadTask;

public final class SaveDeviceInfoTask extends ThreadTask {
    public final DeviceConnector presenter;
    public final int robotId;
    /**
     * Set in doInBackground and read in onSuccess, so it is volatile for visibility if the two run
     * on different threads. It stays false when the database throws.
     */
    private volatile boolean saved;

    public SaveDeviceInfoTask(DeviceConnector qrCodePresenter, int robotId) {
        super();
        this.presenter = qrCodePresenter;
        this.robotId = robotId;
    }

    @Override
    public final Object doInBackground() {
        // These values are written onto the presenter's shared DeviceInfo before the lookup, so
        // they remain in memory even if saving fails.
        this.presenter.deviceInfo.setRobotId(this.robotId);
        this.presenter.deviceInfo.setSpeedLevel(1);
        try {
            Selector selector = DbHolder.getDatabase().selector(DeviceInfo.class);
            // Rows are matched by udid. findFirst gives null when none exists, which selects the
            // insert path.
            selector.where("udid", "=", this.presenter.deviceInfo.getUDID());
            DeviceInfo deviceInfo = (DeviceInfo) selector.findFirst();
            if (deviceInfo == null) {
                Logger2.log(4, (String) this.presenter.tag, " receiveData  dataDeviceInfo==null");
                DbHolder.getDatabase().saveOrUpdate(this.presenter.deviceInfo);
            } else {
                Logger2.log(4, (String) this.presenter.tag, " receiveData  --dataDeviceInfo!=null");
                deviceInfo.setUserId(this.presenter.deviceInfo.getUserId());
                deviceInfo.setUDID(this.presenter.deviceInfo.getUDID());
                // On this update path, the password goes through DimensionUtils.convert before it
                // is stored, while the insert path above saves getPwd unchanged.
                deviceInfo.setPwd(DimensionUtils.convert(this.presenter.deviceInfo.getPwd()));
                deviceInfo.setAccount(this.presenter.deviceInfo.getAccount());
                deviceInfo.setIpv4Address(this.presenter.deviceInfo.getIpv4Address());
                deviceInfo.setMacAddress(this.presenter.deviceInfo.getMacAddress());
                deviceInfo.setWifiSsid(this.presenter.deviceInfo.getWifiSsid());
                deviceInfo.setVersionHardware(this.presenter.deviceInfo.getVersionHardware());
                deviceInfo.setVersionBle(this.presenter.deviceInfo.getVersionBle());
                deviceInfo.setVersionIpc(this.presenter.deviceInfo.getVersionIpc());
                deviceInfo.setVersionMcu(this.presenter.deviceInfo.getVersionMcu());
                deviceInfo.setMachineSnCode(this.presenter.deviceInfo.getMachineSnCode());
                deviceInfo.setMachineVersion(this.presenter.deviceInfo.getMachineVersion());
                // This copies the robot id set from the constructor argument at the start of
                // doInBackground.
                deviceInfo.setRobotId(this.presenter.deviceInfo.getRobotId());
                DbHolder.getDatabase().saveOrUpdate(deviceInfo);
            }
            this.saved = true;
        } catch (DbException e) {
            // Database errors are logged and swallowed; the tkid is still returned, so onSuccess
            // runs either way and reports the failure.
            e.printStackTrace();
            Logger2.log(6, (String) this.presenter.tag, " receiveData  --DbException:" + e.getMessage());
        }
        String tkid = this.presenter.deviceInfo.getTkid();
        // A null tkid throws here, in the background step, before onSuccess is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tkid, "mDeviceInfo.tkid");
        return tkid;
    }

    @Override
    public final void onSuccess(Object result) {
        String tkid = (String) result;
        // The flag, not the returned tkid, decides which line is logged, since the tkid comes back
        // whether the save worked or not.
        if (!this.saved) {
            Log.e((String) this.presenter.tag, "onSuccess: save failed " + tkid);
            return;
        }
        Log.i((String) this.presenter.tag, "onSuccess: 保存成功 " + tkid);
    }
}
