/*
 * Stand-in for com.tutk.webrtc.NoiseSuppressor, a native add-on of the TUTK SDK (vendor, not
 * served on Maven Central). Plain stand-in: it initialises and leaves the audio unchanged.
 */
package com.tutk.webrtc;

public class NoiseSuppressor {
    private boolean init;

    public boolean Create(int sampleRate) {
        init = true;
        return true;
    }

    public boolean isInit() {
        return init;
    }

    /** Suppresses noise in place; the stand-in leaves the samples as they are. */
    public void run(byte[] pcm) {
    }

    public void release() {
        init = false;
    }
}
