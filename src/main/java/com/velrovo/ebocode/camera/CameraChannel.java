/*
 * Wraps one camera connection, identified by device UID, view account, password and channel index,
 * and builds its CameraSession on the first getSession call. Instance methods fetch that session
 * and hand work to its parts. IO-control commands and the audio and video receive jobs go to the
 * AvChannelHelper, frame sends run as coroutines on the stream channel's scope, and disconnect
 * runs a DisconnectTask on the IO dispatcher. The synchronized lists, the status listeners, the
 * SDK init counter and the notify methods are static and shared by every instance; the notify
 * methods pass codes on to AppHelper. Loading the class logs the IOTC, AV and RDT version strings
 * once.
 */
package com.velrovo.ebocode.camera;

import com.velrovo.ebocode.camera.tutk.AudioPlayer;
import com.velrovo.ebocode.camera.tutk.AudioReceiveCoroutine;
import com.velrovo.ebocode.camera.tutk.AvChannelHelper;
import com.velrovo.ebocode.camera.tutk.ChannelState;
import com.velrovo.ebocode.camera.tutk.RdtSendCoroutine;
import com.velrovo.ebocode.camera.tutk.TrackChannelHelper;
import com.velrovo.ebocode.camera.tutk.VideoReceiveTask;
import com.tutk.IOTC.AVAPIs;
import com.tutk.IOTC.IOTCAPIs;
import com.tutk.IOTC.RDTAPIs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.stream.PacketQueue;
import callback.BaseCallback;
import callback.DataCallback;
import command.CommandUtils;
import app.util.AppHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import app.util2.Logger2;
import util.DelayUtils;

public final class CameraChannel {
    public static final AppHelper appHelper = new AppHelper();
    public static volatile int openCount = 0;
    /**
     * These lists are wrapped by Collections.synchronizedList, so single calls are locked, but
     * iterating over one needs a synchronized block on that list.
     */
    public static final List pendingFrames = Collections.synchronizedList(new ArrayList<>());
    public static final List pendingAudio = Collections.synchronizedList(new ArrayList<>());
    public static final List<DataCallback> videoBuffers = Collections.synchronizedList(new ArrayList<>());
    public static final List audioBuffers = Collections.synchronizedList(new ArrayList());
    public static final List commandQueue = Collections.synchronizedList(new ArrayList());
    /**
     * Status listeners (the live screen's LiveViewModelHolder), told the talk channel's state by
     * notifyLiveStatus.
     */
    public static final List<BaseCallback> statusListeners = Collections.synchronizedList(new ArrayList<>());
    /**
     * The P2P SDK (IOTC, AV, RDT) is set up once per process: login/SplashActivity counts a
     * successful set-up in initCount, under initLock.
     */
    public static final Object initLock = new Object();
    public static int initCount = 0;

    public String deviceUid;
    public String viewAccount;
    public String viewPassword;
    public int channelIndex;
    /**
     * Built on the first getSession call and reused afterwards. Kotlin's default lazy is
     * synchronized, so concurrent first calls still create only one session.
     */
    private final Lazy<CameraSession> sessionLazy;
    /**
     * Starts true in the constructor. disconnect only proceeds once other code has set this to
     * false, and it sets it back to true before launching teardown.
     */
    public volatile boolean disconnected;

    static {
        // Runs once when the class loads and logs the three SDK version strings at level 6.
        String vC = IOTCAPIs.IOTC_Get_Version_String();
        String vA = AVAPIs.avGetAVApiVersionString();
        String vR = RDTAPIs.RDT_GetRDTApiVersionString();
        Logger2.log(6, "IOCamera", "iOTCAPIsVersion: " + vC + " ,aVApiVersion:" + vA + " ,rdtApiVersion:" + vR);
    }

    public CameraChannel(String uid, String account, String password, int channel) {
        deviceUid = uid;
        viewAccount = account;
        viewPassword = password;
        channelIndex = channel;
        disconnected = true;
        // The factory is given this channel rather than copies of its values, so whatever it reads
        // comes from the fields at the first getSession call, not at construction.
        sessionLazy = LazyKt.lazy(new CameraConfigFactory(this));
    }

    public final CameraSession getSession() {
        return sessionLazy.getValue();
    }

    /** Registers a listener of every robot's link events; false if it was registered already. */
    public static boolean addListener(DataCallback listener) {
        return AppHelper.addListener(listener);
    }

    public static boolean removeListener(DataCallback listener) {
        return AppHelper.removeListener(listener);
    }

    public static boolean removeDataListener(DataCallback listener) {
        return AppHelper.removeListener(listener);
    }

    /** AV channel 0 connect result: 4 = connected, negative = error code. */
    public static void notifyListenersC(int code, String udid) {
        AppHelper.notifyStarted(code, udid);
    }

    /** RDT channel connect result: 4 = created, negative = error code. */
    public static void notifyListenersF(int code, String udid) {
        AppHelper.notifyStopped(code, udid);
    }

    /** P2P session state: 1 = connecting, 2 = connected, negative = error code. */
    public static void notifyListenersG(int code, String udid) {
        AppHelper.notifyFailed(code, udid);
    }

    /** State of the talk (speaker) channel for the status listeners. */
    public static void notifyLiveStatus(String udid, int code) {
        AppHelper.dispatchStatus(udid, code);
    }

