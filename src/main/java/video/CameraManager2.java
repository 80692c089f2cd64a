package video;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import java.io.IOException;
import java.util.List;

/**
 * The editor's camera (android.hardware.Camera): one shared instance that opens the camera
 * (cameraId 0 back, 1 front), picks a 16:9 preview size and shows the preview on the capture
 * screen's SurfaceTexture. The screens stop and release camera themselves when they hide.
 */
public final class CameraManager2 {
    public static final CameraManager2 instance = new CameraManager2();

    public Camera camera;
    public int cameraId;

    private CameraManager2() {
    }

    /** Opens the current camera if none is open (no preview yet). */
    public static void prepareCamera() {
        instance.open(instance.cameraId);
    }

    private synchronized void open(int id) {
        if (camera != null && cameraId == id) {
            return;
        }
        releaseCamera();
        try {
            camera = Camera.open(id);
            cameraId = id;
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes(), 1280, 720);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            camera.setParameters(parameters);
            // The screen is portrait and the sensor landscape.
            camera.setDisplayOrientation(90);
        } catch (RuntimeException e) {
            Log.e("CameraManager2", "open camera " + id + " failed", e);
            releaseCamera();
        }
    }

    /** The supported size closest to width x height, preferring the same aspect ratio. */
    private static Camera.Size choosePreviewSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        double target = (double) width / height;
        long bestScore = Long.MAX_VALUE;
        for (Camera.Size size : sizes) {
            boolean sameRatio = Math.abs((double) size.width / size.height - target) < 0.01;
            long score = Math.abs((long) size.width * size.height - (long) width * height) + (sameRatio ? 0 : 1L << 40);
            if (score < bestScore) {
                bestScore = score;
                best = size;
            }
        }
        return best;
    }

    /** Opens camera id (when not open yet) and shows its preview on texture. */
    public synchronized void startPreview(int id, SurfaceTexture texture) {
        open(id);
        if (camera == null || texture == null) {
            return;
        }
        try {
            camera.setPreviewTexture(texture);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e("CameraManager2", "start preview failed", e);
        }
    }

    /** Closes the current camera and shows camera id on texture. */
    public synchronized void switchCamera(int id, SurfaceTexture texture) {
        releaseCamera();
        startPreview(id, texture);
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
                camera.release();
            } catch (RuntimeException e) {
                Log.e("CameraManager2", "release failed", e);
            }
            camera = null;
        }
    }
}
