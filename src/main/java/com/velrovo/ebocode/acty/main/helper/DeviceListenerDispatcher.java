/*
 * Receives camera callbacks and forwards each one to the AudioDataListeners registered on the
 * wrapper found in DeviceHelper.devices under the callback's UDID. Only mode 0 routes anything;
 * other modes drop every callback except onDataSent, which logs message id 14. Each forward walks
 * the wrapper's listener list while holding its lock, so addListener, removeListener and reset on
 * that wrapper wait until the loop ends. Command callbacks reach listeners even for a robot at
 * state 0 or less, while the others skip such robots. A session result of 2 also restarts the
 * video and stream channel jobs.
 */
package com.velrovo.ebocode.acty.main.helper;

import callback.AudioDataListener;
import callback.DataCallback;
import com.velrovo.ebocode.camera.CameraChannel;
import com.velrovo.ebocode.camera.CameraSession;
import com.velrovo.ebocode.camera.tutk.AvChannelHelper;
import com.velrovo.ebocode.camera.tutk.ChannelState;
import com.velrovo.ebocode.camera.tutk.ConnectAvChannelContinuation;
import com.velrovo.ebocode.camera.tutk.RdtReadContinuation;
import coroutine.CoroutineLauncher;
import app.task.CoroutineUtils;
import app.util2.Logger2;

