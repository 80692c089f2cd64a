/*
 * Draws a trim window over a timeline strip and lets the user drag its two edges. The handle
 * positions are stored as fractions normalizedMin and normalizedMax; valueToNormalized and
 * normalizedToValue convert them to and from milliseconds using the absolute bounds, which they
 * read at call time, so the bounds should be set before selected values. onTouchEvent picks a
 * handle on press, moveHandle moves it while keeping the minimum gap, and notifyListener reports
 * the range in rounded milliseconds.
 */
package com.zenlero.enabotandroidvideoeditor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import rangebar.RangeChangeListener;

/**
 * Two-handle range bar over a timeline strip (trim and watermark time ranges). The absolute range
 * (ms) maps to normalized positions 0..1; the handles keep at least min_cut_time ms apart. The
 * listener hears action 0 on press, 2 while dragging (when notifyWhileDragging) and 1 on release,
 * with the selected range in ms.
 */
public class RangeSeekBar extends View {
    /**
     * Action codes passed to onRangeChanged; a release or cancel sends ACTION_MOVE and then
     * ACTION_UP.
     */
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;
    public static final int ACTION_MOVE = 2;

    /**
     * The handle the current gesture drags; with HANDLE_NONE the press missed both handles, and
     * later moves and releases are not handled.
     */
    private static final int HANDLE_NONE = 0;
    private static final int HANDLE_MIN = 1;
    private static final int HANDLE_MAX = 2;

