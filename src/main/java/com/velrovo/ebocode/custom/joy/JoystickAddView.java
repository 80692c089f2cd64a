/*
 * Draws a circular joystick that shows a turning ring and a knob pointed at the touch while
 * pressed, and reports the press angle and distance to an OnJoystickListener. onSizeChanged fixes
 * the center, radius and drawable bounds. onTouchEvent turns each press or move into a distance
 * and an angle. It calls setJoystickDrawable to slide the knob along the vertical line above the
 * center, then invalidates so onDraw rotates that knob into place. A RunnableTask built with this
 * view is posted 300 ms after a press and removed on release, when onJoystickRelease gets the last
 * angle.
 */
package com.velrovo.ebocode.custom.joy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrovo.ebocode.custom.view.OnJoystickListener;

import com.zenlero.ebo.intl.R;

import app.task.RunnableTask;


public class JoystickAddView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Point center = new Point();
    public final Point knobPosition = new Point();
    /**
     * Posted 300 ms after a press and removed on release or cancel, so it can only be pending
     * while pressed is true.
     */
    public final RunnableTask repeater;
    public Drawable background, knob;
    public boolean pressed;
    public OnJoystickListener callback;
    /**
     * distance is in pixels from the center and is not clamped. angle is in degrees from atan2
     * with screen y pointing down: right is 0, below is 90, above is -90, and the range runs from
     * -180 to 180.
     */
    public double distance;
    public float angle;
    /**
     * All three stay 0 until the first onSizeChanged, which derives knobSize and ringRadius from
     * radius.
     */
    public int radius, knobSize, ringRadius;

    public JoystickAddView(Context context) {
        this(context, null);
    }

    public JoystickAddView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JoystickAddView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.pressed = false;
        this.repeater = new RunnableTask(10, this);
        this.radius = 0;
        this.knobSize = 0;
        this.ringRadius = 0;
        this.angle = 0.0f;
        this.distance = 0.0d;
        this.background = ContextCompat.getDrawable(getContext(), R.mipmap.joy_circle_add_bg);
        this.knob = ContextCompat.getDrawable(getContext(), R.mipmap.joystick_add_point);
        this.paint.setColor(Color.parseColor("#FF9632"));
        this.paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.pressed) {
            // Rotating by 32 + angle and then 58 more comes to angle + 90 in all. That turns the
            // knob, which is laid out straight above the center, toward the touch. For a touch to
            // the right (angle 0) the canvas turns 90 degrees clockwise, carrying "up" to the
            // right. The background turns with it but stays 58 degrees behind the knob.
            canvas.rotate(32.0f + this.angle, (float) this.center.x, (float) this.center.y);
            this.background.draw(canvas);
            canvas.rotate(58.0f, (float) this.center.x, (float) this.center.y);
            this.knob.draw(canvas);
            return;
        }
        this.background.draw(canvas);
        // At rest the unrotated background and a thin circle of one tenth of radius mark the
        // center.
        canvas.drawCircle((float) this.center.x, (float) this.center.y, ((float) this.radius) * 0.1f, this.paint);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Uses the measured size rather than the parameters. For a 400x400 view: center (200,200),
        // radius 200, stroke 2, knobSize 115, ringRadius 142, and background bounds 58..342 on
        // both axes.
        int width2 = getMeasuredWidth();
        int height2 = getMeasuredHeight();
        this.center.set(width2 / 2, height2 / 2);
        this.radius = Math.min(this.center.x, this.center.y);
        this.paint.setStrokeWidth(((float) this.radius) * 0.01f);
        this.knobSize = (int) (((float) this.radius) * 0.575f);
        this.ringRadius = (int) (((float) this.radius) * 0.7125f);
        this.background.setBounds(this.center.x - this.ringRadius, this.center.y - this.ringRadius, this.center.x + this.ringRadius, this.center.y + this.ringRadius);
        // The rest position is the top of the ring, (200, 58) in the example. The knob's bottom
        // edge sits there, so its bounds span y -57..58.
        this.knobPosition.set(this.center.x, this.center.y - this.ringRadius);
        this.knob.setBounds(this.center.x - (this.knobSize / 2), this.knobPosition.y - this.knobSize, this.center.x + (this.knobSize / 2), this.knobPosition.y);
    }

    private void setJoystickDrawable(double distance2) {
        // Keep the knob inside the ring
        if (distance2 > ((double) (((float) this.radius) - (((float) this.knobSize) / 2.0f)))) {
            distance2 = (double) (((float) this.radius) - (((float) this.knobSize) / 2.0f));
        }
        // The knob always lies on the vertical line above the center, and onDraw's rotation
        // supplies the direction. With radius 200 and knobSize 115, a distance of 300 clamps to
        // 142.5, giving y = (int)(200 - 142.5 + 57) = 114 for the knob's bottom edge.
        this.knobPosition.set(this.center.x, (int) ((((double) this.center.y) - distance2) + (this.knobSize / 2)));
        this.knob.setBounds(this.center.x - (this.knobSize / 2), this.knobPosition.y - this.knobSize, this.center.x + (this.knobSize / 2), this.knobPosition.y);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Other actions fall
        // through. Every path returns true, so the rest of the gesture keeps coming here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.pressed = true;
                // Only the drawn knob is clamped, so onJoystickPress can receive a distance larger
                // than radius.
                this.distance = Math.sqrt((event.getX() - (float) this.center.x) * (event.getX() - (float) this.center.x) + (event.getY() - (float) this.center.y) * (event.getY() - (float) this.center.y));
                // Touching directly above the center gives -90, and directly below gives 90.
                this.angle = (float) ((Math.atan2((double) (event.getY() - ((float) this.center.y)), (double) (event.getX() - ((float) this.center.x))) * 180.0d) / 3.141592653589793d);
                setJoystickDrawable(this.distance);
                invalidate();
                double finalDistance = this.distance;
                float finalAngle = this.angle;
                // Only the press notifies the listener; moves just update distance and angle.
                if (this.callback != null) {
                    this.callback.onJoystickPress(finalAngle, finalDistance, (float) this.radius);
                }
                // A release within 300 ms removes the task before it ever runs.
                postDelayed(this.repeater, 300);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Guarded by pressed, so an UP or CANCEL without a preceding DOWN sends no release
                // and leaves the view as it is.
                if (this.pressed) {
                    this.pressed = false;
                    removeCallbacks(this.repeater);
                    if (this.callback != null) {
                        this.callback.onJoystickRelease(this.angle);
                    }
                    invalidate();
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.pressed) {
                    this.distance = Math.sqrt((event.getX() - (float) this.center.x) * (event.getX() - (float) this.center.x) + (event.getY() - (float) this.center.y) * (event.getY() - (float) this.center.y));
                    this.angle = (float) ((Math.atan2((double) (event.getY() - ((float) this.center.y)), (double) (event.getX() - ((float) this.center.x))) * 180.0d) / 3.141592653589793d);
                    setJoystickDrawable(this.distance);
                    invalidate();
                    break;
                } else {
                    return true;
                }
        }
        return true;
    }

    /**
     * Replaces any earlier listener; null is accepted because every call site checks for it.
     */
    public void setCallBack(OnJoystickListener joystickListener) {
        this.callback = joystickListener;
    }
}
