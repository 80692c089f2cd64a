package invite;

/**
 * Listener of a seek bar (WsingleSeekBar): progress is 0..100, byTouch tells a drag from a value
 * set by the program, and onProgressEnd follows the end of a drag.
 */
public interface ProgressCallback {
    void onProgressChanged(float progress, boolean byTouch);

    void onProgressEnd();
}
