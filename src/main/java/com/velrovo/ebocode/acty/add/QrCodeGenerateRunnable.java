/*
 * Mode 0 builds the Wi-Fi provisioning QR code from the presenter's SSID and password. It
 * base64-encodes both into a "s=…&p=…&m=0" string and renders that with ZXing into a square
 * black-and-white bitmap 4/5 of the screen width. The bitmap is stored on the presenter, then
 * posted to Add4QrCodectivity via TaskRunnable mode 2 on the UI thread. Any other mode just calls
 * connectByTutk on the presenter.
 */
package com.velrovo.ebocode.acty.add;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.util.HashMap;

import app.util2.Logger2;
import qrcode.QrCodeView;
import app.tasks.TaskRunnable;

public final class QrCodeGenerateRunnable implements Runnable {
    public final int mode;
    public final DeviceConnector presenter;

    public QrCodeGenerateRunnable(DeviceConnector qrCodePresenter, int mode) {
        this.mode = mode;
        this.presenter = qrCodePresenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int currentMode = this.mode;
        DeviceConnector qrCodePresenter = this.presenter;
        switch (currentMode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qrCodePresenter, "this$0");
                String ssid = qrCodePresenter.getSsid();
                // getSsid and getPassword must not return null, because checkNotNull throws
                // NullPointerException and no code is built.
                kotlin.jvm.internal.Intrinsics.checkNotNull(ssid);
                Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                byte[] bytes = ssid.getBytes(charset);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                // No line breaks enter the payload. For example, SSID
                // "ab" becomes "YWI=".
                String encodedSsid = Base64.encodeToString(bytes, Base64.NO_WRAP);
                String password = qrCodePresenter.getPassword();
                kotlin.jvm.internal.Intrinsics.checkNotNull(password);
                byte[] passwordBytes = password.getBytes(charset);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(passwordBytes, "this as java.lang.String).getBytes(charset)");
                // For example, SSID "ab" and password "pw" give "s=YWI=&p=cHc=&m=0".
                String content = "s=" + encodedSsid + "&p=" + Base64.encodeToString(passwordBytes, Base64.NO_WRAP) + "&m=0";
                // The log line masks the password as "***", so only the SSID part of the payload
                // is written.
                Logger2.log(4, (String) qrCodePresenter.tag, ("二维码-conText:" + "s=" + encodedSsid + "&p=***&m=0"));
                // For example, a 1080 px wide screen gives 1080 * 4 / 5 = 864, so the code is 864
                // × 864.
                int width = (qrCodePresenter.getContext2().getResources().getDisplayMetrics().widthPixels * 4) / 5;
                HashMap hashMap = new HashMap();
                hashMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                try {
                    Bitmap bitmap = qrCodePresenter.getQrBitmap();
                    // The previous bitmap reference on the presenter is cleared before the new
                    // code is encoded.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        Bitmap bitmap2 = qrCodePresenter.getQrBitmap();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(bitmap2);
                        bitmap2.isRecycled();
                        qrCodePresenter.setQrBitmap(null);
                    }
                    // ZXing scales the modules to the requested width and height, so the matrix is
                    // width × width and each (x, y) maps to one pixel.
                    BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, width, hashMap);
                    if (bitMatrix != null) {
                        // Pixels are stored row-major at y * width + x. For example, with width
                        // 864, pixel (10, 2) sits at 1738.
                        int[] pixels = new int[width * width];
                        for (int y = 0; y < width; y++) {
                            int offset = y * width;
                            for (int x = 0; x < width; x++) {
                                // Dark modules become opaque black and light ones opaque white.
                                pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                            }
                        }
                        // RGB_565 has no alpha, which is enough for an image of only black and
                        // white.
                        qrCodePresenter.setQrBitmap(Bitmap.createBitmap(width, width, Bitmap.Config.RGB_565));
                        Bitmap bitmap3 = qrCodePresenter.getQrBitmap();
                        if (bitmap3 != null) {
                            // The stride equals width because each row of the pixels array is
                            // exactly one bitmap row.
                            bitmap3.setPixels(pixels, 0, width, 0, 0, width, width);
                        }
                        // Without an attached view, the new bitmap stays on the presenter but is
                        // not shown.
                        if (qrCodePresenter.getView() != null) {
                            QrCodeView qrCodeView = (QrCodeView) qrCodePresenter.getView();
                            Bitmap bitmap4 = qrCodePresenter.getQrBitmap();
                            Activity activity = (Add4QrCodectivity) qrCodeView;
                            // The bitmap is handed to the activity inside TaskRunnable mode 2,
                            // posted with runOnUiThread.
                            activity.runOnUiThread(new TaskRunnable(2, activity, bitmap4));
                            return;
                        }
                        return;
                    }
                    return;
                } catch (WriterException e) {
                    // On an encoding failure the stack trace is printed and nothing is posted,
                    // while the old bitmap reference has already been cleared.
                    e.printStackTrace();
                    return;
                }
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qrCodePresenter, "this$0");
                // Modes 1 and above behave the same and start the connection through
                // connectByTutk.
                qrCodePresenter.connectByTutk();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qrCodePresenter, "this$0");
                qrCodePresenter.connectByTutk();
                return;
        }
    }
}
