/*
 * Hardware decoding through android.media.MediaCodec on a private HandlerThread. decode copies
 * each frame and posts a DecodeTask, so codec calls never run on the caller's thread and the tasks
 * run strictly one after another. pendingCount tracks queued tasks so that a backlog can be
 * discarded at the next key frame. Output buffers are read back as YUV, converted to RGB565 by
 * YuvUtil, and handed to the shared frame sink. release stops new work and posts a release task to
 * the same thread, so it runs after any task already in progress.
 */
package videodecode;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import com.nornevo.jnivideocoder.media.YuvUtil;

import app.util.AppHelper;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import java.util.Arrays;

public final class MediaCodecDecoder extends VideoDecoder {

    public final AppHelper frameSink;

    public final long timeoutUs = 10000L;

    public MediaCodec codec;

    public String mimeType = "";

    public Handler handler;

    public HandlerThread thread;

    /**
     * Volatile, because decode and release run on caller threads while DecodeTask reads it on the
     * handler thread.
     */
    public volatile boolean running = true;

    /**
     * One BufferInfo is created lazily and reused for every dequeueOutputBuffer call on the
     * handler thread.
     */
    public final Lazy<MediaCodec.BufferInfo> outputInfo = LazyKt.lazy(MediaCodecDecoder::newBufferInfo);

    public volatile AtomicInteger pendingCount = new AtomicInteger();

    public MediaCodecDecoder() {
        HandlerThread it = new HandlerThread("AndroidMediaCodec");
        it.start();
        this.thread = it;

        HandlerThread thread = this.thread;
        if (thread != null) {
            this.handler = new Handler(thread.getLooper());
        }
        this.frameSink = DecoderManager.frameSink;
    }

    @Override
    public final void decode(int codecType, byte[] bytes, int length, boolean keyFrame) {
        if (running) {
            // When more than 30 frames are waiting, queued tasks are discarded, but only at a key
            // frame. That key frame is posted right after the purge, so decoding resumes from a
            // frame that does not depend on the dropped ones.
            if (pendingCount.get() > 30 && keyFrame) {
                pendingCount.set(0);

                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            }

            // The copy lets the caller reuse its buffer once decode returns, since the task runs
            // later on another thread.
            byte[] copyOfRange = Arrays.copyOfRange(bytes, 0, length);

            if (handler != null) {
                handler.post(new DecodeTask(this, codecType, copyOfRange));
            }

            pendingCount.incrementAndGet();
        }
    }

    @Override
    public final void release() {
        // Clearing running first makes any DecodeTask that is already queued or starting skip its
        // work.
        running = false;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        pendingCount.set(0);
        if (handler != null) {
            handler.post(new CodecReleaseTask(this));
        }
    }

    @Override
    public final void flush() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        pendingCount.set(0);
    }

    public final void configureCodec(int codecType) { // 配置并启动MediaCodec
        try {
            mimeType = codecType == 1 ? "video/hevc" : "video/avc";
            codec = MediaCodec.createDecoderByType(mimeType);

            // The 1920x1080 size only initializes the format. renderOutput reads the real width
            // and height from each output buffer's format.
            MediaFormat format = MediaFormat.createVideoFormat(mimeType, 1920, 1080);

            format.setInteger("frame-rate", 30); // 设置帧率
            format.setInteger("bitrate-mode", MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
            format.setInteger("i-frame-interval", 1); // KEY 帧间隔 为0 时所有帧都为 KEY 帧（全是关键帧）
            format.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar);

            MediaCodec codec = this.codec;
            if (codec != null) {
                // No Surface is passed, so decoded frames come back as byte buffers for
                // renderOutput to convert.
                codec.configure(format, null, null, 0);
            }

            codec = this.codec;
            if (codec != null) {
                codec.start();
            }
        } catch (IOException e) {
            // The checked IOException from createDecoderByType is rethrown unchanged. DecodeTask's
            // catch of Exception then logs it and drops that frame.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception propagates without
        // being wrapped, and the caller needs no throws clause.
        throw (T) thrown;
    }

    private static MediaCodec.BufferInfo newBufferInfo() {
        return new MediaCodec.BufferInfo();
    }

    public final void renderOutput(MediaCodec codec, int index) {

        MediaFormat outputFormat = codec.getOutputFormat(index); // 输出帧格式
        int width = outputFormat.getInteger("width");
        int height = outputFormat.getInteger("height");

        // If the output format has no stride entry the lookup throws, and the rows are then
        // treated as tightly packed (stride = width).
        int stride = width;
        try {
            stride = outputFormat.getInteger("stride");
        } catch (Exception ignore) {
        }

        int COLOR_FORMAT = outputFormat.getInteger("color-format");

        ByteBuffer buffer = codec.getOutputBuffer(index);

        if (buffer != null) {
            try {
                int size = buffer.remaining();
                // A 4:2:0 frame takes 1.5 bytes per pixel, and RGB565 takes 2. At 1920x1080 that
                // is 3,110,400 bytes in and 4,147,200 out. A buffer smaller than the packed size
                // is skipped without output.
                byte[] data = new byte[(width * height) * 3 / 2];

                if (size >= ((width * height) * 3 / 2)) {
                    byte[] bgr565 = new byte[(width * height) * 2];

                    // Row by row copying is used only when the buffer is larger than a packed
                    // frame and the stride differs from the width. With width 1920 and stride
                    // 2048, row i is read from offset 2048*i, and height*3/2 rows cover both the
                    // luma and the chroma planes.
                    if (size != ((width * height) * 3 / 2) && stride != width) {
                        byte[] rawData = new byte[size];
                        buffer.get(rawData);
                        int lines = height * 3 / 2;

                        // copy each row without its stride padding
                        for (int i = 0; i < lines; ++i) {
                            System.arraycopy(rawData, stride * i,
                                    data, width * i,
                                    width);
                        }
                    } else {
                        buffer.get(data);
                    }

                    // COLOR_FormatYUV420SemiPlanar goes through the NV12 converter; every other value goes
                    // through I420.
                    if (COLOR_FORMAT == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                        YuvUtil.INSTANCE.yuvNV12ToRGB565(data, width, height, bgr565);
                    } else {
                        YuvUtil.INSTANCE.yuvI420ToRGB565(data, width, height, width, bgr565);
                    }

                    frameSink.onVideoFrame(bgr565, bgr565.length, width, height);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
