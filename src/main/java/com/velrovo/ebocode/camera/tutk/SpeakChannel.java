/*
 * Sends microphone PCM to a camera session and tears the talk channel down. Each buffer passed to
 * sendPcmAudio goes through the shared echo canceler, then through the optional noise suppressor,
 * and is sent with a 16-byte frame header. release notifies the live status, cancels the scope and
 * launches a stop-speak job. It closes the shared echo canceler and then launches an AV-server
 * stop for the captured session id.
 */
package com.velrovo.ebocode.camera.tutk;

import android.media.AudioRecord;

import com.aacencoder.JNIAACEncode;
import com.velrovo.ebocode.camera.CameraChannel;
import com.velrovo.ebocode.camera.CameraSession;
import com.tutk.IOTC.AVAPIs;
import com.tutk.IOTC.Packet;
import com.tutk.libSLC.AcousticEchoCanceler;
import com.tutk.webrtc.NoiseSuppressor;

import app.task.CoroutineUtils;
import app.util2.Logger2;
import java.util.Arrays;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.concurrent.locks.ReentrantLock;

public final class SpeakChannel {

    public CoroutineScope scope;

    public AudioRecord audioRecord;

    public volatile boolean running;

    public int sessionId = -1;

    public String deviceUid = "";

    public NoiseSuppressor noiseSuppressor;

    public boolean noiseSuppressEnabled;

    public final ReentrantLock noiseLock = new ReentrantLock(true);

    public Job speakJob;

    /**
     * Passes the PCM to the echo canceler, optionally denoises it, encodes it to G.711 A-law and
     * sends it. Nothing happens while running is false. Returns false when the encoder gave
     * nothing to send (the caller then waits 100 ms).
     */
    public final boolean sendPcmAudio(byte[] bArr, int i) {
        SpeakChannel speakChannel = this;
        if (speakChannel.running) {
            ReentrantLock reentrantLock = EchoCancelerHolder.echoLock;
            try {
                reentrantLock.lock();
                AcousticEchoCanceler acousticEchoCanceler = EchoCancelerHolder.echoCanceler;
                // The canceler is fed only when present and its e flag is set, under the shared
                // echo lock that release also takes.
                if (acousticEchoCanceler != null && acousticEchoCanceler.e && acousticEchoCanceler != null) {
                    acousticEchoCanceler.Play(bArr, i);
                }
            } finally {
                reentrantLock.unlock();
            }
            if (speakChannel.noiseSuppressEnabled) {
                ReentrantLock reentrantLock2 = speakChannel.noiseLock;
                reentrantLock2.lock();
                try {
                    NoiseSuppressor noiseSuppressor = speakChannel.noiseSuppressor;
                    if (noiseSuppressor != null && noiseSuppressor.isInit()) {
                        // The suppressor works on bArr in place, so the copy taken below for
                        // encoding already holds the denoised samples.
                        noiseSuppressor.run(bArr);
                    }
                } finally {
                    reentrantLock2.unlock();
                }
            }
            // Only the first i bytes are encoded; any remaining bytes of bArr are ignored.
            byte[] bArrPcm2G711a = JNIAACEncode.pcm2G711a(Arrays.copyOfRange(bArr, 0, i));
            Logger2.log(5, "SpeakChannelHelper", "pcm2G711a:" + bArrPcm2G711a.length);
            if (!(bArrPcm2G711a.length == 0)) {
                // The cast keeps only the low 32 bits of the millisecond clock, so the timestamp
                // wraps around.
                int currentTimeMillis = (int) System.currentTimeMillis();
                byte[] bArr2 = new byte[16];
                // Header layout: bytes 0 to 1 hold little-endian 138, byte 2 holds 14, bytes 12 to
                // 15 hold the timestamp, and every other byte stays 0 from the new array.
                System.arraycopy(Packet.shortToByteArray_Little((short) 138), 0, bArr2, 0, 2);
                bArr2[2] = 14;
                bArr2[3] = 0;
                bArr2[4] = 0;
                System.arraycopy(Packet.intToByteArray_Little(currentTimeMillis), 0, bArr2, 12, 4);
                AVAPIs.avSendAudioData(speakChannel.sessionId, bArrPcm2G711a, bArrPcm2G711a.length, bArr2, 16);
            } else {
                return false;
            }
        }
        return true;
    }

    public final void release(int i) {
        CameraChannel.notifyLiveStatus(this.deviceUid, -2);
        CoroutineScope coroutineJob = this.scope;
        if (coroutineJob != null) {
            CoroutineUtils.cancel(coroutineJob);
        }
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new StopSpeakCoroutine(this));
        ReentrantLock reentrantLock = EchoCancelerHolder.echoLock;
        try {
            reentrantLock.lock();
            if (EchoCancelerHolder.echoCanceler != null) {
                AcousticEchoCanceler acousticEchoCanceler = EchoCancelerHolder.echoCanceler;
                // The canceler is closed and set to null only when its e flag is set; otherwise
                // the instance stays in the holder.
                boolean z = acousticEchoCanceler != null && acousticEchoCanceler.e;
                if (z) {
                    if (acousticEchoCanceler != null) {
                        acousticEchoCanceler.close();
                    }
                    EchoCancelerHolder.echoCanceler = null;
                }
            }
        } finally {
            reentrantLock.unlock();
        }
        // The id is read before the field is reset to -1, so the stop coroutine gets the session
        // being closed.
        int i2 = this.sessionId;
        this.sessionId = -1;
        BuildersKt.launch(CameraSession.scopeLazy.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StopAvServerCoroutine(i2, i));
    }
}
