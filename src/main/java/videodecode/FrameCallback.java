/*
 * Forwards each native decoded frame to its FFmpegDecoder's frame sink, dropping the frame index
 * argument on the way.
 */
package videodecode;

public final class FrameCallback implements VideoFrameCallback {

    public final FFmpegDecoder decoder;

    public FrameCallback(FFmpegDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public final void onVideoFrame(byte[] rgb565Data, int size, int frameIndex, int width, int height) {
        this.decoder.frameSink.onVideoFrame(rgb565Data, size, width, height);
    }

}
