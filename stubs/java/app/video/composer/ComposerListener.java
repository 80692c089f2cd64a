package app.video.composer;

/**
 * Stand-in for the video composer library's listener (Mp4Composer-android's Listener, not on
 * Maven Central): progress from 0 to 1, then exactly one of completed, canceled or failed.
 */
public interface ComposerListener {
    void onProgress(double progress);

    void onCompleted();

    void onCanceled();

    void onFailed();
}
