/*
 * Prepares decoders for one source file and an optional external audio file, then hands decoding
 * to DecodeRunnable workers. Callers set externalAudioPath, externalAudioStartMs and the volumes
 * before openTracks(), which opens extractors, seeks each track to its start and starts the
 * codecs. start() then runs run(), which launches one worker thread per codec that exists. The
 * workers share this object's fields: they poll stopped, read the extractors and codecs, null them
 * on teardown and report to listener. Setup errors go through fail(), which sets stopped and sends
 * onDecodeComplete(true).
 */
package app.media;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.view.Surface;

import java.io.IOException;

import app.editor.ui.ImagePickerBuilder;

public final class MediaDecodeThread extends Thread {
    /**
     * Fixed at 1.0 by the constructor; the source-track workers divide sample times by it.
     */
    public final float playbackSpeed;
    /**
     * startMs and endMs are milliseconds; the source-track workers compare endMs times 1000
     * against sample times in microseconds.
     */
    public final long startMs;
    public final long endMs;

    public final String sourcePath;
    public final Surface outputSurface;
    public MediaExtractor videoExtractor;
    public MediaExtractor audioExtractor;
    public MediaCodec videoCodec;
    public MediaCodec audioCodec;
    public MediaFormat audioFormat;

    public DecodeProgressListener listener;

    public String externalAudioPath;
    public long externalAudioStartMs;
    public MediaExtractor externalAudioExtractor;
    public MediaCodec externalAudioCodec;
    public MediaFormat externalAudioFormat;

    /**
     * Microsecond time where decoding begins after the start seek; the video worker subtracts it
     * when pacing. It stays 0 if no seek happens. When both tracks seek, the video track's position
     * is kept.
     */
    public long baseTimeUs;
    public float audioVolume;
    public float externalAudioVolume;
    /**
     * Volatile because worker threads poll it while fail() and the video worker write it from
     * other threads.
     */
    public volatile boolean stopped;

    public MediaDecodeThread(String sourcePath, Surface surface, long startMs, long endMs,
            ImagePickerBuilder listener) {
        this.playbackSpeed = 1.0f;
        this.sourcePath = sourcePath;
        this.outputSurface = surface;
        this.startMs = startMs;
        this.endMs = endMs;

        this.listener = listener;
    }

