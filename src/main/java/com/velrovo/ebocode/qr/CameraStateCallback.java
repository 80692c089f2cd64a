/*
 * Camera2 device callback for ScanQrAct. On open it stores the device and builds a preview request
 * aimed at both the TextureView surface and the activity's ImageReader surface. It sets continuous
 * autofocus, auto exposure and flash off, then asks for a capture session reported to
 * activity.cameraSessionCallback. Disconnect and error both end in releaseCamera. The activity
 * fields set here are read by CaptureSessionStateCallback, which starts the repeating request.
 */
package com.velrovo.ebocode.qr;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.velrovo.ebocode.databinding.ActivityScanQrBinding;

public final class CameraStateCallback extends CameraDevice.StateCallback {

    public final ScanQrAct activity;

    public CameraStateCallback(ScanQrAct act) {
        activity = act;
    }

    @Override
    public void onDisconnected(@NonNull CameraDevice camera) {
        Log.e(activity.tag, "onError: onDisconnected");
        activity.releaseCamera();
    }

    @Override
    public void onError(@NonNull CameraDevice camera, int error) {
        // Errors are logged, and the camera is closed and released.
        Log.e(activity.tag, "initCamera error: " + error);
        camera.close();
        activity.releaseCamera();
    }

    @Override
    public void onOpened(@NonNull CameraDevice cameraDevice) {
        activity.cameraDevice = cameraDevice;

        try {
            activity.previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            SurfaceTexture surfaceTexture = activity.getViewBinding().textureView.getSurfaceTexture();
            // The preview buffer is fixed at 640x480 whatever the view's size.
            if(surfaceTexture != null)
            surfaceTexture.setDefaultBufferSize(
                    640,
                    480
            );
            // A null texture makes this constructor throw IllegalArgumentException, which the
            // catch below logs, so no session is created.
            Surface surface = new Surface(surfaceTexture);
            CaptureRequest.Builder requestBuilder = activity.previewRequestBuilder;
            if(requestBuilder != null)
            requestBuilder.addTarget(surface);
            CaptureRequest.Builder requestBuilder1 = activity.previewRequestBuilder;
            if(requestBuilder1 != null){
                Surface requestSurface;
                if (activity.imageReader != null) {
                    requestSurface = activity.imageReader.getSurface();
                } else {
                    requestSurface = null;
                }
                // Without an ImageReader surface the method returns before any session is
                // requested, so neither preview nor scanning starts.
                if (requestSurface == null) {
                    return;
                }
                requestBuilder1.addTarget(requestSurface);
            }
            CaptureRequest.Builder requestBuilder2 = activity.previewRequestBuilder;
            if(requestBuilder2 != null)
            requestBuilder2.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            CaptureRequest.Builder requestBuilder3 = activity.previewRequestBuilder;
            if(requestBuilder3 != null)
            requestBuilder3.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            CaptureRequest.Builder requestBuilder4 = activity.previewRequestBuilder;
            // Cancelling any pending autofocus trigger leaves focus to the continuous mode set
            // above.
            if(requestBuilder4 != null)
            requestBuilder4.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
            CaptureRequest.Builder requestBuilder5 = activity.previewRequestBuilder;
            if(requestBuilder5 != null)
            requestBuilder5.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);

            // The session outputs must include every surface the request targets: index 0 is the
            // preview, index 1 the reader.
            Surface[] sessionsSurfaces = new Surface[2];
            sessionsSurfaces[0] = surface;
            if (activity.imageReader != null) {
                sessionsSurfaces[1] = activity.imageReader.getSurface();
            } else {
                sessionsSurfaces[1] = null;
            }
            CameraDevice cameraDevice1 = activity.cameraDevice;
            if(cameraDevice1 != null)
            cameraDevice1.createCaptureSession(java.util.Arrays.asList(sessionsSurfaces), activity.cameraSessionCallback, null);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(activity.tag, "initCamera onOpened error:", e);
        }

    }
}
