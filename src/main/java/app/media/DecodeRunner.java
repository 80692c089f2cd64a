/*
 * Runs one decode loop for a DecoderThread, video when mode is 0 and audio otherwise, reading
 * every codec, extractor, flag and setting from that shared object. Each pass queues one extractor
 * sample, or an end-of-stream buffer once samples run out or pass endTime, then drains at most one
 * output buffer. Video frames are held until their time relative to the first frame and released
 * to the surface. Audio is copied out as 16-bit PCM and written to an AudioTrack. Both loops stop
 * on end of stream or when stopRequested is set, and each side then frees its own codec and
 * extractor.
 */
package app.media;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;

import app.dispatch2.TaggedDispatcher;

import java.nio.ByteBuffer;

public final class DecodeRunner implements Runnable {
    /**
     * DecoderThread.run passes 0 for video and 1 for audio; any non-zero value takes the audio
     * path.
     */
    public final int mode;
    /**
     * Both runner threads share this object, and the one volatile stopRequested flag ends both
     * loops.
     */
    public final DecoderThread decoder;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                DecoderThread decoder = this.decoder;
                try {
                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                    ByteBuffer[] inputBuffers = decoder.videoCodec.getInputBuffers();
                    decoder.videoCodec.getOutputBuffers();
                    // Clearing stopRequested here also affects the audio runner, since both loops
                    // test this same flag.
                    decoder.stopRequested = false;
                    boolean isInputDone = true;
                    boolean timerStarted = false;
                    long startTimeMs = 0L;
                    // The loop exits once stopRequested is set, whether by abort(), by this loop's
                    // end of stream or by the audio loop's.
                    while (!decoder.stopRequested) {
                        if (isInputDone) {
                            // Waits up to 10 ms for an input buffer; a negative index skips
                            // feeding on this pass.
                            int inputBufferIndex = decoder.videoCodec.dequeueInputBuffer(10000L);
                            if (inputBufferIndex >= 0) {
                                ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                                MediaExtractor extractor = decoder.videoExtractor;
                                // The extractor is re-read before each use. Once it is null, the
                                // thread returns without releasing the codec or calling the
                                // listener.
                                if (extractor == null) {
                                    return;
                                }
                                int sampleSize = extractor.readSampleData(inputBuffer, 0);
                                MediaExtractor extractor2 = decoder.videoExtractor;
                                long presentationTimeUs = extractor2 != null ? extractor2.getSampleTime() : 0L;
                                if (decoder.listener != null && presentationTimeUs >= 0) {
                                    long currentPositionMs = presentationTimeUs / 1000L;
                                }
                                // endTime is in ms and sample times in µs: endTime 8000 accepts
                                // samples up to 8,000,000 µs. A later sample, or a read of -1
                                // bytes, sends end of stream.
                                if (sampleSize > 0 && presentationTimeUs <= decoder.endTime * 1000L) {
                                    bufferInfo.offset = 0;
                                    bufferInfo.size = sampleSize;
                                    bufferInfo.presentationTimeUs = presentationTimeUs;
                                    MediaExtractor extractor3 = decoder.videoExtractor;
                                    if (extractor3 != null && (extractor3.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
                                        bufferInfo.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
                                    }
                                    // speed is fixed at 1.0 in DecoderThread, so the queued
                                    // timestamp equals the sample time.
                                    decoder.videoCodec.queueInputBuffer(inputBufferIndex, 0, sampleSize,
                                            (long) (presentationTimeUs / decoder.speed), 0);
                                    MediaExtractor extractor4 = decoder.videoExtractor;
                                    if (extractor4 != null) {
                                        extractor4.advance();
                                    } else {
                                        // Input stops if the extractor is gone, and no
                                        // end-of-stream buffer is queued.
                                        isInputDone = false;
                                    }
                                } else {
                                    // The empty buffer carries the end-of-stream flag, so the codec
                                    // can flush its last frames.
                                    decoder.videoCodec.queueInputBuffer(inputBufferIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                    isInputDone = false;
                                }
                            }
                        }
                        MediaCodec codec = decoder.videoCodec;
                        // Output is polled on every pass, even after input has ended, so the codec
                        // can drain its last frames.
                        int outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 10000L);
                        // INFO_TRY_AGAIN_LATER means nothing
                        // was ready within 10 ms. Any other index is a decoded frame.
                        if (outputBufferIndex != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                            if (outputBufferIndex != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED && outputBufferIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
                                // The reference clock starts at the first decoded frame, so codec
                                // start-up does not count toward pacing.
                                if (!timerStarted) {
                                    startTimeMs = System.currentTimeMillis();
                                    timerStarted = true;
                                }
                                try {
                                    // lastSampleTime holds the position reached by the seek in
                                    // prepare(), so frames are timed from the start point. After a
                                    // seek to 2,800,000 µs, a frame at 2800 ms sleeps 2800 - 0 -
                                    // 2800 = 0 ms, and one at 2840 ms with 20 ms elapsed sleeps 20
                                    // ms.
                                    long sleepMs = (bufferInfo.presentationTimeUs / 1000L) - (System.currentTimeMillis() - startTimeMs) - (decoder.lastSampleTime / 1000L);
                                    if (sleepMs > 0) {
                                        Thread.sleep(sleepMs);
                                    }
                                } catch (InterruptedException e) {
                                    // An interrupt only ends the wait early; the frame is still
                                    // released.
                                    e.printStackTrace();
                                }
                                MediaCodec codec2 = decoder.videoCodec;
                                if (codec2 == null) {
                                    return;
                                }
                                // With a surface the frame is rendered to it; otherwise the buffer
                                // only goes back to the codec.
                                if (decoder.surface != null) {
                                    codec2.releaseOutputBuffer(outputBufferIndex, true);
                                } else {
                                    codec2.releaseOutputBuffer(outputBufferIndex, false);
                                }
                            }
                        } else {
                            // The new array is not kept because video output is only released by
                            // index, never read.
                            decoder.videoCodec.getOutputBuffers();
                        }
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            // Setting stopRequested here also stops the audio loop, as both loops
                            // test the same flag.
                            decoder.stopRequested = true;
                            break;
                        }
                    }
                    // releaseResources frees only the video extractor and codec; the audio runner
                    // frees its own side.
                    decoder.releaseResources();
                    if (decoder.listener != null) {
                        // failed is set by abort(), so true here means abort ran, and abort has
                        // already sent onComplete(true) itself. A plain end of stream reports
                        // false.
                        if (decoder.stopRequested && decoder.failed) {
                            ((TaggedDispatcher) decoder.listener).onComplete(true);
                        } else {
                            ((TaggedDispatcher) decoder.listener).onComplete(false);
                        }
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException goes through abort(), which stops both loops and
                    // reports an error, instead of the cleanup above.
                    e.printStackTrace();
                    decoder.abort();
                }
            }
            break;
            default: {
                DecoderThread decoder2 = this.decoder;
                AudioTrack audioTrack = null;
                try {
                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                    ByteBuffer[] inputBuffers = decoder2.audioCodec.getInputBuffers();
                    // The audio loop keeps the output array because it copies the decoded PCM out
                    // of each buffer.
                    ByteBuffer[] outputBuffers = decoder2.audioCodec.getOutputBuffers();
                    boolean isInputDone = true;
                    while (!decoder2.stopRequested) {
                        if (isInputDone) {
                            int inputBufferIndex = decoder2.audioCodec.dequeueInputBuffer(10000L);
                            if (inputBufferIndex >= 0) {
                                ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                                int sampleSize = decoder2.audioExtractor.readSampleData(inputBuffer, 0);
                                long presentationTimeUs = decoder2.audioExtractor.getSampleTime();
                                // Applies the same endTime limit as video, compared in µs.
                                if (sampleSize > 0 && presentationTimeUs <= decoder2.endTime * 1000L) {
                                    bufferInfo.offset = 0;
                                    bufferInfo.size = sampleSize;
                                    bufferInfo.presentationTimeUs = presentationTimeUs;
                                    if ((decoder2.audioExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
                                        bufferInfo.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
                                    }
                                    decoder2.audioCodec.queueInputBuffer(inputBufferIndex, 0, sampleSize,
                                            (long) (presentationTimeUs / decoder2.speed), 0);
                                    decoder2.audioExtractor.advance();
                                } else {
                                    decoder2.audioCodec.queueInputBuffer(inputBufferIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                    isInputDone = false;
                                }
                            }
                        }
                        // Polled even after input has ended, so the last decoded audio is still
                        // written out.
                        int outputBufferIndex = decoder2.audioCodec.dequeueOutputBuffer(bufferInfo, 10000L);
                        if (outputBufferIndex != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                            if (outputBufferIndex != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                if (outputBufferIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
                                    // The PCM is copied into a fresh array before the buffer goes
                                    // back to the codec, and clear() resets the buffer's position
                                    // for reuse.
                                    byte[] pcmData = new byte[bufferInfo.size];
                                    outputBuffers[outputBufferIndex].get(pcmData);
                                    outputBuffers[outputBufferIndex].clear();
                                    if (bufferInfo.size > 0) {
                                        // The track is created lazily from the codec's output
                                        // format, which is refreshed on INFO_OUTPUT_FORMAT_CHANGED.
                                        // The buffer is twice the minimum size.
                                        if (audioTrack == null) {
                                            int sampleRate = decoder2.audioFormat.getInteger("sample-rate");
                                            int channelCount = decoder2.audioFormat.getInteger("channel-count");
                                            // Every channel count except 1 maps to stereo: 1 gives
                                            // CHANNEL_OUT_MONO, while 2 or 6 give
                                            // CHANNEL_OUT_STEREO.
                                            int channelConfig = (channelCount == 1) ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
                                            int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
                                            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, minBufferSize * 2, AudioTrack.MODE_STREAM);
                                            audioTrack.play();
                                        }
                                        // Volume is set before each write, so a change to volume
                                        // applies from the next buffer.
                                        audioTrack.setVolume(decoder2.volume);
                                        // write blocks in MODE_STREAM until the data is queued,
                                        // which holds this loop to playback rate without sleeping.
                                        audioTrack.write(pcmData, 0, bufferInfo.size);
                                    }
                                    // The buffer is returned unrendered; the null check covers the
                                    // field being cleared meanwhile.
                                    if (decoder2.audioCodec != null) {
                                        decoder2.audioCodec.releaseOutputBuffer(outputBufferIndex, false);
                                    }
                                }
                            } else {
                                decoder2.audioFormat = decoder2.audioCodec.getOutputFormat();
                            }
                        } else {
                            // The array must be refreshed after INFO_OUTPUT_BUFFERS_CHANGED, or indices would refer to old
                            // buffers.
                            outputBuffers = decoder2.audioCodec.getOutputBuffers();
                        }
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            // There is no break here; the while check ends the loop, and the same
                            // flag also halts the video loop.
                            decoder2.stopRequested = true;
                        }
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    // After abort(), any track that was made is released before returning; the
                    // extractor and codec are left in place.
                    decoder2.abort();
                    if (audioTrack != null) {
                        audioTrack.release();
                    }
                    return;
                }
                try {
                    // Extractor and codec share one try, so an exception in one step skips the
                    // rest and is only logged.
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
                    // The track is null if no non-empty audio output arrived, so it is stopped
                    // only when one exists.
                    if (audioTrack != null) {
                        audioTrack.stop();
                        audioTrack.release();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    // A failure while stopping the track is reported through abort(), which sends
                    // onComplete(true).
                    decoder2.abort();
                }
                break;
            }
        }
    }

    public DecodeRunner(DecoderThread decoder, int mode) {
        this.mode = mode;
        this.decoder = decoder;
    }
}
