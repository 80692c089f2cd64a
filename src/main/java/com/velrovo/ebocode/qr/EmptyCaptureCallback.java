package com.velrovo.ebocode.qr;

import android.hardware.camera2.CameraCaptureSession;

/**
 * 忽略所有拍摄事件的回调
 */
public final class EmptyCaptureCallback extends CameraCaptureSession.CaptureCallback {

}
