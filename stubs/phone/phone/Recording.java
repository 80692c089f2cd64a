/*
 * Stand-in for the phone's camera-to-encoder path under Robolectric, where no camera streams, no
 * GPU draws and no encoder takes a surface, so a recording gets no frames. Preview is the old
 * camera API's camera: while previewing into a SurfaceTexture it delivers a frame to it 30 times a
 * second on its own thread (the texture's frame listener hears of each). Gl is EGL: a window
 * surface made on an encoder's input surface hands each swapped frame to that encoder. Encoder is
 * the video encoder: its input surface, the frames swapped onto it queued as encoded frames, and
 * the end of its input stream. Microphone is the phone's microphone: silence, delivered at the
 * rate it is recorded; install() puts it and the phone's encoders in place. Tests use them as
 * @Config(shadows = {Recording.Preview.class, Recording.Gl.class, Recording.Encoder.class,
 * Surfaces.GlView.class, Muxer.class}) with Recording.install().
 */
package phone;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEGL14;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class Recording {
    private Recording() {
    }

    /** The old camera API's camera: while it previews, a frame reaches the preview texture 30 times a second, on the camera's thread. */
    @Implements(android.hardware.Camera.class)
    public static class Preview extends ShadowCamera {
        private static final ScheduledExecutorService cameraThread = Executors.newSingleThreadScheduledExecutor(task -> {
            Thread thread = new Thread(task, "camera");
            thread.setDaemon(true);
            return thread;
        });
        private SurfaceTexture texture;
        private ScheduledFuture<?> frames;

        @Implementation
        protected void setPreviewTexture(SurfaceTexture texture) {
            this.texture = texture;
        }

        @Implementation
        @Override
        protected void startPreview() {
            super.startPreview();
            stopFrames();
            SurfaceTexture target = texture;
            if (target != null) frames = cameraThread.scheduleAtFixedRate(() -> frame(target), 33, 33, TimeUnit.MILLISECONDS);
        }

        /** The texture's frame listener hears of a new frame. */
        private static void frame(SurfaceTexture target) {
            Handler listener = ReflectionHelpers.getField(target, "mOnFrameAvailableHandler");
            if (listener != null) listener.dispatchMessage(Message.obtain(listener, 0));
        }

        private void stopFrames() {
            if (frames != null) frames.cancel(false);
            frames = null;
        }

        @Implementation
        @Override
        protected void stopPreview() {
            super.stopPreview();
            stopFrames();
        }

        @Implementation
        @Override
        protected void release() {
            stopFrames();
            texture = null;
            super.release();
        }
    }

    /** EGL: a frame swapped onto a window surface made on an encoder's input surface goes to that encoder. */
    @Implements(EGL14.class)
    public static class Gl extends ShadowEGL14 {
        private static final Map<EGLSurface, Surface> windows = new ConcurrentHashMap<>();

        @Implementation
        protected static EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attribs, int offset) {
            EGLSurface surface = ShadowEGL14.eglCreateWindowSurface(display, config, window, attribs, offset);
            if (window instanceof Surface) windows.put(surface, (Surface) window);
            return surface;
        }

        @Implementation
        protected static boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
            Surface window = windows.get(surface);
            Encoder encoder = window == null ? null : Encoder.inputs.get(window);
            if (encoder != null) encoder.frame();
            return ShadowEGL14.eglSwapBuffers(display, surface);
        }
    }

    /**
     * The phone's recording: its microphone, and its H.264 and AAC encoders with input buffers as
     * large as a phone's (Robolectric's hold 512 bytes), each passing its input on as its output.
     */
    public static void install() {
        Microphone.install();
        ShadowMediaCodec.CodecConfig.Codec pass = (in, out) -> out.put(in);
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(1 << 16, 1 << 16, pass));
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(1 << 14, 1 << 14, pass));
    }

    /** The video encoder fed through its input surface: each frame drawn on it comes out as an encoded frame. */
    @Implements(MediaCodec.class)
    public static class Encoder extends ShadowMediaCodec {
        static final Map<Surface, Encoder> inputs = new ConcurrentHashMap<>();

        @Implementation
        protected Surface createInputSurface() {
            Surface surface = new Surface(new SurfaceTexture(false));
            inputs.put(surface, this);
            return surface;
        }

        /** A frame reached the input surface: one encoded frame is queued (a key frame's start code, then its data). */
        void frame() {
            queue(new byte[]{0, 0, 0, 1, 0x65, 0x10, 0x10, 0x10}, 0);
        }

        @Implementation
        protected void signalEndOfInputStream() {
            queue(new byte[0], MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }

        private synchronized void queue(byte[] data, int flags) {
            int index = native_dequeueInputBuffer(0);
            if (index < 0) return;
            ByteBuffer buffer = getBuffer(true, index);
            buffer.clear();
            buffer.put(data);
            native_queueInputBuffer(index, 0, data.length, System.nanoTime() / 1000, flags);
        }
    }

    /** The phone's microphone: silence, as fast as it is recorded (16-bit samples at the recorder's rate). */
    public static final class Microphone implements ShadowAudioRecord.AudioRecordSource {
        private final int bytesPerSecond;

        private Microphone(int bytesPerSecond) {
            this.bytesPerSecond = bytesPerSecond;
        }

        static void install() {
            ShadowAudioRecord.setSourceProvider(record -> new Microphone(record.getSampleRate() * record.getChannelCount() * 2));
        }

        @Override
        public int readInDirectBuffer(ByteBuffer buffer, int size, boolean blocking) {
            try {
                Thread.sleep(size * 1000L / Math.max(bytesPerSecond, 1));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return 0;
            }
            for (int i = 0; i < size && buffer.position() + i < buffer.limit(); i++) buffer.put(buffer.position() + i, (byte) 0);
            return size;
        }
    }
}
