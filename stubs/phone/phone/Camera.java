/*
 * Stand-in for the phone's back camera under Robolectric, which has no camera and gives no frames.
 * install() lists one camera (id "0") in Robolectric's camera service, so the app can open it and
 * start a capture session; Camera.OpenCamera hands a session's callbacks to the caller's thread when
 * the app names no handler, as a phone does (Robolectric's camera would fail there). frame() points
 * the camera at a picture and delivers one frame of it to the ImageReader the app listens on:
 * the reader's listener runs, and acquireLatestImage returns the picture as a YUV_420_888 image
 * (the full-size Y plane, then U and V at half size), as a phone camera fills a reader of that
 * format. Robolectric's own reader hands out images without pixels, so this class stands in for
 * ImageReader: a surface for the session, the app's listener and the latest frame. A TextureView
 * gets no surface under Robolectric: preview() gives it one, as the window's compositor (Surfaces) would.
 * Tests use it as @Config(shadows = {Camera.class, Camera.OpenCamera.class}).
 */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraDeviceImpl;

import java.nio.ByteBuffer;
import java.util.List;

@Implements(ImageReader.class)
public class Camera {
    @RealObject
    private ImageReader reader;
    private Surface surface;
    private ImageReader.OnImageAvailableListener listener;
    private Handler handler;
    /** The frame that has arrived and not been taken yet. */
    private Frame latest;
    /** The reader the app listens on for frames, if any. */
    private static Camera listening;

    /** The phone has a back camera. */
    public static void install(Context context) {
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE))
                .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    /** The preview view is on screen: it gets its surface and its listener hears of it (Surfaces.give). */
    public static void preview(TextureView view) {
        Surfaces.give(view);
    }

    /** The camera looks at picture; one frame of it arrives at the reader the app listens on. False if there is none. */
    public static boolean frame(Bitmap picture) {
        Camera camera = listening;
        if (camera == null) return false;
        ImageReader reader = camera.reader;
        ImageReader.OnImageAvailableListener listener = camera.listener;
        camera.latest = new Frame(picture, reader.getWidth(), reader.getHeight());
        camera.handler.post(() -> listener.onImageAvailable(reader));
        return true;
    }

    @Implementation
    protected Surface getSurface() {
        if (surface == null) surface = new Surface(new SurfaceTexture(false));
        return surface;
    }

    @Implementation
    protected void setOnImageAvailableListener(ImageReader.OnImageAvailableListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler != null ? handler : new Handler(Looper.myLooper());
        listening = listener != null ? this : null;
    }

    @Implementation
    protected Image acquireLatestImage() {
        Frame frame = latest;
        latest = null;
        return frame;
    }

    @Implementation
    protected void close() {
        if (listening == this) listening = null;
    }

    /** The opened camera: a session's callbacks go to the caller's thread when it names no handler, as on a phone. */
    @Implements(className = "android.hardware.camera2.impl.CameraDeviceImpl", isInAndroidSdk = false)
    public static class OpenCamera extends ShadowCameraDeviceImpl {
        @Implementation
        @Override
        protected void createCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback callback, Handler handler)
                throws CameraAccessException {
            super.createCaptureSession(outputs, callback, handler != null ? handler : new Handler(Looper.myLooper()));
        }
    }

    /** One camera frame: the whole picture, as large as the frame holds, as I420 planes. */
    private static final class Frame extends Image {
        private final int width;
        private final int height;
        private final long timestamp = System.nanoTime();
        private final Plane[] planes;

        Frame(Bitmap picture, int width, int height) {
            this.width = width;
            this.height = height;
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(frame);
            canvas.drawColor(Color.WHITE);
            float scale = Math.min((float) width / picture.getWidth(), (float) height / picture.getHeight());
            int w = Math.round(picture.getWidth() * scale), h = Math.round(picture.getHeight() * scale);
            canvas.drawBitmap(picture, null, new Rect((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2), null);
            int[] argb = new int[width * height];
            frame.getPixels(argb, 0, width, 0, 0, width, height);
            byte[] y = new byte[width * height];
            byte[] u = new byte[width * height / 4];
            byte[] v = new byte[width * height / 4];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int c = argb[row * width + col];
                    int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
                    y[row * width + col] = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
                    if (row % 2 == 0 && col % 2 == 0) {
                        int i = row / 2 * (width / 2) + col / 2;
                        u[i] = (byte) ((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
                        v[i] = (byte) ((112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
                    }
                }
            }
            planes = new Plane[]{new FramePlane(y, width), new FramePlane(u, width / 2), new FramePlane(v, width / 2)};
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        @Override public void close() { }
    }

    private static final class FramePlane extends Image.Plane {
        private final byte[] data;
        private final int rowStride;

        FramePlane(byte[] data, int rowStride) {
            this.data = data;
            this.rowStride = rowStride;
        }

        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return 1; }
        @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(data); }
    }
}
