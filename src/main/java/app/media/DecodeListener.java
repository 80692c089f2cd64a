package app.media;

/** Listens to a DecoderThread (the second decoder of the clip screen's transitions). */
public interface DecodeListener {
    /** Current position in milliseconds. */
    void onProgress(long ms);

    /** Duration of the decoded file in milliseconds. */
    void onDuration(long duration);

    /** The decoder stopped; error is true when it ended early. */
    void onComplete(boolean error);
}
