/*
 * Draws a horizontal slider joystick whose knob moves left and right along the center line, and
 * reports the signed x offset of the touch to a ProgressListener. onSizeChanged derives the track
 * size, knob size, travel limits and background bounds from the measured view. onTouchEvent places
 * the knob through setJoystickDrawable, which clamps it, and invalidates so onDraw shows the
 * pressed art, a dashed line and the knob. A press calls onSeek once and posts a RunnableTask
 * built with this view after 100 ms. Release removes that task and calls onEnd, and moves only
 * refresh the knob and the offset.
 */
package com.velrovo.ebocode.custom.joy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.listener.ProgressListener;

import com.zenlero.ebo.intl.R;

import app.task.RunnableTask;

public class JoystickLeftRightView extends View {
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Point center = new Point();
    public final Point limits = new Point();
    /**
     * Posted 100 ms after a press and removed on release or cancel.
     */
    public final RunnableTask repeater;
    public Drawable ringDrawable, pressedDrawable, knob;
    public boolean pressed;
    public ProgressListener callback;
    /**
     * Raw x distance of the last touch from the center, negative to the left; it is not clamped to
     * limits.
     */
    public double offset;
    /**
     * position is the clamped knob center on the x axis, and size is the track length set in
     * onSizeChanged.
     */
    public int size, knobSize, position;

    public JoystickLeftRightView(Context context) {
        this(context, null);
    }

    public JoystickLeftRightView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JoystickLeftRightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.pressed = false;
        this.repeater = new RunnableTask(11, this);
        this.size = 0;
        this.knobSize = 0;
        this.offset = 0.0d;
        this.ringDrawable = ContextCompat.getDrawable(getContext(), R.drawable.joy_circle_add_left_right_bg);
        this.pressedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.joy_circle_add_left_right_press);
        this.knob = ContextCompat.getDrawable(getContext(), R.mipmap.joystick_point);
        int color = ContextCompat.getColor(getContext(), R.color.theme_blue);
        this.ringPaint.setColor(color);
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.dashPaint.setPathEffect(new DashPathEffect(new float[]{20.0f, 20.0f}, 0.0f));
        this.dashPaint.setColor(color);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.pressed) {
            // Dashed line from the center to the knob's near edge
            if (((float) this.position) - ((float) this.center.x) > ((float) this.knobSize) / 2.0f) {
                canvas.drawLine((float) this.center.x, (float) this.center.y, ((float) this.position) - (((float) this.knobSize) / 2.0f), (float) this.center.y, this.dashPaint);
            } else if (((float) this.position) - ((float) this.center.x) < (-((float) this.knobSize)) / 2.0f) {
                canvas.drawLine((float) this.center.x, (float) this.center.y, (((float) this.knobSize) / 2.0f) + ((float) this.position), (float) this.center.y, this.dashPaint);
            }
            this.pressedDrawable.draw(canvas);
            // The knob image is turned 90 degrees about its own center: clockwise on the right
            // side, and counterclockwise otherwise, including exactly at the center.
            if (this.position > this.center.x) {
                canvas.rotate(90.0f, (float) this.position, (float) this.center.y);
            } else {
                canvas.rotate(-90.0f, (float) this.position, (float) this.center.y);
            }
            this.knob.draw(canvas);
            return;
        }
        // In the idle state the ring art is drawn plus a gradient-stroked circle at the center
        // with a radius of 5% of size.
        this.ringDrawable.draw(canvas);
        canvas.drawCircle((float) this.center.x, (float) this.center.y, ((float) this.size) * 0.05f, this.ringPaint);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        int width2 = getMeasuredWidth();
        int height2 = getMeasuredHeight();
        this.center.set(width2 / 2, height2 / 2);
        // The track is as long as the width but at most five times the height. For a 500x80 view:
        // center (250,40), size min(500,400) = 400, strokes 4, knobSize 100, and limits 100..400.
        this.size = (int) Math.min((float) width2, ((float) height2) * 5.0f);
        this.ringPaint.setStrokeWidth(((float) this.size) * 0.01f);
        this.dashPaint.setStrokeWidth(((float) this.size) * 0.01f);
        this.ringPaint.setShader(new SweepGradient((float) this.center.x, (float) this.center.y, new int[]{ContextCompat.getColor(getContext(), R.color.yuan_start), ContextCompat.getColor(getContext(), R.color.yuan_end), ContextCompat.getColor(getContext(), R.color.yuan_start)}, null));
        this.knobSize = (int) (0.25d * ((double) this.size));
        // The limits keep the whole knob on the track: center ± size/2, pulled in by half a knob.
        this.limits.set((this.center.x - (this.size / 2)) + (this.knobSize / 2), (this.center.x + (this.size / 2)) - (this.knobSize / 2));
        // Both backgrounds span halfWidth by halfHeight around the center, which is 273 by 80 in
        // the example: x 114..386, y 0..80.
        int halfWidth = (int) (((float) this.size) * 0.683f);
        int halfHeight = (int) (((float) this.size) * 0.2f);
        this.ringDrawable.setBounds(this.center.x - (halfWidth / 2), this.center.y - (halfHeight / 2), this.center.x + (halfWidth / 2), this.center.y + (halfHeight / 2));
        this.pressedDrawable.setBounds(this.center.x - (halfWidth / 2), this.center.y - (halfHeight / 2), this.center.x + (halfWidth / 2), this.center.y + (halfHeight / 2));
        // Re-centers the knob on every size change; in the example its bounds become x 200..300, y
        // -10..90.
        setJoystickDrawable(this.center.x);
    }

    private void setJoystickDrawable(int position2) {
        // Clamp the knob between the horizontal limits
        this.position = position2;
        // Clamps against limits.x first, then limits.y. With limits 100..400, an x of 30 becomes
        // 100 and an x of 470 becomes 400.
        if (position2 < this.limits.x) {
            this.position = this.limits.x;
        }
        if (this.position > this.limits.y) {
            this.position = this.limits.y;
        }
        this.knob.setBounds(this.position - (this.knobSize / 2), this.center.y - (this.knobSize / 2), this.position + (this.knobSize / 2), this.center.y + (this.knobSize / 2));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.pressed = true;
                // The knob follows the touch x, clamped, while the offset below stays raw. A touch
                // at x 470 in the example puts the knob at 400 but reports an offset of 220.
                setJoystickDrawable((int) event.getX());
                invalidate();
                this.offset = (double) (event.getX() - ((float) this.center.x));
                if (this.callback != null) {
                    // The track length goes with the offset, 400 in the example.
                    this.callback.onSeek(this.offset, this.size);
                }
                // A release within 100 ms removes the task before it runs.
                postDelayed(this.repeater, 100);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onEnd fires only for a gesture that began with DOWN, and only when a listener is
                // set.
                if (this.pressed) {
                    this.pressed = false;
                    removeCallbacks(this.repeater);
                    invalidate();
                    if (this.callback != null) {
                        this.callback.onEnd();
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.pressed) {
                    setJoystickDrawable((int) event.getX());
                    invalidate();
                    // A move makes no listener call; the new offset is only stored in the field.
                    this.offset = (double) (event.getX() - ((float) this.center.x));
                    break;
                } else {
                    return true;
                }
        }
        return true;
    }

    /**
     * Replaces any earlier listener; null is accepted because each call site checks for it.
     */
    public void setCallBack(ProgressListener progressListener) {
        this.callback = progressListener;
    }
}
