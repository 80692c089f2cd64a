package videodecode;

/**
 * Receives the frames the native FFmpeg decoder has decoded (RGB565).
 */
public interface VideoFrameCallback {
    void onVideoFrame(byte[] rgb565Data, int size, int frameIndex, int width, int height);
}
