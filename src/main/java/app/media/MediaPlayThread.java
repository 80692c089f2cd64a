/*
 * Prepares the video track and the first audio track of one source file, starting at startMs, and
 * reports to a PlaybackListener; there is no external audio. openTracks() opens the extractors,
 * seeks them, starts the codecs and records where the seek landed in seekTimeUs. run() then starts
 * one CodecRunner thread per codec that was created. fail() sets both failed and stopped and sends
 * onComplete(true).
 */
package app.media;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.IOException;

public final class MediaPlayThread extends Thread {
    public final float playbackSpeed;
    public final long startMs;
    public final long endMs;
    /**
     * Set only by fail(), so it tells an error end apart from a plain stop.
     */
    public volatile boolean failed;

    public final String sourcePath;
    public final Surface outputSurface;
    public MediaExtractor videoExtractor;
    public MediaExtractor audioExtractor;
    public MediaCodec videoCodec;
    public MediaCodec audioCodec;
    public MediaFormat audioFormat;

    public PlaybackListener listener;

    /**
     * Microsecond position where the start seek landed; 0 if there was no seek.
     */
    public long seekTimeUs;
    public float audioVolume;
    public boolean stopped;

    public MediaPlayThread(String sourcePath, Surface surface, long startMs, long endMs, PlaybackListener listener) {
        this.playbackSpeed = 1;
        this.sourcePath = sourcePath;
        this.outputSurface = surface;
        this.startMs = startMs;
        this.endMs = endMs;

        this.listener = listener;
    }

    public final void openTracks() {
        // Reset here so a fresh open does not start out stopped.
        stopped = false;

        try {
            videoExtractor = new MediaExtractor();
            videoExtractor.setDataSource(sourcePath);
            audioExtractor = new MediaExtractor();
            audioExtractor.setDataSource(sourcePath);

            // The loop also ends if videoExtractor is nulled, which releaseResources() does.
            for (int i = 0; videoExtractor != null && i < videoExtractor.getTrackCount(); i++) {
                MediaFormat format = videoExtractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);

                long startTime = startMs;
                if (mime.startsWith("video/")) {
                    videoExtractor.selectTrack(i);

                    if (!format.containsKey(MediaFormat.KEY_DURATION)) {
                        fail();
                        return;
                    }

                    long videoDuration = format.getLong(MediaFormat.KEY_DURATION);
                    if (listener != null) {
                        listener.onDuration(videoDuration);
                    }
                    // Seeks only when 0 < startMs < duration in ms; for example, 3000 ms on a
                    // 10,000,000 µs track seeks to the nearest sync sample around 3,000,000 µs.
                    if (startTime > 0 && startTime < videoDuration / 1000) {
                        videoExtractor.seekTo(startTime * 1000, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                        seekTimeUs = videoExtractor.getSampleTime();
                    }

                    videoCodec = MediaCodec.createDecoderByType(mime);
                    if (outputSurface != null) {
                        videoCodec.configure(format, outputSurface, null, 0);
                    } else {
                        videoCodec.configure(format, null, null, 0);
                    }
                    videoCodec.start();
                } else if (mime.startsWith("audio/") && audioCodec == null) {
                    audioFormat = format;
                    audioExtractor.selectTrack(i);
                    int sampleRate = audioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    int channelCount = audioFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    // An audio track without a duration still seeks; only the upper bound is lost.
                    long audioDuration = audioFormat.containsKey(MediaFormat.KEY_DURATION)
                            ? audioFormat.getLong(MediaFormat.KEY_DURATION) : Long.MAX_VALUE;
                    if (startTime > 0 && startTime < audioDuration / 1000) {
                        audioExtractor.seekTo(startTime * 1000, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                        // The video position, once set, is kept in seekTimeUs.
                        if (videoCodec == null) {
                            seekTimeUs = audioExtractor.getSampleTime();
                        }
                    }
                    audioCodec = MediaCodec.createDecoderByType(mime);
                    audioCodec.configure(format, null, null, 0);
                    audioCodec.start();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            fail();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            fail();
        } catch (IOException e) {
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Stops and releases only the video extractor and codec, nulling each one; the audio extractor
     * and codec stay open, and exceptions are only logged.
     */
    public final void releaseResources() {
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

    /**
     * Sets failed and stopped, interrupts this thread and reports onComplete(true) on every call.
     */
    public final void fail() {
        failed = true;
        stopped = true;
        interrupt();
        if (listener != null) {
            listener.onComplete(true);
        }
    }

    @Override
    public final void run() {
        // One CodecRunner thread is started per codec created, with kind 0 for video and 1 for
        // audio; run returns as soon as they are started.
        if (videoCodec != null) {
            new Thread(new CodecRunner(this, 0)).start();
        }
        if (audioCodec != null) {
            new Thread(new CodecRunner(this, 1)).start();
        }
    }

    public void setOnDecodeListener(PlaybackListener listener) {
        this.listener = listener;
    }
}
