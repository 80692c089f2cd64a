/*
 * Draws a free-direction joystick with two color styles and reports the angle and distance of a
 * press to an OnJoystickListener. applyStyle loads the knob image and line color for the current
 * style, and onSizeChanged sets the center, sizes and drawable bounds. onTouchEvent turns each
 * press or move into a distance and an angle, and setJoystickDrawable sets the knob's offset above
 * the center. The view then invalidates so onDraw rotates the knob and a dashed line toward the
 * touch. A press posts a RunnableTask built with this view, which is removed again on release,
 * when onJoystickRelease receives the last angle.
 */
package com.velrovo.ebocode.custom.joy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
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


public class JoystickView extends View {
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Point center = new Point();
    public final Point knobPosition = new Point();
    public final RunnableTask repeater;
    public Drawable outerDrawable, centerDrawable, knob;
    /**
     * cyanMode starts true. Field initializers run before the constructor body, so the
     * constructor's applyStyle call already sees that value.
     */
    public boolean pressed, cyanMode = true;
    public OnJoystickListener callback;
    /**
     * Pixels from the center, not clamped. Only the drawn knob is limited.
     */
    public double distance;
    /**
     * Degrees from atan2 with screen y pointing down: right is 0, above is -90, and the range runs
     * from -180 to 180.
     */
    public float angle;
    /**
     * All three stay 0 until the first onSizeChanged. knobSize and travelRadius are fractions of
     * baseRadius.
     */
    public int baseRadius, knobSize, travelRadius;

    public JoystickView(Context context) {
        this(context, null);
    }

    public JoystickView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JoystickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.pressed = false;
        this.repeater = new RunnableTask(13, this);
        this.baseRadius = 0;
        this.knobSize = 0;
        this.travelRadius = 0;
        this.angle = 0.0f;
        this.distance = 0.0d;
        this.outerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.joy_circle_bg);
        this.centerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.joy_circle_bg2);
        // Creates knob, which onSizeChanged and setJoystickDrawable use, so it has to run before
        // the first layout.
        applyStyle();
        this.circlePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setPathEffect(new DashPathEffect(new float[]{20.0f, 20.0f}, 0.0f));
    }

    public final void applyStyle() {
        // The cyan style uses a different knob image and color, and setJoystickDrawable also
        // narrows its width to 84.5% of knobSize.
        this.knob = ContextCompat.getDrawable(getContext(), this.cyanMode ? R.mipmap.joystick_point_5 : R.mipmap.joystick_point);
        int ringColor = Color.parseColor(this.cyanMode ? "#0DEEF1" : "#50C8FF");
        this.linePaint.setColor(ringColor);
        this.circlePaint.setColor(ringColor);
    }

    public void setJoystickColor(boolean cyan) {
        // Returns early when the style is unchanged, so repeated calls do not reload the knob.
        if (this.cyanMode == cyan) {
            return;
        }
        this.cyanMode = cyan;
        applyStyle();
        // The newly loaded knob needs its bounds set again. They are recomputed at distance 0, the
        // rest position, even in the middle of a press.
        setJoystickDrawable(0.0d);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.pressed) {
            this.outerDrawable.draw(canvas);
            // Rotating by angle + 90 turns the knob, laid out above the center, toward the touch;
            // for angle 0 the canvas turns 90 degrees clockwise. The dashed line to knobPosition
            // is drawn in the same rotated frame, so it runs from the center to the knob's bottom
            // edge along the same direction.
            canvas.rotate(90.0f + this.angle, (float) this.center.x, (float) this.center.y);
            this.knob.draw(canvas);
            canvas.drawLine((float) this.center.x, (float) this.center.y, (float) this.knobPosition.x, (float) this.knobPosition.y, this.linePaint);
            return;
        }
        this.centerDrawable.draw(canvas);
        // At rest the center art is drawn with a circle of one tenth of baseRadius.
        canvas.drawCircle((float) this.center.x, (float) this.center.y, ((float) this.baseRadius) * 0.1f, this.circlePaint);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        int width2 = getMeasuredWidth();
        int height2 = getMeasuredHeight();
        this.center.set(width2 / 2, height2 / 2);
        // For a 400x400 view: baseRadius 200, strokes 2, knobSize 99, travelRadius 100.
        this.baseRadius = Math.min(this.center.x, this.center.y);
        this.circlePaint.setStrokeWidth(((float) this.baseRadius) * 0.01f);
        this.linePaint.setStrokeWidth(((float) this.baseRadius) * 0.01f);
        this.knobSize = (int) (((float) this.baseRadius) * 0.496f);
        this.travelRadius = (int) (((float) this.baseRadius) * 0.5044f);
        // This local radius only sizes the two backgrounds; it is 106 in the example, so they span
        // 94..306.
        int radius = (int) (((float) this.baseRadius) * 0.53f);
        this.outerDrawable.setBounds(this.center.x - radius, this.center.y - radius, this.center.x + radius, this.center.y + radius);
        this.centerDrawable.setBounds(this.center.x - radius, this.center.y - radius, this.center.x + radius, this.center.y + radius);
        // In the cyan style at rest, knobPosition.y = 200 + 49 = 249, the width is 83, and the
        // bounds are x 159..241, y 150..249, so the knob covers the center.
        setJoystickDrawable(0.0d);
    }

    private void setJoystickDrawable(double distance2) {
        // Limit how far the knob can travel from the center
        if (distance2 > ((double) (((float) this.travelRadius) + (((float) this.knobSize) / 2.0f)))) {
            distance2 = (double) (((float) this.travelRadius) + (((float) this.knobSize) / 2.0f));
        }
        this.knobPosition.set(this.center.x, (int) ((((double) this.center.y) - distance2) + (this.knobSize / 2)));
        // Only the width shrinks in the cyan style; the height stays knobSize, so the knob still
        // spans y 0..99 for the clamped example.
        int drawableSize = this.cyanMode ? (int) (((float) this.knobSize) * 0.845f) : this.knobSize;
        this.knob.setBounds(this.center.x - (drawableSize / 2), this.knobPosition.y - this.knobSize, this.center.x + (drawableSize / 2), this.knobPosition.y);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.pressed = true;
                // The unclamped value is what onJoystickPress receives.
                this.distance = Math.sqrt((event.getX() - (float) this.center.x) * (event.getX() - (float) this.center.x) + (event.getY() - (float) this.center.y) * (event.getY() - (float) this.center.y));
                this.angle = (float) ((Math.atan2((double) (event.getY() - ((float) this.center.y)), (double) (event.getX() - ((float) this.center.x))) * 180.0d) / 3.141592653589793d);
                setJoystickDrawable(this.distance);
                invalidate();
                // Only the press notifies the listener. The task is posted 100 ms later.
                if (this.callback != null) {
                    this.callback.onJoystickPress(this.angle, this.distance, (float) this.baseRadius);
                }
                postDelayed(this.repeater, 100);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.pressed) {
                    this.pressed = false;
                    // Removing the task stops a pending run from firing after the release.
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
     * Replaces any earlier listener; null is accepted because each call site checks for it.
     */
    public void setCallBack(OnJoystickListener joystickListener) {
        this.callback = joystickListener;
    }
}