    public void disconnect() {
        // Logs before the check, so repeated calls show up even when they return early.
        Logger2.log(6, "AvChannelHelper", "disconnect" + this + "  " + disconnected);
        if (disconnected) {
            return;
        }

        // Set before launching, so a second call returns at the check above instead of starting
        // another DisconnectTask. Teardown runs in GlobalScope on the IO dispatcher and is not
        // tied to the caller's lifecycle.
        disconnected = true;
        CameraSession session = getSession();
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DisconnectTask(session));
    }

    public void sendAvData(int commandType, byte[] payload) {
        // Passes commandType and payload unchanged to the video channel's sendIoCtrl; this method
        // does not check whether the channel is open.
        getSession().getVideoChannel().sendIoCtrl(commandType, payload);
    }

    public void sendFrame(int channel, byte[] data) {
        CameraSession session = getSession();
        // Frames are sent through a RdtSendCoroutine on the lazyScope of the session's streamChannel
        // ChannelState.
        ChannelState tutkHandler = session.streamChannel.getValue();
        // Each call launches its own coroutine, so this code does not guarantee that frames sent
        // in quick succession go out in call order.
        BuildersKt.launch(tutkHandler.lazyScope.getValue(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RdtSendCoroutine(channel, tutkHandler, data));
    }

    public void stopVideo() {
        AvChannelHelper avHelper = getSession().getVideoChannel();
        // Works under the AvChannelHelper lock and only when avIndex >= 0 and receiving is false.
        // It sets receiving, cancels any earlier receiveJob, then starts a
        // VideoReceiveTask. With a null scope, receiveJob becomes null while receiving stays true.
        synchronized (avHelper) {
            if (avHelper.avIndex >= 0 && !avHelper.receiving) {
                avHelper.receiving = true;
                Job receiveJob = avHelper.receiveJob;
                Job noJob = null;
                if (receiveJob != null) {
                    // Cancelling the earlier job first keeps at most one VideoReceiveTask tracked
                    // in receiveJob.
                    receiveJob.cancel(null);
                }
                CoroutineScope scope = avHelper.scope;
                avHelper.receiveJob = scope != null
                        ? BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new VideoReceiveTask(avHelper))
                        : noJob;
            }
        }
    }

    public void setAudioEnabled(boolean enable) {
        CameraSession session = getSession();
        AvChannelHelper avHelper = session.getVideoChannel();
        // Starts an AudioReceiveCoroutine only once: sending must be false and avIndex >= 0. The enable value
        // does not affect this step.
        if (avHelper.avIndex >= 0 && !avHelper.sending) {
            // Set before launching so later calls skip this block. Only stopRecording clears
            // sending and sendJob again, which lets a new AudioReceiveCoroutine start.
            avHelper.sending = true;
            CoroutineScope scope = avHelper.scope;
            avHelper.sendJob = scope != null
                    ? BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AudioReceiveCoroutine(avHelper))
                    : null;
        }
        // Runs on every call: started follows enable, and any packets already queued in the
        // decoder are dropped.
        AudioPlayer audioPlayer = session.getVideoChannel().audioPlayer.getValue();
        audioPlayer.started = enable;
        PacketQueue packetQueue = audioPlayer.decoder;
        if (packetQueue != null) {
            packetQueue.clear();
        }
    }

    public void requestStatus() {
        CameraSession session = getSession();
        // viewMode 10 picks a different IO-control code. Both branches send the same
        // DelayUtils.buildPayload(3, 1) payload.
        if (session.viewMode == 10) {
            session.getVideoChannel().sendIoCtrl(39206, DelayUtils.buildPayload(3, 1));
        } else {
            session.getVideoChannel().sendIoCtrl(39185, DelayUtils.buildPayload(3, 1));
        }
    }

    public void sendCommand(int command) {
        CameraSession session = getSession();
        // In viewMode 10, exactly one code is sent, chosen by whether openTrackChannel returns
        // true. The command value goes out encoded by Packet.intToByteArray_Little, and the method
        // returns.
        if (session.viewMode == 10) {
            String deviceUid = session.deviceUid;
            if (!session.recordChannel.getValue().openTrackChannel(session.speakerState, deviceUid, session.viewAccount, session.viewPassword)) {
                session.getVideoChannel().sendIoCtrl(39200, com.tutk.IOTC.Packet.intToByteArray_Little(command));
                return;
            } else {
                session.getVideoChannel().sendIoCtrl(39204, com.tutk.IOTC.Packet.intToByteArray_Little(command));
                return;
            }
        }
        // Outside viewMode 10, the command argument is not used. A fixed payload goes out first,
        // and a second code follows only when openTrackChannel returns false.
        session.getVideoChannel().sendIoCtrl(39184, DelayUtils.buildPayload(3, 1));
        String deviceUid = session.deviceUid;
        if (!session.recordChannel.getValue().openTrackChannel(session.speakerState, deviceUid, session.viewAccount, session.viewPassword)) {
            session.getVideoChannel().sendIoCtrl(39192, DelayUtils.buildPayload(3, 1));
        }
    }

    public void stopPlayback() {
        AvChannelHelper avHelper = getSession().getVideoChannel();
        // Holds the same lock as stopVideo, so clearing receiving and cancelling receiveJob cannot
        // interleave with a start. Once receiving is false, the next stopVideo call can start a
        // new task.
        synchronized (avHelper) {
            avHelper.receiving = false;
            avHelper.sendIoCtrl(767, CommandUtils.defaultPayload());
            Job receiveJob = avHelper.receiveJob;
            if (receiveJob != null) {
                receiveJob.cancel(null);
            }
        }
    }

    public void stopRecording() {
        AvChannelHelper avHelper = getSession().getVideoChannel();
        // The stop command and the audio player stop run only while sending is set. The job cancel
        // and flag reset below always run, so a second call only repeats the reset.
        if (avHelper.sending) {
            avHelper.sendIoCtrl(769, CommandUtils.defaultPayload());
            avHelper.audioPlayer.getValue().stop();
        }
        Job sendJob = avHelper.sendJob;
        if (sendJob != null) {
            sendJob.cancel(null);
        }
        avHelper.sendJob = null;
        avHelper.sending = false;
    }
}