import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class DeviceListenerDispatcher extends DataCallback {
    /**
     * Routing switch read by every callback; DeviceHelper creates its dispatcher with 0.
     */
    public final int mode;

    public DeviceListenerDispatcher(int mode) {
        this.mode = mode;
    }

    /**
     * Forwarded without a state check, so listeners get commands even while the robot counts as
     * offline.
     */
    @Override // callback.DataCallback
    public final void onCommandReceived(String uDID, int type, int value, byte[] bArr) {
        switch (this.mode) {
            case 0:
                DeviceWrapInfo deviceWrapInfo = DeviceHelper.devices.get(uDID);
                if (deviceWrapInfo != null) {
                    ReentrantLock reentrantLock = deviceWrapInfo.lock;
                    reentrantLock.lock();
                    try {
                        Iterator it = deviceWrapInfo.listeners.iterator();
                        while (it.hasNext()) {
                            ((AudioDataListener) it.next()).onCommandReceived(uDID, type, value, bArr);
                        }
                        // Breaking out of the switch from inside try still runs the finally block,
                        // so the lock is released on every exit.
                        break;
                    } finally {
                        reentrantLock.unlock();
                    }
                }
                break;
        }
    }

    /**
     * Logs the result before the lookup, and logs the offline flag after it. Listeners are told
     * only while the robot's state is above 0.
     */
    @Override // callback.DataCallback
    public final void onChannelConnected(String uDID, int state) {
        switch (this.mode) {
            case 0:
                Logger2.log(6, "DeviceHelper", "connectAVChannelCallback:" + uDID + " - " + state);
                DeviceWrapInfo deviceWrapInfo = DeviceHelper.devices.get(uDID);
                if (deviceWrapInfo != null) {
                    Logger2.log(6, "DeviceHelper", "connectAVChannelCallback:" + deviceWrapInfo.isOffline());
                    if (!deviceWrapInfo.isOffline()) {
                        ReentrantLock reentrantLock = deviceWrapInfo.lock;
                        reentrantLock.lock();
                        try {
                            Iterator it = deviceWrapInfo.listeners.iterator();
                            while (it.hasNext()) {
                                ((AudioDataListener) it.next()).onChannelConnected(uDID, state);
                            }
                            break;
                        } finally {
                            reentrantLock.unlock();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Each listener receives the same byte array, in list order.
     */
    @Override // callback.DataCallback
    public final void dispatchData(String uDID, byte[] bArr) {
        switch (this.mode) {
            case 0:
                DeviceWrapInfo deviceWrapInfo = DeviceHelper.devices.get(uDID);
                if (deviceWrapInfo != null && !deviceWrapInfo.isOffline()) {
                    ReentrantLock reentrantLock = deviceWrapInfo.lock;
                    reentrantLock.lock();
                    try {
                        Iterator it = deviceWrapInfo.listeners.iterator();
                        while (it.hasNext()) {
                            ((AudioDataListener) it.next()).dispatchData(uDID, bArr);
                        }
                        break;
                    } finally {
                        reentrantLock.unlock();
                    }
                }
                break;
        }
    }

    @Override // callback.DataCallback
    public final void onStreamStopped(String uDID, int type, int value) {
        switch (this.mode) {
            case 0:
                DeviceWrapInfo deviceWrapInfo = DeviceHelper.devices.get(uDID);
                if (deviceWrapInfo != null && !deviceWrapInfo.isOffline()) {
                    ReentrantLock reentrantLock = deviceWrapInfo.lock;
                    reentrantLock.lock();
                    try {
                        Iterator it = deviceWrapInfo.listeners.iterator();
                        while (it.hasNext()) {
                            ((AudioDataListener) it.next()).onStreamStopped(uDID, type, value);
                        }
                        break;
                    } finally {
                        reentrantLock.unlock();
                    }
                }
                break;
        }
    }

    @Override // callback.DataCallback
    public final void onChannelConnectResult(String uDID, int state) {
        switch (this.mode) {
            case 0:
                DeviceWrapInfo deviceWrapInfo = DeviceHelper.devices.get(uDID);
                if (deviceWrapInfo != null && !deviceWrapInfo.isOffline()) {
                    ReentrantLock reentrantLock = deviceWrapInfo.lock;
                    reentrantLock.lock();
                    try {
                        Iterator it = deviceWrapInfo.listeners.iterator();
                        while (it.hasNext()) {
                            ((AudioDataListener) it.next()).onChannelConnectResult(uDID, state);
                        }
                        break;
                    } finally {
                        reentrantLock.unlock();
                    }
                }
                break;
        }
    }

    @Override // callback.DataCallback
    public final void onDataSent(String uDID, int msgId, int value, byte[] bArr) {
        switch (this.mode) {
            case 0:
                DeviceWrapInfo deviceWrapInfo = DeviceHelper.devices.get(uDID);
                if (deviceWrapInfo != null && !deviceWrapInfo.isOffline()) {
                    ReentrantLock reentrantLock = deviceWrapInfo.lock;
                    reentrantLock.lock();
                    try {
                        Iterator it = deviceWrapInfo.listeners.iterator();
                        while (it.hasNext()) {
                            ((AudioDataListener) it.next()).onDataSent(uDID, msgId, value, bArr);
                        }
                        break;
                    } finally {
                        reentrantLock.unlock();
                    }
                }
                break;
            // Outside mode 0, only message id 14 leaves a trace, in the log; nothing is forwarded.
            default:
                if (msgId == 14) {
                    Logger2.log(6, "SetWifiViewModel", "MAVLINK_MSG_ID_IPC_CHANGE_WIFI_REQUEST");
                    break;
                }
                break;
        }
    }

    /**
     * Listeners are told first, and the lock is released before any channel job starts, so those
     * launches never run while holding the wrapper lock.
     */
    @Override // callback.DataCallback
    public final void onSessionResult(String uDID, int state) {
        switch (this.mode) {
            case 0:
                Logger2.log(6, "DeviceHelper", "connectSessionCallback:" + uDID + " - " + state);
                DeviceWrapInfo deviceWrapInfo = DeviceHelper.devices.get(uDID);
                if (deviceWrapInfo != null && !deviceWrapInfo.isOffline()) {
                    ReentrantLock reentrantLock = deviceWrapInfo.lock;
                    reentrantLock.lock();
                    try {
                        Iterator it = deviceWrapInfo.listeners.iterator();
                        while (it.hasNext()) {
                            ((AudioDataListener) it.next()).onSessionResult(uDID, state);
                        }
                    } finally {
                        reentrantLock.unlock();
                    }
                    // Session established: restart the AV and RDT channel jobs
                    if (state == 2) {
                        // Values are read from the session at this moment, so the channel jobs use
                        // whatever UDID, account and password updateDevice last merged.
                        CameraChannel camera = deviceWrapInfo.info.getCamera();
                        if (camera != null) {
                            CameraSession session = camera.getSession();
                            AvChannelHelper videoChannel = session.getVideoChannel();
                            String deviceUID = session.deviceUid;
                            int speakerState = session.speakerState;
                            String viewAccount = session.viewAccount;
                            String viewPasswd = session.viewPassword;
                            videoChannel.uid = deviceUID;
                            // Any earlier video job scope is cancelled before a new IO scope
                            // replaces it, so each channel keeps only one job scope.
                            CoroutineScope previousJob = videoChannel.scope;
                            if (previousJob != null) {
                                CoroutineUtils.cancel(previousJob);
                            }
                            // The new scope is stored in videoChannel.scope inside the launch
                            // call, so the next result of 2 can cancel it.
                            CoroutineLauncher.launch(videoChannel.scope = CoroutineUtils.newScope(Dispatchers.getIO()), null,
                                    new ConnectAvChannelContinuation(videoChannel, speakerState, viewAccount, viewPasswd), 3);
                        }
                        CameraChannel camera2 = deviceWrapInfo.info.getCamera();
                        if (camera2 != null) {
                            CameraSession session2 = camera2.getSession();
                            int speakerState = session2.speakerState;
                            // The stream channel state gets the device UID and its own fresh
                            // scope, the same way the video channel did above.
                            ChannelState rdtChannel = session2.streamChannel.getValue();
                            String deviceUID = session2.deviceUid;
                            rdtChannel.deviceUid = deviceUID;
                            CoroutineScope previousJob = rdtChannel.scope;
                            if (previousJob != null) {
                                CoroutineUtils.cancel(previousJob);
                            }
                            CoroutineLauncher.launch(rdtChannel.scope = CoroutineUtils.newScope(Dispatchers.getIO()), null,
                                    new RdtReadContinuation(deviceUID, rdtChannel, speakerState), 3);
                        }
                    }
                }
                break;
        }
    }
}
