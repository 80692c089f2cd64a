package com.velrovo.ebocode.camera.tutk;

import android.media.AudioTrack;

import app.stream.PacketQueue;
import com.google.firebase.messaging.p_2;

import kotlinx.coroutines.l1_2;
import kotlinx.coroutines.u1_2;

public final class AudioPlayer {

    public PacketQueue decoder;

    public AudioTrack audioTrack;

    public u1_2 job;

    public boolean started;

    public volatile boolean playing;

    /**
     * The uid argument is not stored.
     */
    public AudioPlayer(String mDeviceUID) {
        p_2.m(mDeviceUID, "mDeviceUID");
    }

    /**
     * Every field is reset, so a repeated call only clears flags again.
     */
    public final void stop() {
        l1_2 job = this.job;
        if (job != null) {
            job.b(null);
        }
        this.job = null;
        this.playing = false;
        this.started = false;
        AudioTrack audioTrack = this.audioTrack;
        if (audioTrack != null) {
            // The field is cleared before stopping, so later calls skip this track even if stop or
            // release throws.
            this.audioTrack = null;
            try {
                audioTrack.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Release is attempted even when stop threw.
            try {
                audioTrack.release();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        PacketQueue packetQueue = this.decoder;
        if (packetQueue != null) {
            packetQueue.clear();
        }
        this.decoder = null;
    }
}
