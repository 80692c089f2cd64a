/*
 * Keeps a float scroll position and draws the items around it. A drag adds the finger's travel
 * divided by itemHeight to position. A fling or a release passes a target to scrollTo, which
 * animates position to the nearest whole item and then calls onItemSelected, unless the animation
 * was cancelled. onDraw reads position and the adapter on every frame to place rows about the
 * centre slot. Position and settleAnimator are shared by all these paths, so every new motion
 * calls cancelFuture first.
 */
package com.velrovo.ebocode.custom.wheel.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.velrovo.ebocode.custom.view.OnWheelSelectedListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import picker.ItemSource;

/**
 * Vertical picker wheel (time, mode and duration pickers; SecurityWheelView is its dialog form):
 * shows itemsVisibleCount items of its ItemSource (e.g. MultiTypeAdapter, WheelTextAdapter)
 * around the selected one, scrolls with a drag or a fling, settles on the nearest item and then
 * tells the OnWheelSelectedListener its index. Cyclic wheels wrap around; others stop at the ends.
 */
public class WheelView extends View {
    /**
     * Read through count(), which treats null as empty; assigning it directly skips the re-clamp
     * that setAdapter does.
     */
    public ItemSource adapter;
    /**
     * Called only when a scrollTo animation ends uncancelled, so setCurrentItem never triggers it
     * and a drag only does after release.
     */
    public OnWheelSelectedListener itemSelectedListener;
    /** Runs background scroll tasks of gesture helpers; cancelFuture stops the current one. */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> future;
    /**
     * When true, position is never clamped and indices wrap modulo the item count.
     */
    public boolean isLoop = true;
    public boolean isOptions;
    public boolean alphaGradient;
    public int itemsVisibleCount = 5;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public int gravity = Gravity.CENTER;
    /**
     * Row height is text size times this: 36 px text gives 72 px rows.
     */
    public float lineSpacingMultiplier = 2.0f;
    /** Scroll position in items: 0 shows item 0 in the centre, 1.5 is half way from 1 to 2. */
    public float position;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private ValueAnimator settleAnimator;
    /**
     * Y in pixels of the previous touch event; each move adds only the change since it.
     */
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, getResources().getDisplayMetrics()));
        gestureDetector = new GestureDetector(context, new FlingListener());
    }

    private final class FlingListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Converts px/s to items; an upward fling is negative and moves forward, as a drag up
            // does. At -2000 px/s and 72 px rows this is 2000*0.25/72, about 6.9 items.
            float items = -velocityY * 0.25f / itemHeight();
            // 2000 px/s gives 200+250 = 450 ms; 6000 px/s would give 950 and is capped at 800.
            scrollTo(position + items, Math.min(800L, 200L + (long) Math.abs(velocityY) / 8));
            // Returning true makes onTouchEvent return early on this ACTION_UP, so its 150 ms
            // settle does not replace the fling.
            return true;
        }
    }

    public float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    public void setAdapter(ItemSource adapter) {
        this.adapter = adapter;
        // A new adapter may be shorter: a non-cyclic position of 9 with 4 items becomes 3.
        position = clampPosition(position);
        requestLayout();
        invalidate();
    }

    public ItemSource getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.isLoop = cyclic;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        this.textColorOut = color;
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    /** How many items show at once; made odd so one sits in the centre. */
    public void setItemsVisibleCount(int count) {
        // 4 becomes 5, two rows each side of the centre; 5 stays 5.
        this.itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setIsOptions(boolean options) {
        this.isOptions = options;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setOnItemSelectedListener(OnWheelSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Index of the item in the centre. */
    public int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return Math.max(0, Math.round(position));
        }
        int index = Math.round(position);
        // With 5 cyclic items, position -1.4 rounds to -1 and ((-1 % 5) + 5) % 5 is 4; non-cyclic
        // indices are clamped to 0..count-1.
        return isLoop ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    /** Selects the item without telling the listener. */
    public void setCurrentItem(int index) {
        cancelFuture();
        // A cyclic wheel keeps the raw index: 7 with 5 items centres item 2.
        position = clampPosition(index);
        invalidate();
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
        // Cancelling calls onAnimationCancel and then onAnimationEnd; the flag set in scrollTo
        // keeps that from reporting a selection.
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
    }

    private float clampPosition(float value) {
        int count = count();
        // Cyclic wheels have no ends, and with no items the range 0..-1 is empty, so the value
        // passes through.
        if (isLoop || count == 0) {
            return value;
        }
        return Math.max(0, Math.min(count - 1, value));
    }

    /** Scrolls to target (in items), settles on the nearest item and reports it. */
    public void scrollTo(float target, long duration) {
        cancelFuture();
        // Rounding stops the wheel exactly on an item: from 2, a 6.9-item fling targets 8.9 and
        // ends at 9, or at 5 with 6 non-cyclic items.
        float end = Math.round(clampPosition(target));
        settleAnimator = ValueAnimator.ofFloat(position, end);
        settleAnimator.setDuration(duration);
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(animation -> {
            position = (float) animation.getAnimatedValue();
            invalidate();
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    onItemSelected();
                }
            }
        });
        settleAnimator.start();
    }

    /** Tells the listener the item now in the centre. */
    public void onItemSelected() {
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five 72 px rows need 360 px plus padding; resolveSize lets the parent's spec override
        // it.
        int height = (int) (itemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            return false;
        }
        // With this listener the detector returns true only when onFling runs, and then the switch
        // is skipped.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any settle, so the finger catches the wheel where it is.
                cancelFuture();
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up 36 px with 72 px rows adds 0.5; clamping keeps a non-cyclic
                // wheel within its items.
                position = clampPosition(position + (lastY - event.getY()) / itemHeight());
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release without a fling, or a cancelled gesture, settles on the nearest item
                // in 150 ms and reports it.
                scrollTo(position, 150L);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        if (count == 0) {
            return;
        }
        // One extra row past each edge covers rows partly in view: position 2.3 with 5 visible
        // draws rows -1 to 6.
        int first = (int) Math.floor(position) - itemsVisibleCount / 2 - 1;
        int last = (int) Math.ceil(position) + itemsVisibleCount / 2 + 1;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative and descent positive, so this puts the middle of the glyphs on y.
        float baselineOffset = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = first; i <= last; i++) {
            int index = i;
            if (isLoop) {
                index = ((i % count) + count) % count;
            } else if (i < 0 || i >= count) {
                continue;
            }
            float offset = i - position;
            float y = centerY + offset * itemHeight;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            Object item = adapter.getItem(index);
            String text = item == null ? "" : item.toString();
            boolean center = Math.abs(offset) < 0.5f;
            // setColor also resets alpha, so one row's fade never carries into the next.
            paint.setColor(center ? textColorCenter : textColorOut);
            if (alphaGradient) {
                // With 5 visible the divisor is 3.5: offset 1 keeps about 71% of the alpha, and
                // offset 3.5 or more keeps none.
                float fade = 1f - Math.min(1f, Math.abs(offset) / (itemsVisibleCount / 2f + 1));
                paint.setAlpha((int) (Color.alpha(paint.getColor()) * fade));
            }
            float textWidth = paint.measureText(text);
            float x;
            switch (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    x = getPaddingLeft();
                    break;
                case Gravity.RIGHT:
                    x = getWidth() - getPaddingRight() - textWidth;
                    break;
                default:
                    x = (getWidth() - textWidth) / 2f;
            }
            canvas.drawText(text, x, y + baselineOffset, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the settle so it no longer changes position or reports after the view leaves the
        // window.
        cancelFuture();
    }
}
