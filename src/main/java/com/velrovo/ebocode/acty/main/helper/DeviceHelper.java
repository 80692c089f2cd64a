/*
 * Keeps the app-wide registry of robots keyed by UDID and the one currently selected, and
 * publishes the list and the selected entry through LiveData. connectDevice launches a connect job
 * on a lazily built background scope, but only for an effective robot whose state is 0 or less.
 * disconnectDevice launches a release job, drops the entry and republishes the list. updateDevice
 * merges fresh server data into an existing wrapper, so that wrapper's status and listeners stay
 * in place. reset unregisters the dispatcher and clears all of this state.
 */
package com.velrovo.ebocode.acty.main.helper;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import ebo.app.PushTokenStore;
import callback.AudioDataListener;
import com.velrovo.ebocode.bean.DeviceInfo;
import com.velrovo.ebocode.camera.CameraChannel;
import com.velrovo.ebocode.camera.CameraSession;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ToastUtils;
import coroutine.CoroutineLauncher;
import app.util2.Logger2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public abstract class DeviceHelper {
    /**
     * The selected robot; disconnectCurrentDevice and getDeviceInfo read it, and reset sets it
     * back to null.
     */
    public static DeviceWrapInfo currentDevice;
    /**
     * Told of each robot a connection starts for (ConnectViewModel's ConnectSessionStarter), or
     * given null when connectDevice starts nothing.
     */
    public static Function1<DeviceWrapInfo, Unit> pendingCallback;
    /**
     * Single dispatcher in mode 0 that passes camera callbacks on to the listeners of the matching
     * wrapper in devices; reset removes it from CameraChannel.
     */
    public static final DeviceListenerDispatcher listener;
    public static boolean initialized = false;
    public static boolean connecting = false;
    /**
     * Fallback key used by refreshDeviceList when the key-value store returns null for the last
     * connected robot.
     */
    public static String lastUdid = "";
    /**
     * Registry keyed by UDID. ArrayMap keeps its entries ordered by key hash, so the index that
     * notifyDeviceChange posts is a position in this map, not an insertion order.
     */
    public static final ArrayMap<String, DeviceWrapInfo> devices = new ArrayMap<>();
    public static final MutableLiveData<Collection<DeviceWrapInfo>> deviceListLive = new MutableLiveData<>();
    /**
     * Pairs of map index and wrapper for the robot to show; reset posts null here.
     */
    public static final MutableLiveData<Pair<Integer, DeviceWrapInfo>> deviceChangeLive = new MutableLiveData<>();
    /**
     * Background scope created on first use by BackgroundScopeProvider and shared by the connect
     * and release jobs.
     */
    public static final Lazy<CoroutineScope> scopeHolder = LazyKt.lazy(BackgroundScopeProvider.INSTANCE);

    static {
        listener = new DeviceListenerDispatcher(0);
    }

    /**
     * If the selected robot's state is above 0, closes its camera and tells each listener, under
     * the wrapper lock, that the session ended with result -101. The wrapper is then reset whether
     * it was online or not.
     */
    public static void disconnectCurrentDevice() {
        DeviceWrapInfo deviceWrapInfo = currentDevice;
        if (deviceWrapInfo != null) {
            if (!deviceWrapInfo.isOffline()) {
                DeviceInfo deviceInfo = deviceWrapInfo.info;
                deviceInfo.getCamera().disconnect();
                ReentrantLock reentrantLock = deviceWrapInfo.lock;
                reentrantLock.lock();
                try {
                    Iterator it = deviceWrapInfo.listeners.iterator();
                    while (it.hasNext()) {
                        ((AudioDataListener) it.next()).onSessionResult(deviceInfo.getUDID(), -101);
                    }
                } finally {
                    reentrantLock.unlock();
                }
            }
            // reset also empties the listener list, so the listeners must be notified before this
            // call or they would never hear of the disconnect.
            deviceWrapInfo.reset();
        }
    }

    /**
     * Posts the map's values first, then selects the last connected robot from the key-value
     * store, falling back to lastUdid. Nothing is selected when the map is empty.
     */
    public static void refreshDeviceList() {
        deviceListLive.postValue(devices.values());
        if (!devices.isEmpty()) {
            String string = PushTokenStore.kv.decodeString("last_connected_device_key");
            notifyDeviceChange(string == null ? lastUdid : string);
        }
    }

    /**
     * An unknown key falls back to index 0: with keys A and B and str absent, the first map entry
     * is used. The pair is posted only if that robot is effective, so a non-effective fallback
     * posts nothing.
     */
    public static void notifyDeviceChange(String str) {
        ArrayMap<String, DeviceWrapInfo> arrayMap = devices;
        if (!arrayMap.isEmpty()) {
            int index = arrayMap.indexOfKey(str);
            if (index < 0) {
                index = 0;
            }
            Logger2.log(6, "DeviceHelper", "notifyDeviceChange: " + index);
            DeviceWrapInfo valueAt = arrayMap.valueAt(index);
            if (valueAt.isEffective()) {
                deviceChangeLive.postValue(new Pair<>(Integer.valueOf(index), valueAt));
            }
        }
    }

    /**
     * Returns true only when a connect job was launched. Every other path invokes pendingCallback
     * with null and returns false: an unknown uid, a robot that is not effective (which also shows
     * a toast), or a robot whose state is already above 0.
     */
    public static boolean connectDevice(String uid) {
        Logger2.log(6, "DeviceHelper", "connectDevice uid:".concat(uid));
        DeviceWrapInfo it = devices.get(uid);
        if (it != null) {
            Logger2.log(6, "DeviceHelper", "connectDevice deviceStatus: " + it.status.state);
            if (it.isEffective()) {
                if (it.isOffline()) {
                    CoroutineLauncher.launch(scopeHolder.getValue(), Dispatchers.getIO(), new ConnectCameraAction(it), 2);
                    return true;
                }
                Logger2.log(6, "DeviceHelper", "connectDevice it.isOffline() = false");
            } else {
                ToastUtils.showToast(R.string.txt_invalid);
            }
        }
        Function1<DeviceWrapInfo, Unit> callback = pendingCallback;
        if (callback != null) {
            callback.invoke(null);
        }
        return false;
    }

    /**
     * The release job is launched before the entry is removed, and the list is republished even
     * when uid was not registered.
     */
    public static void disconnectDevice(String uid) {
        Logger2.log(6, "DeviceHelper", "disconnectDevice:".concat(uid));
        DeviceWrapInfo deviceWrapInfo = devices.get(uid);
        if (deviceWrapInfo != null) {
            stopDeviceSession(deviceWrapInfo);
        }
        devices.remove(uid);
        refreshDeviceList();
    }

    /**
     * Returns at once; the camera release runs later on the IO dispatcher in the shared scope.
     */
    public static void stopDeviceSession(DeviceWrapInfo deviceWrapInfo) {
        CoroutineLauncher.launch(scopeHolder.getValue(), Dispatchers.getIO(), new ReleaseCameraAction(deviceWrapInfo), 2);
    }

    /**
     * Answers only for the selected robot: any other UDID, or no selection at all, gives null.
     */
    public static DeviceInfo getDeviceInfo(String uDID) {
        DeviceWrapInfo deviceWrapInfo = currentDevice;
        if (deviceWrapInfo != null) {
            DeviceInfo deviceInfo = deviceWrapInfo.info;
            if (deviceInfo != null && Objects.equals(deviceInfo.getUDID(), uDID)) {
                return deviceInfo;
            }
        }
        return null;
    }

    /**
     * Copies fields into the existing DeviceInfo instead of replacing the wrapper, so its status,
     * lock and listeners persist. An unknown UDID yields a new wrapper with a fresh status, built
     * with mask 2, that is not added to devices.
     */
    public static DeviceWrapInfo updateDevice(DeviceInfo deviceInfo) {
        DeviceWrapInfo deviceWrapInfo = devices.get(deviceInfo.getUDID());
        if (deviceWrapInfo != null) {
            DeviceInfo current = deviceWrapInfo.info;
            current.setEffective(deviceInfo.isEffective());
            current.setPicture(deviceInfo.getPicture());
            current.robotId = deviceInfo.robotId;
            current.setRobotName(deviceInfo.getRobotName());
            current.setMachineSnCode(deviceInfo.getMachineSnCode());
            current.setMachineVersion(deviceInfo.getMachineVersion());
            current.setSuperOwner(deviceInfo.isSuperOwner());
            current.permission = deviceInfo.permission;
            current.setAccount(deviceInfo.getAccount());
            current.setUDID(deviceInfo.getUDID());
            current.setPwd(deviceInfo.getPwd());
            current.setUserId(deviceInfo.getUserId());
            current.setEffective(deviceInfo.isEffective());
            // Camera details are merged only for effective robots. A missing camera is adopted as
            // it is; otherwise the incoming values are copied into the existing CameraChannel and
            // its CameraSession, so both objects stay in place.
            if (current.isEffective()) {
                if (current.getCamera() == null) {
                    current.setCamera(deviceInfo.getCamera());
                } else {
                    CameraChannel camera = current.getCamera();
                    CameraChannel camera2 = deviceInfo.getCamera();
                    if (camera2 != null) {
                        camera.deviceUid = camera2.deviceUid;
                        camera.viewAccount = camera2.viewAccount;
                        camera.viewPassword = camera2.viewPassword;
                        camera.channelIndex = camera2.channelIndex;
                        CameraSession session = camera.getSession();
                        String str = camera.deviceUid;
                        String str2 = camera.viewPassword;
                        String str3 = camera.viewAccount;
                        int channelIndex = camera.channelIndex;
                        Logger2.log(4, "CameraControl", session.deviceUid + "   setCameraControl  : uid:" + str);
                        session.deviceUid = str;
                        session.viewPassword = str2;
                        session.viewAccount = str3;
                        // The channel index is stored as the session's viewMode.
                        session.viewMode = channelIndex;
                    }
                }
            }
            current.mAdminInfo = deviceInfo.mAdminInfo;
            current.mShareLimitInfo = deviceInfo.mShareLimitInfo;
            // Each merge into a known wrapper posts true on sessionLive.
            deviceWrapInfo.status.sessionLive.postValue(Boolean.TRUE);
            return deviceWrapInfo;
        }
        return new DeviceWrapInfo(deviceInfo, 2);
    }

    /**
     * The map is cleared before disconnecting. disconnectCurrentDevice still works because it
     * reads currentDevice, which is set to null only afterwards.
     */
    public static void reset() {
        initialized = false;
        CameraChannel.removeListener(listener);
        deviceChangeLive.postValue(null);
        devices.clear();
        disconnectCurrentDevice();
        currentDevice = null;
        pendingCallback = null;
    }
}
