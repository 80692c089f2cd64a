/*
 * Software decoding through a native FFmpeg-based decoder object. It is created lazily on the
 * first frame and rebuilt whenever the codec type changes between HEVC (1) and everything else
 * (0). Decoded frames come back through FrameCallback into DecoderManager's shared frame sink.
 * Unlike MediaCodecDecoder, decode runs on the caller's thread.
 */
package videodecode;

import app.util.AppHelper;
import com.nornevo.jnivideocoder.FFmpegVideoDecoder;

public final class FFmpegDecoder extends VideoDecoder {

    public final AppHelper frameSink;

    public FFmpegVideoDecoder ffmpegDecoder;

    public int codecType;

    public final FrameCallback callback = new FrameCallback(this);

    @Override
    public final void decode(int codecType, byte[] bytes, int length, boolean keyFrame) {

        if (ffmpegDecoder == null) { // 为空 创建
            // Any codecType other than 1 is normalized to 0, so only the HEVC/AVC distinction
            // causes a rebuild.
            this.codecType = codecType == 1 ? 1 : 0;
            ffmpegDecoder = new FFmpegVideoDecoder(this.codecType);
            ffmpegDecoder.setMIVideoFrameCallBack(callback);
        } else { // 编码格式不同 切换
            int current = this.codecType;

            if (current != (codecType == 1 ? 1 : 0)) {
                // The old native decoder is destroyed before its replacement is created, and the
                // same callback is attached again.
                ffmpegDecoder.destroy();
                this.codecType = codecType == 1 ? 1 : 0;
                ffmpegDecoder = new FFmpegVideoDecoder(this.codecType);
                ffmpegDecoder.setMIVideoFrameCallBack(callback);
            }

        }

        if (ffmpegDecoder != null) {
            ffmpegDecoder.decode(bytes, length, keyFrame);
        }

    }

    @Override
    public final void release() {
        // The field is cleared before destroy is called, so a second release or a later decode
        // will not reach the destroyed object.
        FFmpegVideoDecoder decoder = ffmpegDecoder;
        if (decoder != null) {
            ffmpegDecoder = null;
            decoder.destroy();
        }
    }

    @Override
    public final void flush() {
        // Delegates to the native sync call. Nothing is queued on the Java side to discard.
        if (ffmpegDecoder != null) {
            ffmpegDecoder.sync();
        }
    }

    public FFmpegDecoder() {
        this.frameSink = DecoderManager.frameSink;
    }

}
