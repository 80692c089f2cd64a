package app.video.options;

/**
 * Stand-in for the video composer library's fill mode (Mp4Composer-android's FillMode, not on
 * Maven Central): how the input is fitted into the output size.
 */
public enum ScaleMode {
    PRESERVE_ASPECT_FIT,
    PRESERVE_ASPECT_CROP,
    CUSTOM
}
