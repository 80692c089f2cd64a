package app.media;

/** Listens to a MediaDecodeThread (the edit screen's playback with video and audio). */
public interface DecodeProgressListener {
    /** Duration of the played clip in milliseconds. */
    void onDecodeDuration(long duration);

    /** Current position in milliseconds. */
    void onDecodeProgress(long ms);

    /** Playback ended; aborted is true when it was stopped or failed. */
    void onDecodeComplete(boolean aborted);
}
