package com.velrovo.ebocode.camera;

import com.velrovo.ebocode.camera.tutk.AvChannelHelper;
import com.velrovo.ebocode.camera.tutk.SpeakChannel;
import com.velrovo.ebocode.camera.tutk.StopSpeakCoroutine;
import com.velrovo.ebocode.device.files2.FtpManager;
import com.tutk.IOTC.Packet;

import app.util.AppHelper;
import kotlinx.coroutines.l0_2;
import kotlinx.coroutines.w0_2;
import app.util2.Logger2;

public final class CameraSession {
    /**
     * Static, so every CameraSession shares these two values. The per-instance channels below each
     * come from their own provider.
     */
    public static final i9.p_2 sessionA = com.google.firebase.messaging.p_2.R(CameraHandlerProvider.INSTANCE);
    public static final i9.p_2 sessionB = com.google.firebase.messaging.p_2.R(CameraScopeProvider.INSTANCE);
    public final i9.p_2 streamChannel;
    public final FtpManager fileManager;
    public final i9.p_2 recordChannel;
    public final i9.p_2 speakChannel;
    public final i9.p_2 videoChannel;
    public final i9.p_2 speakerChannel;
    public String deviceUid;
    public String viewAccount;
    public String viewPassword;
    public volatile int speakerState;
    public int viewMode;

    /**
     * Takes password before account, unlike CameraChannel's constructor. Both are String, so
     * passing them in the wrong order still compiles.
     */
    public CameraSession(String uid, int viewMode, String password, String account) {
        deviceUid = uid;
        this.viewMode = viewMode;
        viewPassword = password;
        viewAccount = account;
        // Starts at -1. It is volatile so other threads see the latest value.
        speakerState = -1;
        speakerChannel = com.google.firebase.messaging.p_2.R(TutkSessionProvider.INSTANCE);
        streamChannel = com.google.firebase.messaging.p_2.R(TutkRdtChannelProvider.INSTANCE);
        videoChannel = com.google.firebase.messaging.p_2.R(TutkAvChannelProvider.INSTANCE);
        recordChannel = com.google.firebase.messaging.p_2.R(TutkChannelProvider.INSTANCE);
        speakChannel = com.google.firebase.messaging.p_2.R(SpeakChannelProvider.INSTANCE);
        fileManager = new FtpManager();
    }

    public final AvChannelHelper getVideoChannel() {
        Object value = videoChannel.getValue();
        return (AvChannelHelper) value;
    }

    public final void stopSpeakerChannel() {
        SpeakChannel tutkHandler = (SpeakChannel) speakChannel.getValue();
        // Reports live status -1 for the device and passes a StopSpeakCoroutine on, then sends
        // code 849.
        Logger2.log(6, "SpeakChannelHelper", "stopSpeakerChannel:" + tutkHandler.sessionId);
        AppHelper appHelper = CameraChannel.appHelper;
        AppHelper.notifyLiveStatus(tutkHandler.deviceUid, -1);
        kb.l_2.R(w0_2.a, l0_2.b, new StopSpeakCoroutine(tutkHandler, null), 2);
        int flag = tutkHandler.sessionId < 0 ? 0 : 1;
        // 8-byte payload: bytes 0-3 hold 2 from intToByteArray_Little, byte 4 is 1 when sessionId
        // >= 0 and 0 otherwise, and bytes 5-7 stay 0. Example: sessionId 3 gives 02 00 00 00 01 00
        // 00 00.
        byte[] payload = new byte[8];
        System.arraycopy(Packet.intToByteArray_Little(2), 0, payload, 0, 4);
        payload[4] = (byte) flag;
        getVideoChannel().sendIoCtrl(849, payload);
    }
}
