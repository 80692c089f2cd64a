/*
 * Runs one MediaCodec decode loop, video or audio depending on mode, reading every codec,
 * extractor, flag and setting from the shared MediaPlayThread. Each pass feeds one extractor
 * sample into a free input buffer and drains at most one output buffer. Input ends with an
 * end-of-stream buffer once samples run out or pass endMs, and the loop ends when that flag
 * returns on output or when failed is set. Video frames are paced to the wall clock and released
 * to the surface, then cleanup goes to releaseResources(). Audio is copied out as 16-bit PCM into
 * an AudioTrack, and that path frees its own codec, extractor and track.
 */
package app.media;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;

import java.nio.ByteBuffer;

public final class CodecRunner implements Runnable {
    /**
     * 0 selects the video loop; every other value falls through to the audio loop in default.
     */
    public final int mode;
    /**
     * Owns the codecs, extractors, flags and settings this loop reads and writes; the runner keeps
     * no other state apart from the local AudioTrack.
     */
    public final MediaPlayThread decoder;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                MediaPlayThread decoder = this.decoder;
                try {
                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                    ByteBuffer[] inputBuffers = decoder.videoCodec.getInputBuffers();
                    decoder.videoCodec.getOutputBuffers();
                    // failed serves as this loop's stop flag. It is cleared here so the loop can
                    // start, and it is set again when end of stream comes back on output.
                    decoder.failed = false;
                    // True while samples are still being fed; once it turns false, the loop only
                    // drains output.
                    boolean isInputDone = true;
                    // The pacing clock starts at the first decoded frame, not at loop entry, so
                    // codec start-up time does not count against frame timing.
                    boolean timerStarted = false;
                    long startTimeMs = 0L;
                    while (!decoder.failed) {
                        if (isInputDone) {
                            // Waits up to 10,000 µs for a free input buffer; a negative index
                            // means none was free, and the pass goes straight to draining.
                            int inputBufferIndex = decoder.videoCodec.dequeueInputBuffer(10000L);
                            if (inputBufferIndex >= 0) {
                                ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                                MediaExtractor extractor = decoder.videoExtractor;
                                // The fields are re-read at each use because they may be null. A
                                // null here ends the thread without cleanup or a completion
                                // callback.
                                if (extractor == null) {
                                    return;
                                }
                                int sampleSize = extractor.readSampleData(inputBuffer, 0);
                                MediaExtractor extractor2 = decoder.videoExtractor;
                                long presentationTimeUs = extractor2 != null ? extractor2.getSampleTime() : 0L;
                                PlaybackListener listener = decoder.listener;
                                // Progress is sent in ms, so 2,500,000 µs reports 2500.
                                // getSampleTime gives -1 past the last sample, and the check skips
                                // that case.
                                if (listener != null && presentationTimeUs >= 0) {
                                    listener.onProgress(presentationTimeUs / 1000L);
                                }
                                // endMs is in ms and sample times in µs: endMs 5000 admits samples
                                // up to 5,000,000 µs. The first later sample, or a read of -1
                                // bytes, queues end of stream instead.
                                if (sampleSize > 0 && presentationTimeUs <= decoder.endMs * 1000L) {
                                    bufferInfo.offset = 0;
                                    bufferInfo.size = sampleSize;
                                    bufferInfo.presentationTimeUs = presentationTimeUs;
                                    MediaExtractor extractor3 = decoder.videoExtractor;
                                    // Sync samples mark bufferInfo as a key frame, but the flags
                                    // passed to queueInputBuffer stay 0.
                                    if (extractor3 != null && (extractor3.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
                                        bufferInfo.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
                                    }
                                    MediaCodec codec = decoder.videoCodec;
                                    if (codec == null) {
                                        return;
                                    }
                                    // The timestamp is divided by playbackSpeed, so 4,000,000 µs
                                    // at speed 2.0 is queued as 2,000,000 µs. The output times
                                    // that drive pacing below are therefore already scaled.
                                    codec.queueInputBuffer(inputBufferIndex, 0, sampleSize,
                                            (long) (presentationTimeUs / decoder.playbackSpeed), 0);
                                    MediaExtractor extractor4 = decoder.videoExtractor;
                                    if (extractor4 != null) {
                                        extractor4.advance();
                                    } else {
                                        // With no extractor left to advance, input stops without
                                        // an end-of-stream buffer being queued.
                                        isInputDone = false;
                                    }
                                } else {
                                    // The empty buffer carrying end of stream lets
                                    // the codec flush its remaining frames.
                                    decoder.videoCodec.queueInputBuffer(inputBufferIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                    isInputDone = false;
                                }
                            }
                        }
                        MediaCodec codec2 = decoder.videoCodec;
                        if (codec2 == null) {
                            return;
                        }
                        // Output is polled on every pass, even after input has stopped, so the
                        // codec can drain its remaining frames.
                        int outputBufferIndex = codec2.dequeueOutputBuffer(bufferInfo, 10000L);
                        // INFO_TRY_AGAIN_LATER means
                        // nothing was ready within 10 ms. Only other values are decoded frames.
                        if (outputBufferIndex != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                            if (outputBufferIndex != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED && outputBufferIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
                                if (!timerStarted) {
                                    startTimeMs = System.currentTimeMillis();
                                    timerStarted = true;
                                }
                                try {
                                    // The sleep is the frame's time in ms, minus the time since
                                    // the first frame, minus the seek offset. A 3000 ms frame with
                                    // 1500 ms elapsed and seekTimeUs 1,000,000 sleeps 500 ms; a
                                    // late frame gets zero or less and is released at once.
                                    long sleepMs = (bufferInfo.presentationTimeUs / 1000L) - (System.currentTimeMillis() - startTimeMs) - (decoder.seekTimeUs / 1000L);
                                    if (sleepMs > 0) {
                                        Thread.sleep(sleepMs);
                                    }
                                } catch (InterruptedException e) {
                                    // An interrupt only cuts this wait short; the frame is still
                                    // released.
                                    e.printStackTrace();
                                }
                                MediaCodec codec3 = decoder.videoCodec;
                                if (codec3 == null) {
                                    return;
                                }
                                // true renders the frame to outputSurface; with no surface, the
                                // buffer only goes back to the codec.
                                if (decoder.outputSurface != null) {
                                    codec3.releaseOutputBuffer(outputBufferIndex, true);
                                } else {
                                    codec3.releaseOutputBuffer(outputBufferIndex, false);
                                }
                            }
                        } else {
                            // The refreshed array is dropped because video output is never read
                            // from buffers, only released by index.
                            decoder.videoCodec.getOutputBuffers();
                        }
                        // End of stream on the output side means every frame is out; setting
                        // failed and breaking leads to cleanup.
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            decoder.failed = true;
                            break;
                        }
                    }
                    // Cleanup and the completion callback run only after the loop exits; the early
                    // returns above skip both.
                    decoder.releaseResources();
                    if (decoder.listener != null) {
                        // The loop only ends with failed set, so the value sent follows stopped:
                        // true when stopped is also set, false otherwise.
                        if (decoder.failed && decoder.stopped) {
                            decoder.listener.onComplete(true);
                        } else {
                            decoder.listener.onComplete(false);
                        }
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException from any codec call goes to fail() instead of the
                    // cleanup and callback above.
                    e.printStackTrace();
                    decoder.fail();
                }
            }
            break;
            default: {
                MediaPlayThread decoder2 = this.decoder;
                AudioTrack audioTrack = null;
                try {
                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                    ByteBuffer[] inputBuffers = decoder2.audioCodec.getInputBuffers();
                    // The audio path keeps the output array because it copies PCM out of each
                    // buffer.
                    ByteBuffer[] outputBuffers = decoder2.audioCodec.getOutputBuffers();
                    boolean isInputDone = true;
                    while (!decoder2.failed) {
                        if (isInputDone) {
                            int inputBufferIndex = decoder2.audioCodec.dequeueInputBuffer(10000L);
                            if (inputBufferIndex >= 0) {
                                ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                                int sampleSize = decoder2.audioExtractor.readSampleData(inputBuffer, 0);
                                long presentationTimeUs = decoder2.audioExtractor.getSampleTime();
                                // Uses the same endMs cut-off in µs as video. A later sample or a
                                // read of -1 bytes queues the single end-of-stream buffer.
                                if (sampleSize > 0 && presentationTimeUs <= decoder2.endMs * 1000L) {
                                    bufferInfo.offset = 0;
                                    bufferInfo.size = sampleSize;
                                    bufferInfo.presentationTimeUs = presentationTimeUs;
                                    if ((decoder2.audioExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
                                        bufferInfo.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
                                    }
                                    decoder2.audioCodec.queueInputBuffer(inputBufferIndex, 0, sampleSize,
                                            (long) (presentationTimeUs / decoder2.playbackSpeed), 0);
                                    decoder2.audioExtractor.advance();
                                } else {
                                    decoder2.audioCodec.queueInputBuffer(inputBufferIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                    isInputDone = false;
                                }
                            }
                        }
                        // The three INFO_ codes are checked first; any other value is a real
                        // output buffer index.
                        int outputBufferIndex = decoder2.audioCodec.dequeueOutputBuffer(bufferInfo, 10000L);
                        if (outputBufferIndex != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                            if (outputBufferIndex != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                if (outputBufferIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
                                    // The PCM is copied into a fresh array before the buffer goes
                                    // back to the codec for reuse, and clear() resets the buffer's
                                    // position and limit.
                                    byte[] pcmData = new byte[bufferInfo.size];
                                    outputBuffers[outputBufferIndex].get(pcmData);
                                    outputBuffers[outputBufferIndex].clear();
                                    if (bufferInfo.size > 0) {
                                        // The track is built on the first non-empty output, so it
                                        // uses the codec's output format as refreshed on INFO_OUTPUT_FORMAT_CHANGED.
                                        // The buffer is twice the minimum size.
                                        if (audioTrack == null) {
                                            int sampleRate = decoder2.audioFormat.getInteger("sample-rate");
                                            int channelCount = decoder2.audioFormat.getInteger("channel-count");
                                            // Any channel count other than 1 is treated as stereo:
                                            // 1 gives CHANNEL_OUT_MONO, while 2 or 6 give
                                            // CHANNEL_OUT_STEREO. The samples are taken as 16-bit
                                            // PCM.
                                            int channelConfig = (channelCount == 1) ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
                                            int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
                                            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, minBufferSize * 2, AudioTrack.MODE_STREAM);
                                            audioTrack.play();
                                        }
                                        // Volume is applied again before each write, so a change
                                        // to audioVolume takes effect from the next buffer.
                                        audioTrack.setVolume(decoder2.audioVolume);
                                        // In MODE_STREAM this write blocks until the data is
                                        // queued, which keeps the audio loop at playback rate
                                        // without sleeping.
                                        audioTrack.write(pcmData, 0, bufferInfo.size);
                                    }
                                    // The buffer goes back unrendered, since audio has no surface;
                                    // the null check covers the field being cleared.
                                    if (decoder2.audioCodec != null) {
                                        decoder2.audioCodec.releaseOutputBuffer(outputBufferIndex, false);
                                    }
                                }
                            } else {
                                decoder2.audioFormat = decoder2.audioCodec.getOutputFormat();
                            }
                        } else {
                            // Later indices point into the codec's new buffer set, so the local
                            // array is replaced before it is indexed again.
                            outputBuffers = decoder2.audioCodec.getOutputBuffers();
                        }
                        // There is no break here: the rest of the pass runs, and the while check
                        // then ends the loop.
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            decoder2.failed = true;
                        }
                    }
                } catch (IllegalStateException e) {
                    // After fail(), the method returns at once and skips the release steps below.
                    e.printStackTrace();
                    decoder2.fail();
                    return;
                }
                // The extractor and codec are freed and nulled inside one try, so an exception in
                // one step skips the rest and is only logged.
                try {
                    if (decoder2.audioExtractor != null) {
                        decoder2.audioExtractor.release();
                        decoder2.audioExtractor = null;
                    }
                    if (decoder2.audioCodec != null) {
                        decoder2.audioCodec.stop();
                        decoder2.audioCodec.release();
                        decoder2.audioCodec = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The track is created only after a non-empty buffer, so it stays null if no
                    // audio output arrived.
                    if (audioTrack != null) {
                        audioTrack.stop();
                        audioTrack.release();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    decoder2.fail();
                }
                break;
            }
        }
    }

    public CodecRunner(MediaPlayThread decoder, int mode) {
        this.mode = mode;
        this.decoder = decoder;
    }
}
