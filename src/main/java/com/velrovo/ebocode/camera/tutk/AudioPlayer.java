/*
 * Holds audio playback state, which stop tears down: the play job, the flags, the AudioTrack and
 * the packet queue. The constructor only checks that the UID is non-null and does not keep it.
 */
package com.velrovo.ebocode.camera.tutk;

import android.media.AudioTrack;

import app.stream.PacketQueue;

import kotlinx.coroutines.Job;

public final class AudioPlayer {

    public PacketQueue decoder;

    public AudioTrack audioTrack;

    public Job playJob;

    public boolean started;

    public volatile boolean playing;

    public AudioPlayer(String mDeviceUID) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mDeviceUID, "mDeviceUID");
    }

    public final void stop() {
        Job job = this.playJob;
        if (job != null) {
            job.cancel(null);
        }
        this.playJob = null;
        this.playing = false;
        this.started = false;
        AudioTrack audioTrack = this.audioTrack;
        if (audioTrack != null) {
            // The field is cleared before the track is stopped. Stop and release each have their
            // own try, so release still runs when stop throws, and a second stop call finds
            // nothing to tear down.
            this.audioTrack = null;
            try {
                audioTrack.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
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
