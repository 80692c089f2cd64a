package app.video.options;

/**
 * Stand-in for the video composer library's output size (Mp4Composer-android's Size, not on Maven
 * Central): width and height in pixels. The third argument (unused, 0) is kept from the callers.
 */
public final class BlockSpec {
    public final int width;
    public final int height;

    public BlockSpec(int width, int height, int unused) {
        this.width = width;
        this.height = height;
    }
}
