/*
 * Runs one decode loop on its own thread for a MediaDecodeThread: trackKind 0 drives the video
 * decoder, 1 the source audio decoder and any other value the external audio decoder. Each loop
 * feeds extractor samples into the codec until a read comes back empty or, for source tracks, a
 * sample lies past endMs, and it drains output on every turn. Video frames are held back to
 * wall-clock time and rendered to the surface if one exists; audio is written as 16-bit PCM to an
 * AudioTrack made on the first non-empty buffer. All loops poll the owner's shared stopped flag,
 * and the video loop sets it at end of stream, so that end also stops the audio loops. A codec
 * state error calls owner.fail(); otherwise the worker releases its extractor and codec and nulls
 * those owner fields.
 */
package app.media;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

import app.editor.ui.ImagePickerBuilder;

/**
 * Keeps no decode state of its own beyond the branch to take; every codec, extractor, flag and
 * listener it uses is read from owner at run time.
 */
public final class DecodeRunnable implements Runnable {
    // 0 = video track, 1 = audio track of the source, otherwise the external audio track
    public final int trackKind;
    public final MediaDecodeThread owner;

    public DecodeRunnable(MediaDecodeThread owner, int trackKind) {
        this.trackKind = trackKind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Every case ends in a return on each path, so no branch falls through into the next.
        switch (trackKind) {
            case 0: {
                MediaDecodeThread t = owner;
                try {
                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                    // The input array is fetched once and indexed by what dequeueInputBuffer
                    // returns; the output array is not kept because video frames go to the surface
                    // without their bytes being read.
                    ByteBuffer[] inputBuffers = t.videoCodec.getInputBuffers();
                    t.videoCodec.getOutputBuffers();
                    boolean sawEOS = false;
                    // Wall-clock milliseconds when the first frame came out; 0 means no frame has
                    // come out yet.
                    long pacedStartWallClock = 0;
                    // Cleared at the start so a flag left set earlier does not end the loop at
                    // once; the audio branches never set it.
                    t.stopped = false;
                    while (!t.stopped) {
                        if (!sawEOS) {
                            // Waits at most 10,000 µs (10 ms) for a free input slot; a negative
                            // index means none was free this turn, and the loop moves on to drain
                            // output.
                            int bufferIndex = t.videoCodec.dequeueInputBuffer(10000);
                            if (bufferIndex >= 0) {
                                ByteBuffer buffer = inputBuffers[bufferIndex];
                                // If the extractor was already released and nulled, the worker
                                // returns here, skipping the teardown and the completion callback
                                // below.
                                if (t.videoExtractor == null) {
                                    return;
                                }
                                int sampleSize = t.videoExtractor.readSampleData(buffer, 0);
                                long presentationTimeUs = t.videoExtractor.getSampleTime();

                                DecodeProgressListener listener = t.listener;
                                // Progress is reported once per sample read, in milliseconds: a
                                // sample time of 1,500,000 µs is reported as 1500. getSampleTime
                                // gives -1 when no sample is left, and the check skips that.
                                if (listener != null && presentationTimeUs >= 0) {
                                    long ptsMs = presentationTimeUs / 1000L;
                                    ((ImagePickerBuilder) listener).onDecodeProgress(ptsMs);
                                }

                                // endMs is in milliseconds and sample times are in microseconds,
                                // hence the factor 1000: with endMs 5000, a sample at 5,033,000 µs
                                // is not queued, and an empty end-of-stream buffer is sent
                                // instead. readSampleData returns -1 at the end of the track,
                                // which takes the same path.
                                if ((sampleSize <= 0) || (presentationTimeUs > t.endMs * 1000)) {
                                    t.videoCodec.queueInputBuffer(bufferIndex, 0, 0, 0,
                                            MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                    sawEOS = true;
                                } else {
                                    info.offset = 0;
                                    info.size = sampleSize;
                                    info.presentationTimeUs = presentationTimeUs;
                                    // A sync sample from the extractor is marked as a key frame on
                                    // the shared BufferInfo; the queue call itself passes flags 0.
                                    if ((t.videoExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
                                        info.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
                                    }

                                    // The codec timestamp is the sample time divided by
                                    // playbackSpeed, and that value comes back on the decoded
                                    // frame for pacing; at the 1.0 the constructor sets, it equals
                                    // the sample time.
                                    long queuedPTS = (long) (presentationTimeUs / t.playbackSpeed);
                                    t.videoCodec.queueInputBuffer(bufferIndex, 0, sampleSize, queuedPTS, 0);
                                    // The extractor advances only after the sample is queued, so
                                    // each sample is read once.
                                    t.videoExtractor.advance();
                                }
                            }
                        }
                        // Output is polled on every turn, even after input has ended, so frames
                        // still inside the decoder drain until one carries the end-of-stream flag.
                        int res = t.videoCodec.dequeueOutputBuffer(info, 10000);
                        switch (res) {
                            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                            case MediaCodec.INFO_TRY_AGAIN_LATER:
                                break;
                            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                                t.videoCodec.getOutputBuffers();
                                break;
                            default:
                                if (pacedStartWallClock == 0) {
                                    pacedStartWallClock = System.currentTimeMillis();
                                }
                                // Wait until the frame's presentation time relative to the first rendered frame
                                try {
                                    // Sleep is the frame time in ms, minus the ms elapsed since
                                    // the first frame came out, minus the seek offset. With
                                    // baseTimeUs 2,000,000, the first frame at 2,000,000 µs waits
                                    // 0 ms; a frame at 2,040,000 µs that comes out 10 ms later
                                    // waits 2040 - 10 - 2000 = 30 ms. A late frame gives a
                                    // negative value and is shown at once.
                                    long sleepUntilMs = (info.presentationTimeUs / 1000L)
                                            - (System.currentTimeMillis() - pacedStartWallClock)
                                            - (t.baseTimeUs / 1000L);
                                    if (sleepUntilMs > 0L) {
                                        Thread.sleep(sleepUntilMs);
                                    }
                                } catch (InterruptedException e) {
                                    // An interrupted sleep is only logged; the frame is still
                                    // released below.
                                    e.printStackTrace();
                                }

                                MediaCodec videoCodec = t.videoCodec;
                                if (videoCodec == null) {
                                    return;
                                }
                                // Passing true hands the frame to the configured Surface; with no
                                // surface the frame is dropped, but its buffer still goes back to
                                // the codec.
                                if (t.outputSurface != null) {
                                    videoCodec.releaseOutputBuffer(res, true);
                                } else {
                                    videoCodec.releaseOutputBuffer(res, false);
                                }
                                break;
                        }
                        // Setting the shared flag ends this loop and also ends both audio loops,
                        // which poll it.
                        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            t.stopped = true;
                        }
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    t.fail();
                    return;
                }
                // The extractor is released first, then the codec is stopped and released, and
                // each field is nulled so that other readers see it is gone; any exception here is
                // only logged.
                try {
                    MediaExtractor videoExtractor = t.videoExtractor;
                    if (videoExtractor != null) {
                        videoExtractor.release();
                        t.videoExtractor = null;
                    }
                    MediaCodec videoCodec = t.videoCodec;
                    if (videoCodec != null) {
                        videoCodec.stop();
                        t.videoCodec.release();
                        t.videoCodec = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // false marks a normal finish, in contrast to the true that fail() sends.
                    DecodeProgressListener listener = t.listener;
                    if (listener != null) {
                        ((ImagePickerBuilder) listener).onDecodeComplete(false);
                    }
                    return;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    t.fail();
                    return;
                }
            }
            // Source audio follows the same feed-and-drain shape as video, but its output bytes
            // are copied into an AudioTrack rather than rendered, and end of stream only breaks
            // this loop.
            case 1: {
                MediaDecodeThread t = owner;
                // Created lazily from the first non-empty output buffer, so a format change from
                // the decoder can arrive first.
                AudioTrack audioTrack = null;
                try {
                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                    ByteBuffer[] inputBuffers = t.audioCodec.getInputBuffers();
                    // Output buffers are read by index, so this array is replaced whenever
                    // INFO_OUTPUT_BUFFERS_CHANGED comes back.
                    ByteBuffer[] outputBuffers = t.audioCodec.getOutputBuffers();
                    boolean sawInputEOS = false;
                    while (!t.stopped) {
                        if (!sawInputEOS) {
                            int bufferIndex = t.audioCodec.dequeueInputBuffer(10000);
                            if (bufferIndex >= 0) {
                                ByteBuffer buffer = inputBuffers[bufferIndex];
                                int sampleSize = t.audioExtractor.readSampleData(buffer, 0);
                                long presentationTimeUs = t.audioExtractor.getSampleTime();
                                if ((sampleSize <= 0) || (presentationTimeUs > t.endMs * 1000)) {
                                    t.audioCodec.queueInputBuffer(bufferIndex, 0, 0, 0,
                                            MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                    sawInputEOS = true;
                                } else {
                                    info.offset = 0;
                                    info.size = sampleSize;
                                    info.presentationTimeUs = presentationTimeUs;
                                    if ((t.audioExtractor.getSampleFlags() & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0) {
                                        info.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
                                    }

                                    long queuedPTS = (long) (presentationTimeUs / t.playbackSpeed);
                                    t.audioCodec.queueInputBuffer(bufferIndex, 0, sampleSize, queuedPTS, 0);
                                    t.audioExtractor.advance();
                                }
                            }
                        }
                        int res = t.audioCodec.dequeueOutputBuffer(info, 10000);
                        switch (res) {
                            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                                // Storing the decoder's output format means an AudioTrack not yet
                                // made uses the decoded sample rate and channel count, not the
                                // container's.
                                t.audioFormat = t.audioCodec.getOutputFormat();
                                break;
                            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                                outputBuffers = t.audioCodec.getOutputBuffers();
                                break;
                            case MediaCodec.INFO_TRY_AGAIN_LATER:
                                break;
                            default: {
                                ByteBuffer outBuf = outputBuffers[res];
                                // The bytes are copied out before the buffer goes back to the
                                // codec; clear resets its position and limit for reuse.
                                byte[] chunk = new byte[info.size];
                                outBuf.get(chunk);
                                outBuf.clear();
                                if (info.size > 0) {
                                    if (audioTrack == null) {
                                        int sampleRate = t.audioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                                        int channelCount = t.audioFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                                        // Only a channel count of exactly 1 gives mono; any other
                                        // count, 6 for instance, is set up as stereo.
                                        int channelConfig = (channelCount == 1) ? AudioFormat.CHANNEL_OUT_MONO
                                                : AudioFormat.CHANNEL_OUT_STEREO;
                                        // The track buffer is twice the platform minimum for this
                                        // rate and layout, and 16-bit PCM is the encoding assumed
                                        // for the decoded bytes.
                                        int minBuffer = AudioTrack.getMinBufferSize(sampleRate, channelConfig,
                                                AudioFormat.ENCODING_PCM_16BIT);
                                        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
                                                channelConfig, AudioFormat.ENCODING_PCM_16BIT, minBuffer * 2,
                                                AudioTrack.MODE_STREAM);
                                        audioTrack.play();
                                    }
                                    // Volume is set again before each write, so a new audioVolume
                                    // is heard from the next chunk; left unassigned the field is
                                    // 0, which mutes the track.
                                    audioTrack.setVolume(t.audioVolume);
                                    // In MODE_STREAM this write blocks until the bytes fit into
                                    // the track buffer, and that is what paces the audio loop,
                                    // which never sleeps.
                                    audioTrack.write(chunk, 0, info.size);
                                }
                                // The codec field is read again, and if it has been nulled the
                                // buffer is not released.
                                MediaCodec audioCodec = t.audioCodec;
                                if (audioCodec != null) {
                                    audioCodec.releaseOutputBuffer(res, false);
                                }
                                break;
                            }
                        }
                        // Unlike the video branch, end of stream here only breaks this loop and
                        // leaves stopped as it is.
                        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            break;
                        }
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    if (audioTrack != null) {
                        audioTrack.release();
                    }
                    t.fail();
                    return;
                }
                // Teardown follows the video branch, and the AudioTrack is stopped and released
                // afterwards.
                try {
                    MediaExtractor audioExtractor = t.audioExtractor;
                    if (audioExtractor != null) {
                        audioExtractor.release();
                        t.audioExtractor = null;
                    }
                    MediaCodec audioCodec = t.audioCodec;
                    if (audioCodec != null) {
                        audioCodec.stop();
                        t.audioCodec.release();
                        t.audioCodec = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached only after a normal exit; the catch above releases the AudioTrack itself
                // before it returns.
                try {
                    if (audioTrack != null) {
                        audioTrack.stop();
                        audioTrack.release();
                    }
                    return;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    t.fail();
                    return;
                }
            }
            // External audio runs for any trackKind other than 0 and 1 and plays the file from its
            // seek point: there is no endMs cutoff, and sample times are queued without
            // playbackSpeed scaling.
            default: {
                MediaDecodeThread t = owner;
                AudioTrack audioTrack = null;
                try {
                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                    ByteBuffer[] inputBuffers = t.externalAudioCodec.getInputBuffers();
                    ByteBuffer[] outputBuffers = t.externalAudioCodec.getOutputBuffers();
                    boolean sawInputEOS = false;
                    while (!t.stopped) {
                        if (!sawInputEOS) {
                            int bufferIndex = t.externalAudioCodec.dequeueInputBuffer(10000);
                            if (bufferIndex >= 0) {
                                ByteBuffer buffer = inputBuffers[bufferIndex];
                                int sampleSize = t.externalAudioExtractor.readSampleData(buffer, 0);
                                long presentationTimeUs = t.externalAudioExtractor.getSampleTime();

                                // Only an empty or failed read ends input here; endMs is not
                                // consulted.
                                if (sampleSize <= 0) {
                                    t.externalAudioCodec.queueInputBuffer(bufferIndex, 0, 0, 0,
                                            MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                    sawInputEOS = true;
                                } else {
                                    t.externalAudioCodec.queueInputBuffer(bufferIndex, 0, sampleSize, presentationTimeUs,
                                            0);
                                    t.externalAudioExtractor.advance();
                                }
                            }
                        }
                        int res = t.externalAudioCodec.dequeueOutputBuffer(info, 10000);
                        switch (res) {
                            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                                t.externalAudioFormat = t.externalAudioCodec.getOutputFormat();
                                break;
                            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                                outputBuffers = t.externalAudioCodec.getOutputBuffers();
                                break;
                            case MediaCodec.INFO_TRY_AGAIN_LATER:
                                break;
                            default: {
                                ByteBuffer outBuf = outputBuffers[res];
                                byte[] chunk = new byte[info.size];
                                outBuf.get(chunk);
                                outBuf.clear();
                                if (info.size > 0) {
                                    if (audioTrack == null) {
                                        int sampleRate = t.externalAudioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                                        int channelCount = t.externalAudioFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                                        int channelConfig = (channelCount == 1) ? AudioFormat.CHANNEL_OUT_MONO
                                                : AudioFormat.CHANNEL_OUT_STEREO;
                                        int minBuffer = AudioTrack.getMinBufferSize(sampleRate, channelConfig,
                                                AudioFormat.ENCODING_PCM_16BIT);
                                        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
                                                channelConfig, AudioFormat.ENCODING_PCM_16BIT, minBuffer * 2,
                                                AudioTrack.MODE_STREAM);
                                        audioTrack.play();
                                    }
                                    // This uses externalAudioVolume on its own AudioTrack, so the
                                    // source audio and the external audio have separate levels.
                                    audioTrack.setVolume(t.externalAudioVolume);
                                    audioTrack.write(chunk, 0, info.size);
                                }
                                t.externalAudioCodec.releaseOutputBuffer(res, false);
                                break;
                            }
                        }
                        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            break;
                        }
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    if (audioTrack != null) {
                        audioTrack.release();
                    }
                    t.fail();
                    return;
                }
                try {
                    MediaExtractor externalAudioExtractor = t.externalAudioExtractor;
                    if (externalAudioExtractor != null) {
                        externalAudioExtractor.release();
                        t.externalAudioExtractor = null;
                    }
                    MediaCodec externalAudioCodec = t.externalAudioCodec;
                    if (externalAudioCodec != null) {
                        externalAudioCodec.stop();
                        t.externalAudioCodec.release();
                        t.externalAudioCodec = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (audioTrack != null) {
                        audioTrack.stop();
                        audioTrack.release();
                    }
                    return;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    t.fail();
                    return;
                }
            }
        }
    }
}
