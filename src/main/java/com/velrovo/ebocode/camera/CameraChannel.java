package com.velrovo.ebocode.camera;

import com.velrovo.ebocode.camera.tutk.AudioPlayer;
import com.velrovo.ebocode.camera.tutk.AudioTask;
import com.velrovo.ebocode.camera.tutk.AvChannelHelper;
import com.velrovo.ebocode.camera.tutk.ChannelState;
import com.velrovo.ebocode.camera.tutk.FrameSendTask;
import com.velrovo.ebocode.camera.tutk.TrackChannelHelper;
import com.velrovo.ebocode.camera.tutk.VideoReceiveTask;
import com.tutk.IOTC.AVAPIs;
import com.tutk.IOTC.IOTCAPIs;
import com.tutk.IOTC.RDTAPIs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.stream.PacketQueue;
import camerabase.BaseCamera;
import commands.CommandUtils;
import app.util.AppHelper;
import kotlinx.coroutines.l0_2;
import kotlinx.coroutines.l1_2;
import kotlinx.coroutines.u1_2;
import kotlinx.coroutines.w0_2;
import kotlinx.coroutines.z_2;
import app.util2.Logger2;
import utils.DelayUtils;

/**
 * One device channel: it holds the credentials and passes all I/O to the CameraSession held in
 * session. The static lists are shared by every instance. Each synchronizedList call is locked,
 * but iterating one needs a synchronized block on that list.
 */
public final class CameraChannel extends BaseCamera {
    public static final AppHelper appHelper = new AppHelper();
    /**
     * volatile makes writes visible across threads only; a compound update such as ++ still needs
     * its own locking.
     */
    public static volatile int openCount = 0;
    public static final List pendingFrames = Collections.synchronizedList(new ArrayList<>());
    public static final List pendingAudio = Collections.synchronizedList(new ArrayList<>());
    public static final List videoBuffers = Collections.synchronizedList(new ArrayList());
    public static final List audioBuffers = Collections.synchronizedList(new ArrayList());
    public static final List commandQueue = Collections.synchronizedList(new ArrayList());

    public String deviceUid;
    public String viewAccount;
    public String viewPassword;
    public int channelIndex;
    public final i9.p_2 session;
    public volatile boolean disconnected;

    static {
        // Runs once when the class loads and logs the IOTC, AV and RDT version strings together on
        // one line.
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
        // Starting as disconnected means disconnect() returns at once until something clears this
        // flag.
        disconnected = true;
        session = com.google.firebase.messaging.p_2.R(new SessionProvider(this));
    }

    public final CameraSession getSession() {
        return (CameraSession) session.getValue();
    }

    public void disconnect() {
        Logger2.log(6, "AvChannelHelper", "disconnect" + this + "  " + disconnected);
        // The flag is set before the DisconnectTask is passed on, so a later call in sequence
        // returns early here.
        if (disconnected) {
            return;
        }

        disconnected = true;
        CameraSession session = getSession();
        kb.l_2.R(w0_2.a, l0_2.b, new DisconnectTask(session, null), 2);
    }

    public void sendAvData(int commandType, byte[] payload) {
        getSession().getVideoChannel().sendIoCtrl(commandType, payload);
    }

    public void sendFrame(int channel, byte[] data) {
        CameraSession session = getSession();
        // Frames are sent through a FrameSendTask on the lazyScope of the session's streamChannel
        // ChannelState.
        ChannelState tutkHandler = (ChannelState) session.streamChannel.getValue();
        kb.l_2.R((z_2) tutkHandler.lazyScope.getValue(), null, new FrameSendTask(channel, tutkHandler, data, null), 3);
    }

    public void stopVideo() {
        AvChannelHelper avHelper = getSession().getVideoChannel();
        // Works under the AvChannelHelper lock and only when avIndex >= 0 and receiving is false.
        // It sets receiving, calls b(null) on any earlier receiveJob, then starts a
        // VideoReceiveTask. With a null scope, receiveJob becomes null while receiving stays true.
        synchronized (avHelper) {
            if (avHelper.avIndex >= 0 && !avHelper.receiving) {
                avHelper.receiving = true;
                l1_2 receiveJob = avHelper.receiveJob;
                u1_2 noJob = null;
                if (receiveJob != null) {
                    receiveJob.b(null);
                }
                kotlinx.coroutines.internal.c_2 scope = avHelper.scope;
                avHelper.receiveJob = scope != null
                        ? kb.l_2.R(scope, l0_2.b, new VideoReceiveTask(avHelper, null), 2)
                        : noJob;
            }
        }
    }