    public double absoluteMinValuePrim;
    public double absoluteMaxValuePrim = 1.0;
    public double normalizedMin = 0.0;
    public double normalizedMax = 1.0;
    public long min_cut_time;
    public boolean notifyWhileDragging;
    public RangeChangeListener listener;

    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleWidth;
    private int pressedHandle = HANDLE_NONE;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12 dp in pixels, e.g. 24 px at density 2; it is also the track inset at each side and
        // the base of the press radius, and a quarter of it is the frame thickness.
        handleWidth = 12 * context.getResources().getDisplayMetrics().density;
        handlePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x99000000);
    }

    public void setAbsoluteMinValuePrim(double value) {
        absoluteMinValuePrim = value;
    }

    public void setAbsoluteMaxValuePrim(double value) {
        absoluteMaxValuePrim = value;
    }

    public void setNormalizedMinValueTime(double value) {
        // Clamped only against the other handle, not against min_cut_time, so values set in code
        // can sit closer together than a drag allows.
        normalizedMin = clamp(value, 0.0, normalizedMax);
        invalidate();
    }

    public void setNormalizedMaxValueTime(double value) {
        normalizedMax = clamp(value, normalizedMin, 1.0);
        invalidate();
    }

    public void setSelectedMinValue(long value) {
        setNormalizedMinValueTime(valueToNormalized(value));
    }

    public void setSelectedMaxValue(long value) {
        setNormalizedMaxValueTime(valueToNormalized(value));
    }

    public long getSelectedMinValue() {
        return normalizedToValue(normalizedMin);
    }

    public long getSelectedMaxValue() {
        return normalizedToValue(normalizedMax);
    }

    public double getNormalizedMinValue() {
        return normalizedMin;
    }

    public double getNormalizedMaxValue() {
        return normalizedMax;
    }

    public void setMin_cut_time(long minCutTime) {
        this.min_cut_time = minCutTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    private double valueToNormalized(double value) {
        double range = absoluteMaxValuePrim - absoluteMinValuePrim;
        // An empty or inverted range maps every value to 0 instead of dividing by zero or flipping
        // the sign.
        if (range <= 0) {
            return 0.0;
        }
        return clamp((value - absoluteMinValuePrim) / range, 0.0, 1.0);
    }

    private long normalizedToValue(double normalized) {
        // Rounded to whole milliseconds: over 0..10000, 0.33333 gives 3333.
        return Math.round(absoluteMinValuePrim + normalized * (absoluteMaxValuePrim - absoluteMinValuePrim));
    }

    /** The smallest normalized distance between the handles (min_cut_time of the range). */
    private double minGap() {
        double range = absoluteMaxValuePrim - absoluteMinValuePrim;
        if (range <= 0 || min_cut_time <= 0) {
            return 0.0;
        }
        // E.g. a 10000 ms range with min_cut_time 2000 gives 0.2; a cut time longer than the range
        // is capped at 1.0.
        return Math.min(1.0, min_cut_time / range);
    }

    private float normalizedToX(double normalized) {
        float usable = getWidth() - 2 * handleWidth;
        return (float) (handleWidth + normalized * usable);
    }

    private double xToNormalized(float x) {
        float usable = getWidth() - 2 * handleWidth;
        if (usable <= 0) {
            return 0.0;
        }
        // E.g. width 300 px and handleWidth 24 give a usable 252; x 150 gives (150 - 24) / 252 =
        // 0.5, and touches beyond the track clamp to 0 or 1.
        return clamp((x - handleWidth) / usable, 0.0, 1.0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float minX = normalizedToX(normalizedMin);
        float maxX = normalizedToX(normalizedMax);
        float height = getHeight();
        // Only the parts outside both handles are shaded; the min handle is drawn left of minX and
        // the max handle right of maxX, so the span between them stays clear.
        canvas.drawRect(0, 0, minX - handleWidth, height, shadePaint);
        canvas.drawRect(maxX + handleWidth, 0, getWidth(), height, shadePaint);
        canvas.drawRect(minX - handleWidth, 0, minX, height, handlePaint);
        canvas.drawRect(maxX, 0, maxX + handleWidth, height, handlePaint);
        canvas.drawRect(minX, 0, maxX, handleWidth / 4, handlePaint);
        canvas.drawRect(minX, height - handleWidth / 4, maxX, height, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                float toMin = Math.abs(x - normalizedToX(normalizedMin));
                float toMax = Math.abs(x - normalizedToX(normalizedMax));
                // A press more than two handle widths from both handles is not claimed, so the
                // parent can use it.
                if (Math.min(toMin, toMax) > handleWidth * 2) {
                    pressedHandle = HANDLE_NONE;
                    return false;
                }
                // A tie, e.g. both handles at the same spot, goes to the min handle.
                pressedHandle = toMin <= toMax ? HANDLE_MIN : HANDLE_MAX;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag while a handle is held.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                notifyListener(ACTION_DOWN);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (pressedHandle == HANDLE_NONE) {
                    return false;
                }
                moveHandle(event.getX());
                if (notifyWhileDragging) {
                    notifyListener(ACTION_MOVE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedHandle == HANDLE_NONE) {
                    return false;
                }
                moveHandle(event.getX());
                pressedHandle = HANDLE_NONE;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // The final range is always reported on release, whether or not
                // notifyWhileDragging is set.
                notifyListener(ACTION_MOVE);
                notifyListener(ACTION_UP);
                return true;
            default:
                return false;
        }
    }

    private void moveHandle(float x) {
        double value = xToNormalized(x);
        double gap = minGap();
        if (pressedHandle == HANDLE_MIN) {
            // The min handle stops one gap short of the max: with max 0.5 and gap 0.2, a drag to
            // 0.4 lands at 0.3; Math.max keeps the bound at 0 when the gap is larger than max.
            normalizedMin = clamp(value, 0.0, Math.max(0.0, normalizedMax - gap));
        } else if (pressedHandle == HANDLE_MAX) {
            // The max handle stops one gap past the min: with min 0.3 and gap 0.2, a drag to 0.4
            // lands at 0.5.
            normalizedMax = clamp(value, Math.min(1.0, normalizedMin + gap), 1.0);
        }
        invalidate();
    }

    private void notifyListener(int action) {
        if (listener != null) {
            listener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue(), action);
        }
    }
}
