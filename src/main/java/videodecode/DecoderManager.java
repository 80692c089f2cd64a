/*
 * Holds process-wide decoding state as static fields: the active VideoDecoder, the shared frame
 * sink both decoder kinds deliver to, a weak reference to the output Surface, and LiveData for
 * observers. setHardwareDecoding picks between MediaCodecDecoder and FFmpegDecoder and swaps the
 * instance only when the choice changes. surfaceLiveDataView is the same object as
 * surfaceLiveData.
 */
package videodecode;

import android.view.Surface;

import androidx.lifecycle.MutableLiveData;


import app.util.AppHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

public final class DecoderManager {

    public static VideoDecoder decoder;

    public static WeakReference surfaceRef;

    public static final AppHelper frameSink;

    public static final MutableLiveData surfaceLiveData;

    public static final MutableLiveData surfaceLiveDataView;

    public static final DecoderManager INSTANCE = new DecoderManager();

    public static final VideoSize videoSize = new VideoSize();

    public static byte[] cachedBytes;

    public static String decoderName;

    public static Boolean useHardware;

    public static final ReentrantLock surfaceLock = new ReentrantLock(true);

    /**
     * Static synchronized, so concurrent toggles are serialized on the class. A repeat call with
     * the current value does nothing. The first call, with useHardware still null, always creates
     * a decoder. The previous decoder is released before it is replaced.
     */
    public static synchronized void setHardwareDecoding(boolean using) {
        if (!java.util.Objects.equals(Boolean.valueOf(using), useHardware)) {
            useHardware = Boolean.valueOf(using);
            VideoDecoder previous = decoder;
            if (previous != null) {
                previous.release();
            }

            decoder = using ? new MediaCodecDecoder() : (VideoDecoder) (new FFmpegDecoder());
        }
    }

    public static void setSurface(Surface surface) {
        ReentrantLock lock = surfaceLock;
        lock.lock();

        try {
            // A weak reference keeps this holder from keeping the Surface alive. The fair lock
            // makes waiting callers take their turns in arrival order.
            surfaceRef = surface != null ? new WeakReference<>(surface) : null;
        } finally {
            lock.unlock();
        }

    }

    static {
        frameSink = new AppHelper();
        surfaceLiveData = new MutableLiveData();
        surfaceLiveDataView = surfaceLiveData;
    }

}