    public void setAudioEnabled(boolean enable) {
        CameraSession session = getSession();
        AvChannelHelper avHelper = session.getVideoChannel();
        // Starts an AudioTask only once: sending must be false and avIndex >= 0. The enable value
        // does not affect this step.
        if (avHelper.avIndex >= 0 && !avHelper.sending) {
            avHelper.sending = true;
            kotlinx.coroutines.internal.c_2 scope = avHelper.scope;
            avHelper.sendJob = scope != null
                    ? kb.l_2.R(scope, l0_2.b, new AudioTask(avHelper, null), 2)
                    : null;
        }
        AudioPlayer audioPlayer = (AudioPlayer) session.getVideoChannel().handlerLazy.getValue();
        // enable only sets started, and the decoder queue is cleared on every call, whichever
        // value enable has.
        audioPlayer.started = enable;
        PacketQueue packetQueue = audioPlayer.decoder;
        if (packetQueue != null) {
            packetQueue.clear();
        }
    }

    public void requestStatus() {
        CameraSession session = getSession();
        // viewMode 10 picks a different command code; both branches send the same buildPayload(3,
        // 1).
        if (session.viewMode == 10) {
            session.getVideoChannel().sendIoCtrl(39206, DelayUtils.buildPayload(3, 1));
        } else {
            session.getVideoChannel().sendIoCtrl(39185, DelayUtils.buildPayload(3, 1));
        }
    }

    public void sendCommand(int command) {
        CameraSession session = getSession();
        // In viewMode 10 the command value is sent and the method returns; which code is used
        // depends on what openTrackChannel returns.
        if (session.viewMode == 10) {
            String deviceUid = session.deviceUid;
            if (!((TrackChannelHelper) session.recordChannel.getValue()).openTrackChannel(session.speakerState, deviceUid, session.viewAccount, session.viewPassword)) {
                session.getVideoChannel().sendIoCtrl(39200, com.google.firebase.messaging.p_2.V(command));
                return;
            } else {
                session.getVideoChannel().sendIoCtrl(39204, com.google.firebase.messaging.p_2.V(command));
                return;
            }
        }
        // In other modes command is not used: a fixed payload is always sent, and a second code is
        // sent only when openTrackChannel returns false.
        session.getVideoChannel().sendIoCtrl(39184, DelayUtils.buildPayload(3, 1));
        String deviceUid = session.deviceUid;
        if (!((TrackChannelHelper) session.recordChannel.getValue()).openTrackChannel(session.speakerState, deviceUid, session.viewAccount, session.viewPassword)) {
            session.getVideoChannel().sendIoCtrl(39192, DelayUtils.buildPayload(3, 1));
        }
    }

    public void stopPlayback() {
        AvChannelHelper avHelper = getSession().getVideoChannel();
        synchronized (avHelper) {
            // receiving is cleared under the same lock stopVideo takes, so a later stopVideo call
            // can start a new receive task. receiveJob itself is not set to null here.
            avHelper.receiving = false;
            avHelper.sendIoCtrl(767, CommandUtils.defaultPayload());
            l1_2 receiveJob = avHelper.receiveJob;
            if (receiveJob != null) {
                receiveJob.b(null);
            }
        }
    }

    public void stopRecording() {
        AvChannelHelper avHelper = getSession().getVideoChannel();
        // Code 769 and the AudioPlayer stop happen only while sending. sendJob and sending are
        // reset on every call, even when idle.
        if (avHelper.sending) {
            avHelper.sendIoCtrl(769, CommandUtils.defaultPayload());
            ((AudioPlayer) avHelper.handlerLazy.getValue()).stop();
        }
        l1_2 sendJob = avHelper.sendJob;
        if (sendJob != null) {
            sendJob.b(null);
        }
        avHelper.sendJob = null;
        avHelper.sending = false;
    }
}
