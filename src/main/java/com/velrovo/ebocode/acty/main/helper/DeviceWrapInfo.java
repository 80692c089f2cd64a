/*
 * Pairs one robot's DeviceInfo with its connection DeviceStatus, a lock, and the list of
 * AudioDataListeners that DeviceListenerDispatcher feeds. The state number in the status drives
 * the derived checks: 0 or less is offline, 4 is streaming on new firmware, and 5 is reconnecting.
 * Permission checks map feature codes to bit flags in DeviceInfo.permission, and a super owner is
 * allowed everything. reset returns the status to state 0, clears its LiveData and drops every
 * listener; addListener, removeListener and reset all take the lock.
 */
package com.velrovo.ebocode.acty.main.helper;

import ebo.app.DeviceModels;
import callback.AudioDataListener;
import callback.DataCallback;
import com.velrovo.ebocode.bean.DeviceInfo;
import com.velrovo.ebocode.device.invite.InviteHelper;
import app.util2.VersionUtils;
import com.velrovo.ebocode.acty.main.home.DeviceTypeListProvider;
import com.velrovo.ebocode.device.DeviceInfoItem;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public final class DeviceWrapInfo {
    public final DeviceInfo info;
    public final DeviceStatus status;
    public final ReentrantLock lock;
    /**
     * Raw list of AudioDataListener, guarded by lock for each add, remove, clear and dispatch
     * loop.
     */
    public final ArrayList listeners;
    /**
     * Computed by SessionIdProvider on the first getScope call and fixed from then on for this
     * wrapper.
     */
    public final Lazy<Long> lazyScope;

    /** A wrapper with a fresh DeviceInfo and DeviceStatus. */
    public DeviceWrapInfo() {
        this(null, 3);
    }

    /**
     * The no-argument form passes 3, setting both bits; updateDevice passes 2 to wrap its own
     * DeviceInfo with a new status. Without bit 2 the status is null, so isOffline, reset and
     * hashCode would then throw a NullPointerException.
     */
    public DeviceWrapInfo(DeviceInfo deviceInfo, int mask) {
        // Bit 1 of the mask supplies a fresh DeviceInfo, bit 2 a fresh DeviceStatus
        if ((mask & 1) != 0) {
            deviceInfo = new DeviceInfo();
        }
        DeviceStatus deviceStatus;
        if ((mask & 2) != 0) {
            deviceStatus = new DeviceStatus();
        } else {
            deviceStatus = null;
        }
        this.info = deviceInfo;
        this.status = deviceStatus;
        this.lock = new ReentrantLock();
        this.listeners = new ArrayList();
        this.lazyScope = LazyKt.lazy(new SessionIdProvider(this));
    }

    /** Stable id of this wrapper, used as the pager item id of its card. */
    public final long getScope() {
        return lazyScope.getValue();
    }

    public final DeviceInfo getDeviceInfo() {
        return info;
    }

    /** The menu rows every robot card starts with. */
    public static List<DeviceInfoItem> defaultDeviceItems() {
        return DeviceTypeListProvider.INSTANCE.invoke();
    }

    /** Rows added to every model's default rows; the model-specific ones are added by the card. */
    public static List<DeviceInfoItem> defaultCommonItems() {
        return Collections.emptyList();
    }

    /**
     * Duplicates are skipped using contains, which relies on the listener's equals, so a listener
     * added twice is still called only once per event.
     */
    public final void addListener(AudioDataListener listener) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        ArrayList list = this.listeners;
        try {
            if (!list.contains(listener)) {
                list.add(listener);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * True only for device type 3 or higher with permission flag 32 and an IPC firmware of v1.3.0
     * or later. For example, type 3 with flag 32 and v1.2.9 gives false.
     */
    public final boolean canUseIpc() {
        if (hasNewFirmware()) {
            DeviceInfo info = this.info;
            if (InviteHelper.hasPermission(info.permission, 32) && VersionUtils.compareFirmwareVersion(info.getVersionIpc(), "v1.3.0") >= 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasNewFirmware() {
        int deviceTypeId = DeviceModels.getDeviceTypeId(this.info.getMachineVersion());
        return deviceTypeId >= 3;
    }

    public final int getDeviceType() {
        return DeviceModels.getDeviceTypeId(this.info.getMachineVersion());
    }

    /**
     * Maps feature codes to flags: 2 to 8, 3 to 32, 4 to 64, 7 to 16, 9 to 128 and 10 to 256,
     * while 11 and 12 are always allowed. Any other code is allowed only on device types below 3,
     * so code 5 on type 3 without a super owner gives false.
     */
    public final boolean hasPermission(int permission) {
        boolean granted;
        if (isSuperOwner()) {
            return true;
        }
        DeviceInfo deviceInfo = this.info;

        switch (permission) {
            case 2:
                granted = InviteHelper.hasPermission(deviceInfo.permission, 8);
                break;
            case 3:
                granted = InviteHelper.hasPermission(deviceInfo.permission, 32);
                break;
            case 4:
                granted = InviteHelper.hasPermission(deviceInfo.permission, 64);
                break;
            default:
                switch (permission) {
                    case 7:
                        granted = InviteHelper.hasPermission(deviceInfo.permission, 16);
                        break;
                    case 9:
                        granted = InviteHelper.hasPermission(deviceInfo.permission, 128);
                        break;
                    case 10:
                        granted = InviteHelper.hasPermission(deviceInfo.permission, 256);
                        break;
                    case 11:
                    case 12:
                        granted = true;
                        break;
                    default:
                        if (hasNewFirmware()) {
                            return false;
                        }
                    granted = true;
                    break;
                }
        }
        return granted;
    }

    public final boolean isEffective() {
        return this.info.isEffective();
    }

    /**
     * State 0 or below counts as offline; DeviceHelper.connectDevice launches a connect only for
     * such a robot.
     */
    public final boolean isOffline() {
        return this.status.state <= 0;
    }

    public final boolean isStreaming() {
        return hasNewFirmware() && this.status.state == 4;
    }

    public final boolean isReconnecting() {
        return this.status.state == 5;
    }

    public final boolean isSuperOwner() {
        return this.info.isSuperOwner();
    }

    /**
     * setState(0) posts through a main-thread job, and only if the state changed. needUpdateLive
     * is posted only when its status was not already 0.
     */
    public final void reset() {
        DeviceStatus deviceStatus = this.status;
        deviceStatus.connectStage = 0;
        deviceStatus.lastStage = -1;
        deviceStatus.setState(0);
        deviceStatus.errorLive.postValue(null);
        deviceStatus.resultLive.postValue(null);
        deviceStatus.sessionLive.postValue(Boolean.FALSE);
        deviceStatus.messageLive.postValue(null);
        deviceStatus.connectStageLive.postValue(null);
        NeedUpdate needUpdate = deviceStatus.needUpdate;
        if (needUpdate.status != 0) {
            needUpdate.status = 0;
            deviceStatus.needUpdateLive.postValue(needUpdate);
        }
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.listeners.clear();
        } finally {
            reentrantLock.unlock();
        }
    }

    public final void removeListener(DataCallback listener) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.listeners.remove(listener);
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Compares only info and status; the lock, listener list and lazy id are ignored. DeviceStatus
     * keeps Object's equals, so two wrappers are equal only when they share one status object and
     * have equal infos.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceWrapInfo)) {
            return false;
        }
        DeviceWrapInfo wrapInfo = (DeviceWrapInfo) obj;
        if (!Objects.equals(this.info, wrapInfo.info)) {
            return false;
        }
        if (!Objects.equals(this.status, wrapInfo.status)) {
            return false;
        }
        return true;
    }

    /**
     * Consistent with equals: the info hash times 31, plus the status hash.
     */
    @Override
    public final int hashCode() {
        return this.status.hashCode() + (this.info.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DeviceWrapInfo(deviceInfo=" + this.info + ", deviceStatus=" + this.status + ")";
    }
}
