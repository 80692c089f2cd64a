/*
 * Wraps ZXing in both directions. decodeFrame reads a QR code from a raw frame with a reader
 * limited to QR codes and UTF-8 text. createQrBitmap renders text as a black-on-white QR bitmap,
 * cropped to its modules and then padded. A failed decode shows an invalid-code toast unless the
 * callback's mode is 0; a success hands the Result to the callback. One reader per instance is
 * reused across frames.
 */
package com.velrovo.ebocode.qr;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;
import java.util.Vector;

public final class QrCodeUtil {
    public final MultiFormatReader reader;

    public QrCodeUtil() {
        this.reader = new MultiFormatReader();
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>(2);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        Vector<BarcodeFormat> vector = new Vector<>();
        vector.add(BarcodeFormat.QR_CODE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, vector);
        reader.setHints(hints);
    }


    /**
     * 解析二维码结果
     *
     * @param callback 结果回调函数
     */
    public void decodeFrame(byte[] data, int width, int height, DecodeResultCallback callback) {
        Result result = null;
        try {
            // Only the first width*height bytes, the Y plane of an NV21 frame, are read as
            // luminance, so the chroma bytes after them are ignored. The final true mirrors each
            // row horizontally.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, true);
            // decodeWithState keeps the hints set in the constructor, whereas decode(image) would
            // reset them.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null) {
            // 模式 0 解析失败时不提示
            if (callback != null && callback.mode != 0) {
                ToastUtils.showToast(R.string.txt_qr_code_invalid);
            }
            return;
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public static Bitmap createQrBitmap(String content, int widthPix, int heightPix, int padding) {
        try {
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter qrEncoder = new QRCodeWriter();
            // ZXing scales the code to fill widthPix by heightPix and adds its own quiet zone. The
            // enclosing rectangle then crops that margin away, so padding alone sets the border.
            BitMatrix bitMatrix = qrEncoder.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            int[] enclosing = bitMatrix.getEnclosingRectangle();
            int left, top, width, height;
            left = enclosing[0];
            top = enclosing[1];
            width = enclosing[2];
            height = enclosing[3];

            // For example, a 200-pixel-wide cropped code with padding 10 gives outputWidth 220.
            int outputWidth = width + padding * 2;
            int outputHeight = height + padding * 2;
            // Only a negative padding of at least half the cropped size can fail this check; the
            // exception is not caught below and reaches the caller.
            if (outputWidth <= 0 || outputHeight <= 0) {
                throw new IllegalArgumentException("Both dimensions must be greater than 0");
            }
            // Each row packs 32 pixels per int, rounding up: 220 pixels need (220 + 31) / 32 = 7
            // ints.
            int rowSize = (outputWidth + 31) / 32;

            int[] outputBits = new int[rowSize * outputHeight];
            for (int i = 0, length = outputBits.length; i < length; i++) {
                outputBits[i] = 0;
            }
            // Write the input bits into 'output', offset by the padding:
            for (int inputY = 0, outputY = padding; inputY < height; inputY++, outputY++) {
                for (int inputX = 0, outputX = padding; inputX < width; inputX++, outputX++) {
                    if (bitMatrix.get(left + inputX, top + inputY)) {
                        // Pixel x of row y sits at bit x & 31 of int x / 32 in that row; for
                        // example, x = 40 lands in int 1, bit 8.
                        outputBits[outputX / 32 + outputY * rowSize] |= 1 << (outputX & 0x1f);
                    }
                }
            }
            int[] argb = new int[outputWidth * outputHeight];
            for (int y = 0; y < outputHeight; y++) {
                for (int x = 0; x < outputWidth; x++) {
                    int value = outputBits[x / 32 + y * rowSize];
                    boolean bit = ((value >>> (x & 0x1f)) & 1) != 0;
                    if (bit) {
                        // Set bits become opaque black and clear bits opaque white.
                        argb[y * outputWidth + x] = 0xFF000000;
                    } else {
                        argb[y * outputWidth + x] = 0xFFFFFFFF;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(argb, 0, outputWidth, 0, 0, outputWidth, outputHeight);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
