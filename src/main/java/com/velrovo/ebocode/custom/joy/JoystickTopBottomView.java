/*
 * Draws the vertical form of the slider joystick: the knob moves up and down the center column,
 * and the signed y offset of the touch goes to a ProgressListener. It uses the same horizontal
 * background drawables as the left-right slider, lays them out in unrotated coordinates in
 * onSizeChanged, and turns the canvas 90 degrees in onDraw to stand them upright. onTouchEvent
 * places the knob through setJoystickDrawable, which clamps it, and invalidates. A press calls
 * onSeek once and posts a RunnableTask built with this view after 100 ms. Release or cancel
 * removes that task and calls onEnd.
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

public class JoystickTopBottomView extends View {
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
     * Raw y distance of the last touch from the center. It is positive below the center because
     * screen y grows downward, and it is not clamped.
     */
    public double offset;
    /**
     * position is the clamped knob center on the y axis, and size is the track length.
     */
    public int size, knobSize, position;

    public JoystickTopBottomView(Context context) {
        this(context, null);
    }

    public JoystickTopBottomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JoystickTopBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.pressed = false;
        this.repeater = new RunnableTask(12, this);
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
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        int width2 = getMeasuredWidth();
        int height2 = getMeasuredHeight();
        this.center.set(width2 / 2, height2 / 2);
        // The track is as long as the height but at most five times the width. For an 80x500 view:
        // center (40,250), size min(500,400) = 400, knobSize 100, and limits 100..400 on the y
        // axis.
        this.size = (int) Math.min((float) height2, ((float) width2) * 5.0f);
        this.ringPaint.setStrokeWidth(((float) this.size) * 0.01f);
        this.dashPaint.setStrokeWidth(((float) this.size) * 0.01f);
        this.ringPaint.setShader(new SweepGradient((float) this.center.x, (float) this.center.y, new int[]{ContextCompat.getColor(getContext(), R.color.yuan_start), ContextCompat.getColor(getContext(), R.color.yuan_end), ContextCompat.getColor(getContext(), R.color.yuan_start)}, null));
        this.knobSize = (int) (0.25d * ((double) this.size));
        // The limits are along y: center.y ± size/2, pulled in by half a knob.
        this.limits.set((this.center.y - (this.size / 2)) + (this.knobSize / 2), (this.center.y + (this.size / 2)) - (this.knobSize / 2));
        // The backgrounds are laid out horizontally, 273 by 80 around the center in the example.
        // The 90-degree rotation in onDraw turns them into an upright 80 by 273 strip.
        int halfWidth = (int) (((float) this.size) * 0.683f);
        int halfHeight = (int) (((float) this.size) * 0.2f);
        this.ringDrawable.setBounds(this.center.x - (halfWidth / 2), this.center.y - (halfHeight / 2), this.center.x + (halfWidth / 2), this.center.y + (halfHeight / 2));
        this.pressedDrawable.setBounds(this.center.x - (halfWidth / 2), this.center.y - (halfHeight / 2), this.center.x + (halfWidth / 2), this.center.y + (halfHeight / 2));
        // Starts the knob at the center; in the example its bounds are x -10..90, y 200..300.
        setJoystickDrawable(this.center.y);
    }

    private void setJoystickDrawable(int position2) {
        // Clamp the knob between the vertical limits
        this.position = position2;
        // With limits 100..400, a y of 30 becomes 100 and a y of 470 becomes 400.
        if (position2 < this.limits.x) {
            this.position = this.limits.x;
        }
        if (this.position > this.limits.y) {
            this.position = this.limits.y;
        }
        this.knob.setBounds(this.center.x - (this.knobSize / 2), this.position - (this.knobSize / 2), this.center.x + (this.knobSize / 2), this.position + (this.knobSize / 2));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.pressed) {
            // Below the center the line ends at the knob's top edge, and above the center it ends
            // at the bottom edge. No line is drawn while the knob still covers the center.
            if (((float) this.position) - ((float) this.center.y) > ((float) this.knobSize) / 2.0f) {
                canvas.drawLine((float) this.center.x, (float) this.center.y, (float) this.center.x, ((float) this.position) - (((float) this.knobSize) / 2.0f), this.dashPaint);
            } else if (((float) this.position) - ((float) this.center.y) < (-((float) this.knobSize)) / 2.0f) {
                canvas.drawLine((float) this.center.x, (float) this.center.y, (float) this.center.x, (((float) this.knobSize) / 2.0f) + ((float) this.position), this.dashPaint);
            }
            // The horizontal background drawable is turned upright
            canvas.save();
            canvas.rotate(90.0f, (float) this.center.x, (float) this.center.y);
            this.pressedDrawable.draw(canvas);
            // Below the center the canvas turns another 90 degrees, 180 in all, and the translate
            // moves the knob back to its own spot, so it appears in place but upside down.
            // Example: center y 250, position 350, shift -200; the knob center maps to 2*250 -
            // (350 - 200) = 350.
            if (this.position > this.center.y) {
                canvas.rotate(90.0f, (float) this.center.x, (float) this.center.y);
                canvas.translate(0.0f, (float) ((this.center.y - this.position) * 2));
                this.knob.draw(canvas);
                canvas.restore();
                return;
            }
            canvas.restore();
            // At or above the center the knob is drawn as laid out, without rotation.
            this.knob.draw(canvas);
            return;
        }
        // The circle is centered on the pivot, so the rotation leaves it where it is; only the
        // ring art turns upright.
        canvas.rotate(90.0f, (float) this.center.x, (float) this.center.y);
        this.ringDrawable.draw(canvas);
        canvas.drawCircle((float) this.center.x, (float) this.center.y, ((float) this.size) * 0.05f, this.ringPaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.pressed = true;
                // The knob follows the touch y, clamped to limits, while the offset below stays
                // raw.
                setJoystickDrawable((int) event.getY());
                invalidate();
                this.offset = (double) (event.getY() - ((float) this.center.y));
                if (this.callback != null) {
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
                    setJoystickDrawable((int) event.getY());
                    invalidate();
                    // A move makes no listener call; the new offset is only stored in the field.
                    this.offset = (double) (event.getY() - ((float) this.center.y));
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
