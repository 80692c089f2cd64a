/*
 * Stand-in for com.nornevo.jnivideocoder.ANativeWindow (src/main/java/.../ANativeWindow.kt), the
 * JNI binding of the app's native library "nativeWindow-lib" that draws RGB565 frames on a
 * Surface. The library can't load on a JVM; this stand-in draws the frame through the Surface's
 * Canvas instead (lockCanvas / unlockCanvasAndPost).
 */
package com.nornevo.jnivideocoder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;

import java.nio.ByteBuffer;

public final class ANativeWindow {

    public static final ANativeWindow instance = new ANativeWindow();

    private ANativeWindow() {
    }

    public void drawSurface565(Surface surface, byte[] datas, int width, int height) {
        if (surface == null || datas == null || width <= 0 || height <= 0 || datas.length < width * height * 2) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(datas, 0, width * height * 2));
        Canvas canvas = null;
        try {
            canvas = surface.lockCanvas(null);
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                surface.unlockCanvasAndPost(canvas);
            }
            bitmap.recycle();
        }
    }
}
