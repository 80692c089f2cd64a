/*
 * Takes the newest camera frame from the ImageReader, rotates it 90 degrees as I420 and converts
 * it to NV21. The result goes to the activity's QR decoder with the dialog callback. Rotation
 * swaps the sides, so the decoder receives height as its width. The finally block closes the image
 * so the reader's buffer is freed even when conversion or decoding throws.
 */
package com.velrovo.ebocode.qr;

import android.media.Image;
import android.media.ImageReader;

import com.nornevo.jnivideocoder.media.YuvUtil;

public final class QrImageAvailableListener implements ImageReader.OnImageAvailableListener {

    public final ScanQrAct activity;

    public QrImageAvailableListener(ScanQrAct qrAct) {
        activity = qrAct;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        // acquireLatestImage discards older queued frames, so decoding skips frames it cannot keep
        // up with.
        Image image = reader.acquireLatestImage();
        if (image != null) {
            int width = image.getWidth();
            int height = image.getHeight();
            try {
                // 旋转 90 度并转为 NV21 后解码
                YuvUtil yuvUtil = YuvUtil.INSTANCE;
                byte[] imageData = YuvUtil.getI420Bytes(image);
                byte[] rotateData = new byte[imageData.length];
                yuvUtil.yuvRotateI420(imageData, width, height, rotateData, 90);
                byte[] nv21Data = new byte[imageData.length];
                yuvUtil.yuvI420ToNV21(rotateData, height, width, nv21Data);
                activity.getQrDecoder().decodeFrame(nv21Data, height, width, activity.getDialogCallback());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                image.close();

            }
        }
    }
}
