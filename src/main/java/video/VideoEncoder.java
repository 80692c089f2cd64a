/*
 * Records H.264 video from an input Surface and mono AAC audio from caller-supplied PCM buffers
 * into one MPEG-4 file through a MediaMuxer. prepareEncoders() must run first: it configures both
 * codecs, starts the audio codec, opens the muxer on outputPath and posts a start task to a
 * dedicated handler thread. drainEncoder() pulls video output, and writeAudioSample() pushes and
 * pulls audio. Each path adds its track when its codec reports an output format, and the muxer
 * starts only once trackCount reaches 2. Both paths share lastPresentationUs, so every written
 * sample is stamped no earlier than the previous one.
 */
package video;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGLContext;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import app.threading.WorkerThread;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class VideoEncoder {
    public MediaMuxer muxer;
    public String outputPath;
    public FrameListener listener;
    /**
     * Becomes true once both tracks are added. Until then no sample is written to the muxer.
     */
    public boolean muxerStarted;
    /**
     * While false, writeAudioSample returns at once and its loops stop.
     */
    public boolean running;
    public Handler handler;

    /**
     * Created from the video codec in prepareEncoders. Frames drawn to it are the video encoder's
     * input.
     */
    public Surface inputSurface;

    /**
     * Stays -1 until the video output format arrives. Video writes are skipped while it is -1.
     */
    public int videoTrack = -1;
    /**
     * Counts the tracks added by both codecs. The muxer starts at 2, once audio and video are both
     * present.
     */
    public int trackCount = 0;
    /**
     * Last timestamp written by either codec, in microseconds taken from System.nanoTime().
     */
    public long lastPresentationUs = 0L;
    public MediaCodec audioCodec;

    public final Context appContext;
    public MediaCodec videoCodec;
    public final int width;
    public final int height;

    public WorkerThread pendingFrame = null;
    public final EGLContext sharedContext;

    /**
     * Queues one PCM buffer into the audio codec, then drains any ready encoded output into the
     * muxer. A sampleSize of zero or less queues an empty end-of-stream buffer and returns without
     * draining. The outer loop repeats only while no input buffer is free, and stops after one
     * drain pass.
     */
    public final void writeAudioSample(ByteBuffer buffer, int sampleSize, final long microSecond) {
        if (!running) return;
        int targetTrack;
        while (running) {
            ByteBuffer[] audioCodecInputBuffers = audioCodec.getInputBuffers();
            // Waits up to 10 ms (10000 µs) for a free input buffer. A negative index means none
            // was free, so the loop tries again while running.
            final int bufferIndex = audioCodec.dequeueInputBuffer(10000L);
            if (bufferIndex >= 0) {
                ByteBuffer inputBuffer = audioCodecInputBuffers[bufferIndex];
                inputBuffer.clear();
                // put copies the bytes from the buffer's position to its limit, but the size
                // handed to the codec comes from sampleSize.
                inputBuffer.put(buffer);
                if (sampleSize > 0) {
                    audioCodec.queueInputBuffer(bufferIndex, 0, sampleSize, microSecond, 0);
                } else {
                    audioCodec.queueInputBuffer(bufferIndex, 0, 0, microSecond, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    return;
                }

            } else {
                continue;
            }
            final MediaCodec.BufferInfo audioBufferInfo = new MediaCodec.BufferInfo();
            ByteBuffer data;
             while (running) {
                // targetTrack holds an output buffer index or an INFO_ code, not a muxer track.
                targetTrack = audioCodec.dequeueOutputBuffer(audioBufferInfo, 10000L);
                if (targetTrack == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    break;
                } else if (targetTrack == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // A format change after the muxer has started ends this drain pass without
                    // adding a track.
                    if (muxerStarted) {
                        break;
                    }
                    final MediaFormat format = audioCodec.getOutputFormat();
                    audioTrack = muxer.addTrack(format);
                    trackCount++;
                    // The muxer starts here only if the video track was added first.
                    if (trackCount >= 2 && !muxerStarted) {
                        muxer.start();
                        muxerStarted = true;
                    }
                } else if (targetTrack == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {

                } else if (!muxerStarted) {
                    // Encoded audio that arrives before the muxer starts is released without being
                    // written, so it is lost.
                    audioCodec.releaseOutputBuffer(targetTrack, false);
                    break;
                } else {
                    data = audioCodec.getOutputBuffer(targetTrack);
                    if ((audioBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        // Codec config data is not written as a sample, since the muxer gets it
                        // from the format passed to addTrack.
                        audioBufferInfo.size = 0;
                    }
                    if (audioBufferInfo.size != 0) {
                        // The timestamp comes from the clock at write time, not from the
                        // microSecond value passed in.
                        final long nowUs = System.nanoTime() / 1000L;

                        // Keep presentation times from going backwards.
                        if (nowUs < lastPresentationUs) {
                            // This sum equals lastPresentationUs, e.g. now 900 and last 1000 give
                            // 900 + 100 = 1000, so a late clock reading repeats the previous time.
                            audioBufferInfo.presentationTimeUs = nowUs + (lastPresentationUs - nowUs);
                        } else {
                            audioBufferInfo.presentationTimeUs = nowUs;
                        }

                        // Limits the buffer to the valid bytes, e.g. offset 0 and size 512 expose
                        // bytes 0 to 511.
                        data.position(audioBufferInfo.offset);
                        data.limit(audioBufferInfo.offset + audioBufferInfo.size);

                        if (muxerStarted && audioTrack != -1)
                            muxer.writeSampleData(audioTrack, data, audioBufferInfo);
                        lastPresentationUs = audioBufferInfo.presentationTimeUs;
                    }
                    // Each dequeued buffer is released whether or not it was written, so the codec
                    // can reuse it.
                    audioCodec.releaseOutputBuffer(targetTrack, false);

                    if ((audioBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            // Ends the outer loop after a single drain pass.
            break;
        }
    }

    public VideoEncoder(Context context, int width, int height, EGLContext sharedContext) {
        // Keeps the application context rather than the caller's context.
        this.appContext = context.getApplicationContext();
        this.width = width;
        this.height = height;
        this.sharedContext = sharedContext;
    }

    /**
     * Stays -1 until the audio codec reports its output format.
     */
    public int audioTrack = -1;
    /**
     * Writes ready encoded video from the video codec to the muxer. With endStream false it
     * returns at the first timeout. With true it first signals end of input, then keeps polling
     * until the end-of-stream buffer arrives.
     */
    public static void drainEncoder(VideoEncoder encoder, boolean endStream) {
        if (endStream) {
            encoder.videoCodec.signalEndOfInputStream();
        }

        final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        ByteBuffer data;

        while (true) {
            final int outputBufferIndex = encoder.videoCodec.dequeueOutputBuffer(bufferInfo, 10000L);
            if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // When ending the stream, a timeout just polls again instead of returning.
                if (!endStream) break;
            } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // As in writeAudioSample, a format change after the muxer has started stops
                // draining.
                if (!encoder.muxerStarted) {
                    MediaFormat newFormat = encoder.videoCodec.getOutputFormat();
                    encoder.videoTrack = encoder.muxer.addTrack(newFormat);
                    encoder.trackCount++;

                    if (encoder.trackCount >= 2 && !encoder.muxerStarted) {
                        encoder.muxer.start();
                        encoder.muxerStarted = true;
                    }
                } else {
                    break;
                }
            } else if (!(outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)) {
                data = encoder.videoCodec.getOutputBuffer(outputBufferIndex);

                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0)
                    bufferInfo.size = 0;

                if (bufferInfo.size != 0) {
                    final long nowUs = System.nanoTime() / 1000L;

                    // Keep presentation times from going backwards.
                    if (nowUs < encoder.lastPresentationUs) {
                        bufferInfo.presentationTimeUs = nowUs + (encoder.lastPresentationUs - nowUs);
                    } else {
                        bufferInfo.presentationTimeUs = nowUs;
                    }

                    data.position(bufferInfo.offset);
                    data.limit(bufferInfo.offset + bufferInfo.size);
                    // Samples that arrive before the muxer starts are skipped here, but
                    // lastPresentationUs still advances and the buffer is still released.
                    if (encoder.muxerStarted && encoder.videoTrack != -1) {
                            encoder.muxer.writeSampleData(encoder.videoTrack, data, bufferInfo);
                    }
                    encoder.lastPresentationUs = bufferInfo.presentationTimeUs;
                }

                encoder.videoCodec.releaseOutputBuffer(outputBufferIndex, false);

                // End of stream is the only exit from the loop when endStream is true.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
                    break;
            }
        }
    }

    /**
     * outputPath must be set before this call, because the muxer opens that file here.
     */
    public final void prepareEncoders() throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", width, height);
        // Bitrate is two bits per pixel, e.g. 1280x720 gives 1,843,200 bits per second.
        format.setInteger("bitrate", width * 2 * height);
        format.setInteger("frame-rate", 30);
        // One key frame per second at 30 frames per second.
        format.setInteger("i-frame-interval", 1);
        // COLOR_FormatSurface makes the encoder take frames from an input surface rather than from
        // byte buffers.
        format.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);

        this.videoCodec = MediaCodec.createEncoderByType("video/avc");
        this.videoCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        // MediaCodec requires createInputSurface after configure and before start.
        this.inputSurface = videoCodec.createInputSurface();

        // Audio is 44.1 kHz mono AAC-LC at 64 kbps.
        format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1);
        format.setInteger("aac-profile", MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger("channel-mask", AudioFormat.CHANNEL_IN_MONO);
        format.setInteger("bitrate", 64000);
        format.setInteger("channel-count", 1);

        try {
            audioCodec = MediaCodec.createEncoderByType("audio/mp4a-latm");
        } catch (IOException e) {
            e.printStackTrace();
        }
        audioCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // Only the audio codec is started in this method.
        audioCodec.start();
        this.muxer = new MediaMuxer(this.outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        // The VideoCodec handler thread runs posted work, starting with an EncoderStartTask that
        // receives this encoder and 0.
        HandlerThread thread = new HandlerThread("VideoCodec");
        thread.start();
        Looper looper = thread.getLooper();
        this.handler = new Handler(looper);
        this.handler.post(new EncoderStartTask(this, 0));
    }

}
