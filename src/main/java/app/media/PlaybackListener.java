package app.media;

/** Listens to the playback state. */
public interface PlaybackListener {

    /**
     * Current position in milliseconds, taken from the sample time in microseconds.
     */
    void onProgress(long ms);

    /** Playback duration. */
    void onDuration(long duration);

    /** Playback complete callback. */
    void onComplete(boolean error);
}
