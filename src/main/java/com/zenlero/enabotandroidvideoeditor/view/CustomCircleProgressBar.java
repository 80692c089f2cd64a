/*
 * Draws a circular progress indicator: a full ring in insideColor, an arc in outsideColor whose
 * sweep is progress over maxProgress times 360 degrees, and the integer percentage as centered
 * text. Colors, sizes, initial progress, maximum and start direction come from styled XML
 * attributes with dp defaults. onMeasure sizes the view to the ring when not given an exact size.
 * setProgress clamps the value and schedules a redraw.
 */
package com.zenlero.enabotandroidvideoeditor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.media2.VariantHandler;
import progress.AngleUtils;

import com.zenlero.enabotandroidvideoeditor.R;

public class CustomCircleProgressBar extends View {
    public final int direction;
    public final Paint paint;
    public int outsideColor;
    public int insideColor;
    public int progressTextColor;
    public int maxProgress;
    public Rect textBounds;
    public String progressText;
    public float progress;
    public float outsideRadius;
    public float progressTextSize;
    public float progressWidth;

    /**
     * Truncated integer percent with no sign, e.g. progress 45 of max 180 gives 25; a max of 0
     * divides in float, giving Integer.MAX_VALUE for positive progress and 0 for zero progress.
     */
    private String getProgressText() {
        int percent = (int)(this.progress / (float)this.maxProgress * (float)100);
        StringBuilder builder = new StringBuilder();
        builder.append(percent);
        builder.append("");
        return builder.toString();
    }

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    /**
     * Each attribute falls back to a default when absent: ring radius 28dp, stroke 2dp, text 14dp,
     * progress 0, max 100 and direction 1. VariantHandler gets the context before its dpToPx
     * defaults are computed, and recycle returns the TypedArray once all reads are done.
     */
    public CustomCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        VariantHandler.getInstance();
        VariantHandler.context = context;
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomCircleProgressBar, defStyleAttr, 0);
        this.outsideColor = ta.getColor(R.styleable.CustomCircleProgressBar_outside_color, ContextCompat.getColor(this.getContext(), R.color.app_color));
        this.outsideRadius = ta.getDimension(R.styleable.CustomCircleProgressBar_outside_radius, VariantHandler.dpToPx(28));
        this.insideColor = ta.getColor(R.styleable.CustomCircleProgressBar_inside_color, ContextCompat.getColor(this.getContext(), R.color.gray));
        this.progressTextColor = ta.getColor(R.styleable.CustomCircleProgressBar_progress_text_color, ContextCompat.getColor(this.getContext(), R.color.white));
        this.progressTextSize = ta.getDimension(R.styleable.CustomCircleProgressBar_progress_text_size, VariantHandler.dpToPx(14));
        this.progressWidth = ta.getDimension(R.styleable.CustomCircleProgressBar_progress_width, VariantHandler.dpToPx(2));
        this.progress = ta.getFloat(R.styleable.CustomCircleProgressBar_progress_value, 0.0F);
        this.maxProgress = ta.getInt(R.styleable.CustomCircleProgressBar_max_progress, 100);
        this.direction = ta.getInt(R.styleable.CustomCircleProgressBar_direction, 1);
        ta.recycle();
        this.paint = new Paint();
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // In any other mode the size is the stroke plus the
        // diameter, e.g. 2dp + 2 × 28dp = 58dp with the defaults.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.EXACTLY) {
            width = (int)(this.progressWidth + 2 * this.outsideRadius);
        }

        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY) {
            height = (int)(this.progressWidth + 2 * this.outsideRadius);
        }

        this.setMeasuredDimension(width, height);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both center coordinates come from the width, so the ring sits in the top square of a
        // view taller than wide; the default 58dp size keeps the ring's stroke inside its bounds.
        int center = this.getWidth() / 2;
        Paint paint = this.paint;
        paint.setColor(this.insideColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.progressWidth);
        paint.setAntiAlias(true);
        // The inside ring is a full circle drawn first so the progress arc paints over it.
        canvas.drawCircle((float)center, (float)center, this.outsideRadius, paint);
        paint.setColor(this.outsideColor);
        RectF oval = new RectF((float)center - this.outsideRadius
                , (float)center - this.outsideRadius
                , (float)center + this.outsideRadius
                , (float)center + this.outsideRadius);
        float startAngle = AngleUtils.getDegree(this.direction);
        // Sweep grows clockwise from the direction's start angle, e.g. progress 25 of max 100
        // sweeps 90 degrees.
        float sweepAngle = this.progress / (float)this.maxProgress * (float)360;

        canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
        this.textBounds = new Rect();
        paint.setColor(this.progressTextColor);
        paint.setTextSize(this.progressTextSize);
        paint.setStrokeWidth(0.0F);
        this.progressText = this.getProgressText();
        // Only the measured text width is used, to center the text horizontally.
        paint.getTextBounds(this.progressText, 0, this.progressText.length(), this.textBounds);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // baseline that centers the text vertically
        int baseline = (this.getMeasuredHeight() - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;


        // For example, a measured width of 116 and text 20 wide put the text at x 48; the halving
        // is done in int.
        canvas.drawText(this.progressText
                , this.getMeasuredWidth() / 2 - this.textBounds.width() / 2
                , (float)baseline
                , paint);
    }

    public synchronized int getMaxProgress() {
        return this.maxProgress;
    }

    /**
     * 0 is accepted; the current progress is neither re-clamped nor redrawn here.
     */
    public synchronized void setMaxProgress(int maxProgress) {
        if (maxProgress < 0) {
            throw new IllegalArgumentException("maxProgress should not be less than 0");
        }
        this.maxProgress = maxProgress;
    }

    public synchronized float getProgress() {
        return this.progress;
    }

    /**
     * Negative values throw and values above max are clamped, e.g. 130 with max 100 becomes 100;
     * postInvalidate lets a non-UI thread request the redraw.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress should not be less than 0");
        }
        if (progress > this.maxProgress) {
            progress = this.maxProgress;
        }
        this.progress = progress;
        this.postInvalidate();
    }

    /**
     * The color and size setters below only store values and request no redraw, so they show on
     * the next draw; radius and stroke also feed onMeasure.
     */
    public int getOutsideColor() {
        return this.outsideColor;
    }

    public void setOutsideColor(int outsideColor) {
        this.outsideColor = outsideColor;
    }

    public int getInsideColor() {
        return this.insideColor;
    }

    public void setInsideColor(int insideColor) {
        this.insideColor = insideColor;
    }

    public int getProgressTextColor() {
        return this.progressTextColor;
    }

    public void setProgressTextColor(int progressTextColor) {
        this.progressTextColor = progressTextColor;
    }

    public float getProgressTextSize() {
        return this.progressTextSize;
    }

    public void setProgressTextSize(float progressTextSize) {
        this.progressTextSize = progressTextSize;
    }

    public float getProgressWidth() {
        return this.progressWidth;
    }

    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
    }

    public float getOutsideRadius() {
        return this.outsideRadius;
    }

    public void setOutsideRadius(float outsideRadius) {
        this.outsideRadius = outsideRadius;
    }
}
