/*
 * Once Camera2 has configured the session, this callback stores the session in the activity. It
 * then starts the preview request as a repeating request, so frames keep flowing to the
 * TextureView and the ImageReader. A failed configuration is ignored.
 */
package com.velrovo.ebocode.qr;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;

import com.velrovo.ebocode.databinding.ActivityScanQrBinding;

public final class CaptureSessionStateCallback extends CameraCaptureSession.StateCallback {

    public final ScanQrAct activity;

    public CaptureSessionStateCallback(ScanQrAct act) {
        activity = act;
    }

    @Override
    public void onConfigured(@NonNull CameraCaptureSession session) {
        try {
            activity.captureSession = session;
            CaptureRequest.Builder builder = activity.previewRequestBuilder;
            if(builder == null)return;
            CaptureRequest build = builder.build();
            if(build == null)return;
            // EmptyCaptureCallback ignores per-frame results; frames are consumed through the
            // ImageReader instead.
            session.setRepeatingRequest(build, new EmptyCaptureCallback(), null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        // This runs after the try, so it happens even when the request could not be started.
        activity.getViewBinding().textureView.updateTransform();

    }

    @Override
    public void onConfigureFailed(@NonNull CameraCaptureSession session) {
    }
}
