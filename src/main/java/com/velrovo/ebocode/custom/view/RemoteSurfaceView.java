/*
 * Shows a draggable dot over a bitmap on a transparent surface ordered above the window. Touch
 * handling on the UI thread moves the dot, clamped to a circle of maxRadius around the centre, and
 * snaps it back on release. surfaceCreated sets the geometry from the view size, loads the bitmap,
 * wraps it in a TaggedDispatcher and starts a draw thread that repaints about every 50 ms.
 * surfaceDestroyed clears running and joins that thread. circleX and circleY are written by the UI
 * thread and read by the draw thread without locking.
 */
package com.velrovo.ebocode.custom.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zenlero.ebo.intl.R;

import app.dispatch2.TaggedDispatcher;

public class RemoteSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    public final SurfaceHolder holder;
    public final Paint paint;
    /**
     * run casts frame.target to Bitmap when drawing.
     */
    public TaggedDispatcher frame;
    public Bitmap bitmap;
    public Canvas canvas;
    /**
     * Volatile so the draw thread sees the false written by surfaceDestroyed on the UI thread.
     */
    public volatile boolean running;
    private Thread drawThread;
    public int centerX = 0, centerY = 0, maxRadius = 0;
    public float circleX = 0, circleY = 0, circleRadius = 0;

    public RemoteSurfaceView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        holder = getHolder();
        holder.addCallback(this);
        paint = new Paint();
        paint.setAntiAlias(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            double distance = Math.sqrt(Math.pow(centerX - (int) event.getX(), 2) + Math.pow(centerY - (int) event.getY(), 2));
            if (distance >= maxRadius) {
                // 超出范围时，把圆点限制在半径为 maxRadius 的圆周上
                float angle = (float) Math.acos((event.getX() - centerX) / (float) Math.sqrt(Math.pow(centerX - event.getX(), 2) + Math.pow(centerY - event.getY(), 2)));
                // Screen y grows downward, so a touch above the centre needs the negated angle.
                if (event.getY() < centerY) {
                    circleX = (float) (Math.cos(-angle) * maxRadius) + centerX;
                    circleY = (float) (Math.sin(-angle) * maxRadius) + centerY;
                } else {
                    circleX = (float) (Math.cos(angle) * maxRadius) + centerX;
                    circleY = (float) (Math.sin(angle) * maxRadius) + centerY;
                }
            } else {
                circleX = (int) event.getX();
                circleY = (int) event.getY();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            circleX = centerX;
            circleY = centerY;
        }
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }

    @Override
    public final void run() {
        while (running) {
            try {
                // lockCanvas returns null when the surface is unavailable; the resulting exception
                // is caught and the frame is skipped.
                canvas = holder.lockCanvas();
                canvas.drawColor(getResources().getColor(R.color.transparent_ban));
                Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // Width 400 gives centre x 200 and maxRadius 100, so the image fills the square
                // from 100 to 300 horizontally.
                Rect dstRect = new Rect(centerX - maxRadius, centerY - maxRadius, centerX + maxRadius, centerY + maxRadius);
                // setColor below also sets alpha 0x70, so without this reset the next frame's
                // bitmap would be drawn translucent.
                paint.setAlpha(255);
                canvas.drawBitmap((Bitmap) frame.target, rect, dstRect, paint);
                paint.setColor(0x70FF0000);
                canvas.drawCircle(circleX, circleY, circleRadius, paint);
            } catch (Exception e) {
                // 绘制失败时忽略，本帧跳过
            } finally {
                try {
                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // Caps redraws at about 20 per second.
                Thread.sleep(50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        int width = getWidth();
        int height = getHeight();

        centerX = width / 2;
        centerY = height / 2;
        // Width 400 gives maxRadius 100 and a dot radius of 50.
        maxRadius = width / 4;

        circleX = centerX;
        circleY = centerY;
        circleRadius = width / 8;

        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        frame = new TaggedDispatcher(19, bitmap);

        Thread thread = new Thread(this);
        drawThread = thread;
        // Set before start so the loop does not exit on its first check.
        running = true;
        thread.start();
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // The draw loop exits after its current iteration, and destruction waits for it.
        running = false;
        try {
            if (drawThread != null) {
                // Blocks the UI thread until the current iteration, including its sleep, finishes,
                // so no draw reaches the destroyed surface.
                drawThread.join();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

}
