/*
 * Opens a media file for playback from startTime to endTime, in ms, and runs its video and audio
 * on separate decode threads. prepare() must run first: it opens two extractors on the path,
 * selects tracks, seeks to startTime when in range, and creates and starts the decoders. run()
 * then launches one DecodeRunner per codec that exists and returns at once. The runners share this
 * object's codecs, extractors and flags, and stopRequested halts both. Setup failures go to
 * abort(), which marks the player stopped and failed and reports an error to the listener.
 */
package app.media;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.Surface;

import app.dispatch2.TaggedDispatcher;

import java.io.IOException;

public final class DecoderThread extends Thread {
    public final String path;
    public final Surface surface;
    public final long startTime;
    public final long endTime;
    /**
     * Fixed at 1.0, so the runners' timestamp division leaves times unchanged.
     */
    public final float speed = 1.0f;
    public MediaExtractor videoExtractor;
    public MediaCodec videoCodec;
    public MediaExtractor audioExtractor;
    public MediaCodec audioCodec;
    public MediaFormat audioFormat;
    /**
     * Marked volatile because both runner threads read it on every pass, while abort() or either
     * runner may set it from another thread.
     */
    public volatile boolean stopRequested;
    public boolean failed;
    public DecodeListener listener;
    /**
     * Holds the sample time in µs reached by the seek in prepare(), or 0 with no seek; the video
     * runner subtracts it when pacing frames.
     */
    public long lastSampleTime;
    /**
     * Passed to AudioTrack.setVolume before each audio write; it stays 0.0 until assigned.
     */
    public float volume;

    public DecoderThread(String path, Surface surface, long startTime, long endTime, TaggedDispatcher listener) {
        this.path = path;
        this.surface = surface;
        this.startTime = startTime;
        this.endTime = endTime;
        this.listener = listener;
    }

    public final void prepare() {
        // Clears failed from any earlier abort(); stopRequested is left for the video runner to
        // clear.
        failed = false;

        try {
            // Two extractors on the same path let video and audio each select their own track and
            // advance independently.
            videoExtractor = new MediaExtractor();
            videoExtractor.setDataSource(path);
            audioExtractor = new MediaExtractor();
            audioExtractor.setDataSource(path);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            abort();
            return;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            abort();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            abort();
            return;
        }

        // Walks track indexes until getTrackCount() is reached; the method returns from inside the
        // loop, either on finishing or on any error.
        for (int i = 0; ; i++) {
            MediaFormat format;
            try {
                MediaExtractor extractor = videoExtractor;
                if (extractor == null || i >= extractor.getTrackCount()) {
                    return;
                }
                format = videoExtractor.getTrackFormat(i);
                String mime = format.getString("mime");

                boolean isVideo = mime.startsWith("video/");
                if (isVideo) {
                    videoExtractor.selectTrack(i);
                    // A video track without durationUs aborts setup, because the start range check
                    // below needs the duration.
                    if (!format.containsKey("durationUs")) {
                        abort();
                        return;
                    }
                    long duration = format.getLong("durationUs");
                    if (listener != null) {
                        ((TaggedDispatcher) listener).onDuration(duration);
                    }
                    // startTime is in ms and duration in µs, so a 10,000,000 µs track allows
                    // startTime 1 to 9999. A startTime of 3000 seeks to 3,000,000 µs and lands on
                    // the nearest sync sample.
                    if (startTime > 0 && startTime < duration / 1000) {
                        videoExtractor.seekTo(startTime * 1000, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                        lastSampleTime = videoExtractor.getSampleTime();
                    }
                    videoCodec = MediaCodec.createDecoderByType(mime);
                    // Without a surface the codec decodes without display, and the runner releases
                    // frames unrendered.
                    if (surface != null) {
                        videoCodec.configure(format, surface, null, 0);
                    } else {
                        videoCodec.configure(format, null, null, 0);
                    }
                    videoCodec.start();
                } else if (mime.startsWith("audio/") && audioCodec == null) {
                    audioFormat = format;
                    audioExtractor.selectTrack(i);
                    int sampleRate = format.getInteger("sample-rate");
                    int audioChannels = format.getInteger("channel-count");
                    // An audio track without a duration still seeks; only the upper bound is lost.
                    long duration = format.containsKey("durationUs") ? format.getLong("durationUs") : Long.MAX_VALUE;
                    if (startTime > 0 && startTime < duration / 1000) {
                        audioExtractor.seekTo(startTime * 1000, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                        // The video position, once set, is kept in lastSampleTime.
                        if (videoCodec == null) {
                            lastSampleTime = audioExtractor.getSampleTime();
                        }
                    }
                    audioCodec = MediaCodec.createDecoderByType(mime);
                    audioCodec.configure(format, null, null, 0);
                    audioCodec.start();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
                abort();
                return;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                abort();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                abort();
                return;
            }
        }
    }

    /** Releases the video extractor and codec. */
    public final void releaseResources() {
        // Fields are nulled after release so the runner's later null checks see them gone; an
        // exception is logged and skips the remaining steps.
        try {
            if (videoExtractor != null) {
                videoExtractor.release();
                videoExtractor = null;
            }
            if (videoCodec != null) {
                videoCodec.stop();
                videoCodec.release();
                videoCodec = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void abort() {
        // interrupt() targets this thread, not the runner threads, which notice stopRequested on
        // their next loop check.
        stopRequested = true;
        failed = true;
        interrupt();
        if (listener != null) {
            ((TaggedDispatcher) listener).onComplete(true);
        }
    }

    @Override
    public final void run() {
        // Each codec gets its own thread, so video and audio decode in parallel; if prepare()
        // created no codec, nothing starts.
        if (videoCodec != null) {
            new Thread(new DecodeRunner(this, 0)).start();
        }
        if (audioCodec != null) {
            new Thread(new DecodeRunner(this, 1)).start();
        }
    }

    /**
     * Replaces the listener. abort() and the video runner cast it to TaggedDispatcher, so any
     * other DecodeListener type fails there with a ClassCastException.
     */
    public void setOnDecodeListener(DecodeListener listener) {
        this.listener = listener;
    }
}
