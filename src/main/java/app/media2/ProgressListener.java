/*
 * Callbacks marking the start, each update and the end of a job.
 */
package app.media2;

public interface ProgressListener {
    void onStart();

    void onUpdate();

    void onEnd();
}
