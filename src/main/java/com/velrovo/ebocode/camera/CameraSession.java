/*
 * Holds one device's P2P session: its uid, account, password, view mode and speaker state, plus
 * lazily built stream, AV, track, speak and session helpers. Each helper is created by its
 * provider singleton on the first getValue call, so the constructor itself creates only the
 * FtpManager. The two static lazies give every session the same Handler and the same
 * CoroutineScope. stopSpeakerChannel tells status listeners the talk channel is down, launches a
 * StopSpeakCoroutine on the IO dispatcher, and sends an 8-byte IO-control payload over the video
 * channel.
 */
package com.velrovo.ebocode.camera;

import android.os.Handler;

import com.velrovo.ebocode.camera.tutk.AvChannelHelper;
import com.velrovo.ebocode.camera.tutk.ChannelState;
import com.velrovo.ebocode.camera.tutk.SessionState;
import com.velrovo.ebocode.camera.tutk.SpeakChannel;
import com.velrovo.ebocode.camera.tutk.StopSpeakCoroutine;
import com.velrovo.ebocode.camera.tutk.TrackChannelHelper;
import com.velrovo.ebocode.device.files2.FtpManager;
import com.tutk.IOTC.Packet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.util2.Logger2;

public final class CameraSession {
    public static final Lazy<Handler> handlerLazy = LazyKt.lazy(CameraHandlerProvider.INSTANCE);
    public static final Lazy<CoroutineScope> scopeLazy = LazyKt.lazy(CameraScopeProvider.INSTANCE);
    public final Lazy<ChannelState> streamChannel;
    public final FtpManager fileManager;
    public final Lazy<TrackChannelHelper> recordChannel;
    public final Lazy<SpeakChannel> speakChannel;
    private final Lazy<AvChannelHelper> videoChannelLazy;
    public final Lazy<SessionState> speakerChannel;
    public String deviceUid;
    public String viewAccount;
    public String viewPassword;
    public volatile int speakerState;
    public int viewMode;

    public CameraSession(String uid, int viewMode, String password, String account) {
        deviceUid = uid;
        this.viewMode = viewMode;
        viewPassword = password;
        viewAccount = account;
        // Starts at -1 and is volatile, because other threads read it, for example
        // CameraChannel.sendCommand when opening the track channel.
        speakerState = -1;
        speakerChannel = LazyKt.lazy(TutkSessionProvider.INSTANCE);
        streamChannel = LazyKt.lazy(TutkRdtChannelProvider.INSTANCE);
        videoChannelLazy = LazyKt.lazy(TutkAvChannelProvider.INSTANCE);
        recordChannel = LazyKt.lazy(TutkChannelProvider.INSTANCE);
        speakChannel = LazyKt.lazy(SpeakChannelProvider.INSTANCE);
        fileManager = new FtpManager();
    }

    public final AvChannelHelper getVideoChannel() {
        return videoChannelLazy.getValue();
    }

    public final void stopSpeakerChannel() {
        SpeakChannel tutkHandler = speakChannel.getValue();
        Logger2.log(6, "SpeakChannelHelper", "stopSpeakerChannel:" + tutkHandler.sessionId);
        // The -1 status goes out before the stop coroutine is launched, so listeners see the
        // change even while teardown is still running.
        CameraChannel.notifyLiveStatus(tutkHandler.deviceUid, -1);
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new StopSpeakCoroutine(tutkHandler));
        // The flag is 1 when sessionId is 0 or more and 0 when it is negative, read just after the
        // stop coroutine is launched.
        int flag = tutkHandler.sessionId < 0 ? 0 : 1;
        // Layout: bytes 0 to 3 hold 2 from Packet.intToByteArray_Little, byte 4 holds the flag,
        // and bytes 5 to 7 stay 0. For example, sessionId 3 gives flag 1, so byte 4 is 1.
        byte[] payload = new byte[8];
        System.arraycopy(Packet.intToByteArray_Little(2), 0, payload, 0, 4);
        payload[4] = (byte) flag;
        getVideoChannel().sendIoCtrl(849, payload);
    }
}
