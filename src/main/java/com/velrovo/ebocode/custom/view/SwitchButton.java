/*
 * Keeps the checked flag and three ViewTransform snapshots. onSizeChanged sets viewState to the
 * resting state for checked. toggle copies viewState into beforeState and the opposite resting
 * state into afterState, and the animator's update listener blends between them on each frame.
 * onDraw reads only viewState. setChecked skips the animation and reports through broadcastEvent
 * at once.
 */
package com.velrovo.ebocode.custom.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.zenlero.ebo.intl.R;

/**
 * Animated on/off switch: a rounded track that turns from the unchecked colour (sb_uncheck_color)
 * to the checked colour (sb_checked_color) while the knob (sb_button_color) slides across. A tap
 * toggles it; the OnCheckedChangeListener hears the new state when the animation ends.
 * <p>
 * The drawn state is viewState: offsetX is the knob's centre x, scale the checked-colour fraction
 * (0..1), offsetY how far the check line is shown, radius the knob radius. An animation runs from
 * beforeState to afterState; animateState is 0 at rest and 5 while switching (MultiAnimatorListener
 * mode 3 ends it).
 */
public class SwitchButton extends View {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public final ViewTransform viewState = new ViewTransform();
    public final ViewTransform beforeState = new ViewTransform();
    public final ViewTransform afterState = new ViewTransform();
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public int animateState;
    public boolean checked;
    public boolean uiInitialized;
    public boolean effectEnabled = true;
    public int checkedColor = 0xFF51D367;
    public int uncheckColor = 0xFFDDDDDD;
    public int buttonColor = Color.WHITE;
    public int checkLineColor = Color.WHITE;
    public float buttonRadius;
    public int checkedOffsetX;
    public int uncheckedOffsetX;
    public float checkedScale = 1f;
    public float uncheckedScale = 0f;
    public float uncheckedAlpha = 1f;
    public OnCheckedChangeListener onCheckedChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes fall back to the field defaults, and the animation lasts 300 ms unless
        // sb_effect_duration is set.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton, defStyleAttr, 0);
        checked = a.getBoolean(R.styleable.SwitchButton_sb_checked, false);
        checkedColor = a.getColor(R.styleable.SwitchButton_sb_checked_color, checkedColor);
        uncheckColor = a.getColor(R.styleable.SwitchButton_sb_uncheck_color, uncheckColor);
        buttonColor = a.getColor(R.styleable.SwitchButton_sb_button_color, buttonColor);
        checkLineColor = a.getColor(R.styleable.SwitchButton_sb_checkline_color, checkLineColor);
        effectEnabled = a.getBoolean(R.styleable.SwitchButton_sb_enable_effect, true);
        animator.setDuration(a.getInt(R.styleable.SwitchButton_sb_effect_duration, 300));
        a.recycle();
        // Both listeners are added once to the single animator, which every animated toggle
        // restarts.
        animator.addUpdateListener(new AnimatorUpdater());
        animator.addListener(new MultiAnimatorListener(3, this));
        setClickable(true);
    }

    /** Interpolates viewState between beforeState and afterState. */
    private final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float f = (float) animation.getAnimatedValue();
            // The fraction runs from 0 to 1, so each field moves linearly and offsets are
            // truncated to whole pixels. For example, going from 30 to 70 at 0.5 gives 50.
            viewState.offsetX = (int) (beforeState.offsetX + (afterState.offsetX - beforeState.offsetX) * f);
            viewState.offsetY = (int) (beforeState.offsetY + (afterState.offsetY - beforeState.offsetY) * f);
            viewState.scale = beforeState.scale + (afterState.scale - beforeState.scale) * f;
            viewState.alpha = beforeState.alpha + (afterState.alpha - beforeState.alpha) * f;
            viewState.radius = beforeState.radius + (afterState.radius - beforeState.radius) * f;
            postInvalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 100 x 60 view with no padding gives radius 30, an unchecked centre x of 30
        // and a checked centre x of 70.
        float height = h - getPaddingTop() - getPaddingBottom();
        buttonRadius = height / 2f;
        uncheckedOffsetX = (int) (getPaddingLeft() + buttonRadius);
        checkedOffsetX = (int) (w - getPaddingRight() - buttonRadius);
        setState(viewState, checked);
        // Before this first sizing the offsets are zero, so toggle sets the state without
        // animation while uiInitialized is false.
        uiInitialized = true;
    }

    /** The resting state for checked or not. */
    private void setState(ViewTransform state, boolean isChecked) {
        state.offsetX = isChecked ? checkedOffsetX : uncheckedOffsetX;
        state.offsetY = isChecked ? checkedOffsetX : uncheckedOffsetX;
        state.scale = isChecked ? checkedScale : uncheckedScale;
        state.alpha = isChecked ? 1f : uncheckedAlpha;
        state.radius = buttonRadius;
        state.checkedLineColor = isChecked ? checkLineColor : Color.TRANSPARENT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float corner = track.height() / 2f;
        paint.setStyle(Paint.Style.FILL);
        // Scale and alpha are clamped to 0..1, so neither can blend past a colour or wrap the
        // alpha.
        paint.setColor(ColorUtils.blendARGB(uncheckColor, checkedColor, Math.max(0f, Math.min(1f, viewState.scale))));
        paint.setAlpha((int) (255 * Math.max(0f, Math.min(1f, viewState.alpha))));
        canvas.drawRoundRect(track, corner, corner, paint);
        // Alpha is reset so the knob is opaque whatever the track's alpha was.
        paint.setAlpha(255);
        paint.setColor(buttonColor);
        // The knob is 85% of the radius, leaving a ring of track around it, so radius 30 gives
        // 25.5. Before sizing, viewState.radius is 0 and half the track height is used instead.
        float knob = viewState.radius > 0 ? viewState.radius * 0.85f : corner * 0.85f;
        canvas.drawCircle(viewState.offsetX, track.centerY(), knob, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled switch returns false so the touch passes on. Otherwise every event is
        // consumed, which keeps the gesture coming through to ACTION_UP.
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            toggle();
        }
        return true;
    }

    public boolean isChecked() {
        return checked;
    }

    /** Sets the state at once, without animation, and tells the listener when it changes. */
    public void setChecked(boolean isChecked) {
        // An unchanged state returns early, so the listener hears only real changes.
        if (checked == isChecked) {
            return;
        }
        if (animator.isRunning()) {
            animator.cancel();
        }
        // Cancelling and resetting animateState means a toggle that was under way does not make
        // the next toggle be refused.
        animateState = 0;
        checked = isChecked;
        setState(viewState, checked);
        postInvalidate();
        broadcastEvent();
    }

    /** Switches to the other state, animated when effects are on. */
    public void toggle() {
        // While an animation runs, further toggles are dropped rather than queued.
        if (animateState != 0) {
            return;
        }
        if (!effectEnabled || !uiInitialized) {
            setChecked(!checked);
            return;
        }
        animateState = 5;
        // The animation starts from whatever is drawn now, and checked itself is not changed here.
        ViewTransform.copyFrom(beforeState, viewState);
        setState(afterState, !checked);
        animator.start();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public void setEnableEffect(boolean enable) {
        this.effectEnabled = enable;
    }

    /** Tells the listener the current state. */
    public void broadcastEvent() {
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }
}