    /**
     * Two extractors are opened on the same file so the video and audio workers each keep their
     * own read position; track indices found through videoExtractor are selected on audioExtractor
     * as well, and they agree because both read one file.
     */
    public final void openTracks() {
        try {
            videoExtractor = new MediaExtractor();
            videoExtractor.setDataSource(sourcePath);
            audioExtractor = new MediaExtractor();
            audioExtractor.setDataSource(sourcePath);
            // The external file is opened first and separately; if it fails, fail() is called but
            // the track loop below still runs.
            if (!TextUtils.isEmpty(externalAudioPath)) {
                openExternalAudio();
            }

            for (int i = 0; i < videoExtractor.getTrackCount(); i++) {
                MediaFormat format = videoExtractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);

                long startTime = startMs;
                if (mime.startsWith("video/")) {
                    videoExtractor.selectTrack(i);
                    // A video track with no duration ends setup here through fail(), and any later
                    // tracks stay unopened.
                    if (!format.containsKey(MediaFormat.KEY_DURATION)) {
                        fail();
                        return;
                    }
                    long videoDuration = format.getLong(MediaFormat.KEY_DURATION);
                    DecodeProgressListener listener = this.listener;
                    if (listener != null) {
                        ((ImagePickerBuilder) listener).onDecodeDuration(videoDuration);
                    }
                    // The seek happens only when startMs lies inside the track: with a duration of
                    // 10,000,000 µs (10,000 ms), startMs 12,000 skips the seek and decoding starts
                    // at 0. SEEK_TO_CLOSEST_SYNC may land away from the request, for example at
                    // 2,900,000 µs for 3000 ms, and baseTimeUs records where it landed.
                    if (startTime > 0 && startTime < videoDuration / 1000) {
                        videoExtractor.seekTo(startTime * 1000,
                                MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                        baseTimeUs = videoExtractor.getSampleTime();
                    }
                    videoCodec = MediaCodec.createDecoderByType(mime);
                    // With a surface the decoder renders into it; with none, frames are decoded
                    // and dropped.
                    if (outputSurface != null) {
                        videoCodec.configure(format, outputSurface, null, 0);
                    } else {
                        videoCodec.configure(format, null, null, 0);
                    }
                    videoCodec.start();
                } else {
                    // Only the first audio track is used; once audioCodec is set, later audio
                    // tracks are skipped.
                    if (mime.startsWith("audio/") && audioCodec == null) {
                        audioFormat = format;
                        audioExtractor.selectTrack(i);
                        int sampleRate = audioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                        int channelCount = audioFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);

                        // A missing duration becomes Long.MAX_VALUE, so the bound check still
                        // allows the seek.
                        long audioDuration = audioFormat.containsKey(MediaFormat.KEY_DURATION)
                                ? audioFormat.getLong(MediaFormat.KEY_DURATION) : Long.MAX_VALUE;
                        if (startTime > 0 && startTime < audioDuration / 1000) {
                            audioExtractor.seekTo(startTime * 1000,
                                    MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                            // If the audio track comes before the video track, it sets baseTimeUs
                            // here, and a later video seek overwrites it.
                            if (videoCodec == null) {
                                baseTimeUs = audioExtractor.getSampleTime();
                            }
                        }
                        audioCodec = MediaCodec.createDecoderByType(mime);
                        audioCodec.configure(format, null, null, 0);
                        audioCodec.start();
                    }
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
     * Takes the first audio track of externalAudioPath, seeks it to externalAudioStartMs under the
     * same in-range rule as the source tracks, and starts its decoder; if no codec results, run()
     * starts no external worker.
     */
    public final void openExternalAudio() {
        try {
            externalAudioExtractor = new MediaExtractor();
            externalAudioExtractor.setDataSource(externalAudioPath);
            for (int i = 0; i < externalAudioExtractor.getTrackCount(); i++) {
                MediaFormat format = externalAudioExtractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("audio/") && externalAudioCodec == null) {
                    externalAudioFormat = format;
                    externalAudioExtractor.selectTrack(i);
                    int sampleRate = externalAudioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    int channelCount = externalAudioFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);

                    long audioDuration = externalAudioFormat.containsKey(MediaFormat.KEY_DURATION)
                            ? externalAudioFormat.getLong(MediaFormat.KEY_DURATION) : Long.MAX_VALUE;
                    long startTime = externalAudioStartMs;
                    if (startTime > 0 && startTime < audioDuration / 1000) {
                        externalAudioExtractor.seekTo(startTime * 1000,
                                MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                        externalAudioExtractor.getSampleTime();
                    }
                    externalAudioCodec = MediaCodec.createDecoderByType(mime);
                    externalAudioCodec.configure(format, null, null, 0);
                    externalAudioCodec.start();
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
        } finally {
            // When no decoder was made, because the file had no audio track or setup threw, the
            // extractor is released so nothing is left half open.
            if (externalAudioCodec == null && externalAudioExtractor != null) {
                externalAudioExtractor.release();
                externalAudioExtractor = null;
            }
        }
    }

    /**
     * Sets stopped so the worker loops exit at their next check, interrupts this thread object and
     * reports onDecodeComplete(true); nothing guards against repeat calls, so each call notifies
     * the listener again.
     */
    public final void fail() {
        stopped = true;
        interrupt();
        DecodeProgressListener listener = this.listener;
        if (listener != null) {
            ((ImagePickerBuilder) listener).onDecodeComplete(true);
        }
    }

    @Override
    public final void run() {
        // Workers start only for codecs that openTracks or openExternalAudio created, and kind 2
        // selects the external audio branch; run returns right after starting them.
        if (videoCodec != null) {
            new Thread(new DecodeRunnable(this, 0)).start();
        }
        if (audioCodec != null) {
            new Thread(new DecodeRunnable(this, 1)).start();
        }
        if (externalAudioCodec != null) {
            new Thread(new DecodeRunnable(this, 2)).start();
        }
    }

    public void setOnDecodeListener(DecodeProgressListener listener) {
        this.listener = listener;
    }
}
