/*
 * Runs one queued frame on the decoder's handler thread. It first makes sure a MediaCodec exists
 * for the requested format, and recreates it when the format switches between HEVC (codecType 1)
 * and AVC (any other value). It then feeds the frame in and drains every output buffer that is
 * already ready. It reads and writes the decoder's codec, mimeType and pendingCount fields, which
 * only stay consistent because all tasks run one after another on that single thread.
 */
package videodecode;

import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class DecodeTask implements Runnable {

    public final MediaCodecDecoder decoder;

    public final int codecType;

    public final byte[] frameData;

    public DecodeTask(MediaCodecDecoder decoder, int codecType, byte[] frameData) {
        this.decoder = decoder;
        this.codecType = codecType;
        this.frameData = frameData;
    }

    @Override
    public final void run() {
        MediaCodecDecoder decoder = this.decoder;
        int codecType = this.codecType;
        byte[] frameData = this.frameData;

        // The decrement comes before any work, so pendingCount counts only tasks still waiting in
        // the queue. MediaCodecDecoder.decode reads that count to decide when to drop a backlog.
        decoder.pendingCount.decrementAndGet();

        // Once release has cleared running, tasks still in the queue do nothing, so they cannot
        // recreate a codec.
        if (decoder.running) {

            try {
            if (decoder.codec == null) {
                decoder.configureCodec(codecType);
            } else {
                String mime = codecType == 1 ? "video/hevc" : "video/avc";
                if (!decoder.mimeType.equals(mime)) { // switch
                    MediaCodec codec = decoder.codec;
                    if (codec != null) {
                        // The old codec is stopped and released before a new one is created, so
                        // both formats never hold a codec at once.
                        codec.stop();
                    }

                    MediaCodec codec2 = decoder.codec;
                    if (codec2 != null) {
                        codec2.release();
                    }

                    decoder.codec = null;

                    decoder.configureCodec(codecType);
                }
            }
            } catch (Exception e) {
                // A failure to create or start the codec drops only this frame. The next task
                // tries the configuration again.
                e.printStackTrace();
                return;
            }

            MediaCodec codec = decoder.codec;
            if (codec == null) {
                return;
            }

            try {

                // Waits at most timeoutUs (10 ms) for a free input slot. If none frees up, this
                // frame is skipped without being queued.
                int inputBufferIndex = codec.dequeueInputBuffer(decoder.timeoutUs);
                if (inputBufferIndex >= 0) {
                    ByteBuffer buffer = codec.getInputBuffer(inputBufferIndex);

                    if (buffer != null) {
                        ((Buffer) buffer).clear();
                    }
                    if (buffer != null) {
                        buffer.put(frameData, 0, frameData.length);
                    }

                    // The presentation time and flags are passed as 0, so frames are decoded in
                    // the order they are queued.
                    codec.queueInputBuffer(inputBufferIndex, 0, frameData.length, 0, 0);
                }

                // Output is polled with a zero timeout, so the loop drains only frames that are
                // already decoded and returns as soon as a negative status appears.
                int outputBufferIndex = codec.dequeueOutputBuffer(decoder.outputInfo.getValue(), 0);
                while (outputBufferIndex >= 0) {
                    decoder.renderOutput(codec, outputBufferIndex);
                    codec.releaseOutputBuffer(outputBufferIndex, true);

                    outputBufferIndex = codec.dequeueOutputBuffer(decoder.outputInfo.getValue(), 0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
