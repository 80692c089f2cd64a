/*
 * Stand-in for com.tutk.libSLC.AcousticEchoCanceler, a native add-on of the TUTK SDK (vendor,
 * not served on Maven Central). Plain stand-in: it opens and closes, and passes audio through
 * unchanged (no echo cancelling on the JVM).
 */
package com.tutk.libSLC;

public class AcousticEchoCanceler {
    /** True while opened (the app reads this field). */
    public boolean e;

    public void Open(int sampleRate, int bitsPerSample) {
        e = true;
    }

    /** Far-end (played) audio; kept nowhere. */
    public void Play(byte[] pcm, int length) {
    }

    /** Near-end (captured) audio; left as it is. */
    public void Capture(byte[] pcm, int length) {
    }

    public void close() {
        e = false;
    }
}
