package videodecode;

import android.media.MediaCodec;
import android.os.HandlerThread;

/**
 * Last task of a MediaCodecDecoder, posted by release(): stops and releases the codec on the
 * decoder's thread, then ends that thread.
 */
public final class CodecReleaseTask implements Runnable {
    public final MediaCodecDecoder decoder;

    public CodecReleaseTask(MediaCodecDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public void run() {
        MediaCodec codec = decoder.codec;
        decoder.codec = null;
        if (codec != null) {
            try {
                codec.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                codec.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        HandlerThread thread = decoder.thread;
        decoder.thread = null;
        decoder.handler = null;
        if (thread != null) {
            thread.quitSafely();
        }
    }
}
