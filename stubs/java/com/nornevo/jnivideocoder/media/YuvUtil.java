/*
 * Stand-in for com.nornevo.jnivideocoder.media.YuvUtil, the app's native (libyuv-based) colour
 * conversion library, which is not in the tree. The conversions the app calls are done in plain
 * Java: I420 / NV12 to RGB565, I420 rotation, I420 to NV21, and reading an Image as I420.
 */
package com.nornevo.jnivideocoder.media;

import android.media.Image;

import java.nio.ByteBuffer;

public final class YuvUtil {

    public static final YuvUtil INSTANCE = new YuvUtil();

    private YuvUtil() {
    }

    /** I420 (Y plane with the given stride, then U, then V) to little-endian RGB565. */
    public void yuvI420ToRGB565(byte[] i420, int width, int height, int stride, byte[] out) {
        int ySize = stride * height;
        int uvStride = stride / 2;
        int uOffset = ySize;
        int vOffset = ySize + uvStride * (height / 2);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int yy = i420[y * stride + x] & 0xFF;
                int uvIndex = (y / 2) * uvStride + x / 2;
                int u = i420[uOffset + uvIndex] & 0xFF;
                int v = i420[vOffset + uvIndex] & 0xFF;
                putRgb565(out, (y * width + x) * 2, yy, u, v);
            }
        }
    }

    /** NV12 (Y plane, then interleaved U/V) to little-endian RGB565. */
    public void yuvNV12ToRGB565(byte[] nv12, int width, int height, byte[] out) {
        int ySize = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int yy = nv12[y * width + x] & 0xFF;
                int uvIndex = ySize + (y / 2) * width + (x & ~1);
                int u = nv12[uvIndex] & 0xFF;
                int v = nv12[uvIndex + 1] & 0xFF;
                putRgb565(out, (y * width + x) * 2, yy, u, v);
            }
        }
    }

    /** Rotates an I420 frame clockwise by 0, 90, 180 or 270 degrees. */
    public void yuvRotateI420(byte[] src, int width, int height, byte[] dst, int degree) {
        int ySize = width * height;
        int cw = width / 2;
        int ch = height / 2;
        rotatePlane(src, 0, width, height, dst, 0, degree);
        rotatePlane(src, ySize, cw, ch, dst, ySize, degree);
        rotatePlane(src, ySize + cw * ch, cw, ch, dst, ySize + cw * ch, degree);
    }

    /** I420 to NV21 (Y plane, then interleaved V/U). */
    public void yuvI420ToNV21(byte[] i420, int width, int height, byte[] nv21) {
        int ySize = width * height;
        int quarter = ySize / 4;
        System.arraycopy(i420, 0, nv21, 0, ySize);
        for (int i = 0; i < quarter; i++) {
            nv21[ySize + 2 * i] = i420[ySize + quarter + i];
            nv21[ySize + 2 * i + 1] = i420[ySize + i];
        }
    }

    /** The image's three planes as one I420 array (width * height * 3 / 2 bytes). */
    public static byte[] getI420Bytes(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] out = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        int offset = 0;
        for (int p = 0; p < 3; p++) {
            int pw = p == 0 ? width : width / 2;
            int ph = p == 0 ? height : height / 2;
            ByteBuffer buffer = planes[p].getBuffer();
            int rowStride = planes[p].getRowStride();
            int pixelStride = planes[p].getPixelStride();
            for (int row = 0; row < ph; row++) {
                for (int col = 0; col < pw; col++) {
                    int index = row * rowStride + col * pixelStride;
                    out[offset++] = index < buffer.limit() ? buffer.get(index) : 0;
                }
            }
        }
        return out;
    }

    private static void rotatePlane(byte[] src, int srcOff, int w, int h, byte[] dst, int dstOff, int degree) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                byte value = src[srcOff + y * w + x];
                int index;
                switch (degree) {
                    case 90:
                        index = x * h + (h - 1 - y);
                        break;
                    case 180:
                        index = (h - 1 - y) * w + (w - 1 - x);
                        break;
                    case 270:
                        index = (w - 1 - x) * h + y;
                        break;
                    default:
                        index = y * w + x;
                        break;
                }
                dst[dstOff + index] = value;
            }
        }
    }

    private static void putRgb565(byte[] out, int index, int y, int u, int v) {
        int c = y - 16;
        int d = u - 128;
        int e = v - 128;
        int r = clamp((298 * c + 409 * e + 128) >> 8);
        int g = clamp((298 * c - 100 * d - 208 * e + 128) >> 8);
        int b = clamp((298 * c + 516 * d + 128) >> 8);
        int pixel = ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
        if (index + 1 < out.length) {
            out[index] = (byte) pixel;
            out[index + 1] = (byte) (pixel >> 8);
        }
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
