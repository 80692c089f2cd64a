/*
 * Callback for playback progress: periodic updates, seeks, and the end of playback.
 */
package app.listener;

public interface ProgressListener {
    void onUpdate(double position, float speed);
    void onSeek(double position, float speed);
    void onEnd();
}
