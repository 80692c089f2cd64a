/*
 * Works only through the shared VideoEncoder's public fields, which it both reads and resets, so
 * the encoder keeps no state of its own for the start and stop steps. Starting sets running and
 * launches the WorkerThread; stopping clears running before anything else, so frame tasks still
 * queued see it false. The stop path ends by quitting the handler's looper, so any task posted to
 * that handler afterwards is not run.
 */
package video;

import android.util.Log;

import app.threading.WorkerThread;

/**
 * Runs on the encoder's handler thread. Kind 0 starts recording: the video codec, the EGL side
 * (FrameListener) on its input surface, and the audio thread. Kind 1 stops it: the video stream
 * is ended and drained, then codecs, muxer and EGL are released and the handler thread ends.
 */
public final class EncoderStartTask implements Runnable {
    public final VideoEncoder encoder;
    public final int kind;

    public EncoderStartTask(VideoEncoder encoder, int kind) {
        this.encoder = encoder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            start();
        } else {
            stop();
        }
    }

    private void start() {
        try {
            encoder.videoCodec.start();
            FrameListener listener = new FrameListener();
            // If EGL setup fails, the half-built listener is released and encoder.listener is left
            // untouched; recording still counts as running and the worker thread still starts, but
            // FrameUpdate draws nothing without a listener.
            if (listener.prepare(encoder.sharedContext, encoder.inputSurface)) {
                encoder.listener = listener;
            } else {
                listener.release();
            }
            encoder.running = true;
            encoder.pendingFrame = new WorkerThread(encoder);
            encoder.pendingFrame.start();
        } catch (RuntimeException e) {
            Log.e("VideoEncoder", "start failed", e);
            encoder.running = false;
        }
    }

    private void stop() {
        // Cleared first so a FrameUpdate still queued returns early instead of drawing into a
        // surface that is released below.
        encoder.running = false;
        try {
            if (encoder.videoCodec != null) {
                // Drained before stop and release, since the codec's remaining output can no
                // longer be read once it is released.
                VideoEncoder.drainEncoder(encoder, true);
                encoder.videoCodec.stop();
                encoder.videoCodec.release();
            }
        } catch (RuntimeException e) {
            Log.e("VideoEncoder", "stop video failed", e);
        }
        // Each resource has its own try, so a failure in one still lets the others be released.
        try {
            if (encoder.audioCodec != null) {
                encoder.audioCodec.stop();
                encoder.audioCodec.release();
            }
        } catch (RuntimeException e) {
            Log.e("VideoEncoder", "stop audio failed", e);
        }
        try {
            if (encoder.muxer != null) {
                // Only a started MediaMuxer may be stopped; calling stop on one that never started
                // throws.
                if (encoder.muxerStarted) {
                    encoder.muxer.stop();
                }
                encoder.muxer.release();
            }
        } catch (RuntimeException e) {
            Log.e("VideoEncoder", "stop muxer failed", e);
        }
        // Track state is reset so a later start begins with no tracks and no muxer.
        encoder.muxer = null;
        encoder.muxerStarted = false;
        encoder.trackCount = 0;
        encoder.videoTrack = -1;
        encoder.audioTrack = -1;
        if (encoder.listener != null) {
            encoder.listener.release();
            encoder.listener = null;
        }
        // Released after the listener, whose EGL window surface was created on this input surface.
        if (encoder.inputSurface != null) {
            encoder.inputSurface.release();
            encoder.inputSurface = null;
        }
        if (encoder.handler != null) {
            encoder.handler.getLooper().quitSafely();
        }
    }
}
