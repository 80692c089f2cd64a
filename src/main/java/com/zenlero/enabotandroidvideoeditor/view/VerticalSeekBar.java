/*
 * A vertical seek bar that doubles as a color picker: it paints a gradient bitmap behind a
 * horizontal seek bar that is drawn rotated, and picks a color from the bitmap row at the current
 * progress. Measuring and sizing hand the base class swapped width and height, and drawing rotates
 * the canvas, so the inherited horizontal layout appears vertical. Touches become progress through
 * applyTouchPosition, which also tints the listener's thumb and editor texts with the sampled
 * color. Inside a scrolling container, a drag starts only after the finger moves vertically past
 * the touch slop.
 */
package com.zenlero.enabotandroidvideoeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.palette.graphics.Palette;

import com.zenlero.enabotandroidvideoeditor.R;
import app.editor.ui.ColorSelectListener;

public class VerticalSeekBar extends androidx.appcompat.widget.AppCompatSeekBar {
    /**
     * True while a touch sequence is treated as a drag, so later move events update progress
     * directly.
     */
    public boolean dragging;
    /**
     * Y position of the initial touch, used only in scrolling containers to measure travel against
     * touchSlop.
     */
    public float touchStartY;
    public final int touchSlop;
    public boolean inScrollingContainer = false;

    public final Bitmap colorBar;
    public final Paint paint;
    public ColorSelectListener selectColorListener;
    public final Palette.Builder paletteBuilder;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // System distance in pixels a finger may move before the gesture counts as a drag.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.colorBar = BitmapFactory.decodeResource(context.getResources(), R.drawable.edit_color_bar);
        // A single builder is reused, and each pick narrows it with setRegion to one bitmap row.
        this.paletteBuilder = Palette.from(colorBar);
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(30);
    }

    public void setInScrollingContainer(boolean inScrollingContainer) {
        this.inScrollingContainer = inScrollingContainer;
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the specs swapped and then swaps the result back, so the base class lays
        // out as if horizontal.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes swapped sizes so the base class sizes its track along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-runs the swapped size handling so the base class recomputes its layout for the new
        // progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        // The bitmap is stretched over the full height and twice its own width, centered, and
        // drawn before the canvas rotates.
        Rect rect = new Rect(getWidth() / 2 - colorBar.getWidth(),
                0, getWidth() / 2 + colorBar.getWidth(), getHeight());
        canvas.drawBitmap(colorBar, null, rect, paint);
        canvas.rotate(90);
        // After a 90 degree rotation the content would sit outside the view, so shifting by the
        // width brings it back.
        canvas.translate(0, -getWidth());
        super.onDraw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // In a scrolling container only the start point is recorded, letting the parent
                // keep scrolling until the slop is exceeded.
                if (inScrollingContainer) {
                    touchStartY = event.getY();
                } else {
                    setPressed(true);
                    invalidate();
                    dragging = true;
                    applyTouchPosition(event);
                    ViewParent parent = getParent();
                    if (parent != null) {
                        // Stops the parent from taking over the gesture once dragging has begun.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    applyTouchPosition(event);
                } else {
                    final float ty = event.getY();
                    if (Math.abs(ty - touchStartY) > touchSlop) {
                        setPressed(true);
                        invalidate();
                        dragging = true;
                        applyTouchPosition(event);
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;

            case MotionEvent.ACTION_UP:
                if (dragging) {
                    applyTouchPosition(event);
                    dragging = false;
                    setPressed(false);
                } else {
                    // A tap with no drag still sets progress at the released position.
                    dragging = true;
                    applyTouchPosition(event);
                    dragging = false;
                }
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                invalidate();
                break;
        }
        return true;
    }

    public final void applyTouchPosition(MotionEvent event) {
        final int height = getHeight();
        final int top = getPaddingTop();
        final int bottom = getPaddingBottom();
        // Usable track length along the vertical axis, excluding padding.
        final int range = height - top - bottom;
        final int y = (int) event.getY();
        float scale;
        float progress;

        // The position within the slider range.
        int sliderPos = (range - y + top);

        // Calculate the scale - a value between 0 and 1 representing the touch
        // position on the seekbarView.
        if (y > height - bottom) {
            // Touches below the track clamp to scale 0, which gives full progress, and touches
            // above it give zero.
            scale = 0.0f;
        } else if (y < top) {
            scale = 1.0f;
        } else {
            scale = (float) sliderPos / (float) range;
        }

        final int max = this.getMax();

        // Calculate the progress based on the current touch position and the
        // max value.
        progress = ((1.0f - scale) * max - 0);

        progress = Math.round(progress);
        setProgress((int) progress);

        if (selectColorListener != null) {
            // Progress equal to max is skipped, so no color is sampled at the very bottom.
            if (progress >= 0 && progress <= max - 1) {
                // Maps progress to a bitmap row by proportion: progress 25 of 100 on a 400 pixel
                // bitmap samples row 100.
                int line = (int) (progress / max * colorBar.getHeight());
                paletteBuilder.setRegion(0, line, getWidth(), line + 1);
                // White is returned when the palette finds no dominant color.
                int color = paletteBuilder.generate().getDominantColor(Color.WHITE);
                // Tint the thumb and the texts of the editor with the picked color.
                ColorSelectListener listener = selectColorListener;
                listener.thumb.setColorFilter(color, PorterDuff.Mode.SRC);
                listener.activity.textColorSeekBar.setThumb(listener.thumb);
                listener.activity.watermarkButton.setTextColor(color);
                listener.activity.textContent.setTextColor(color);
            }
        }

    }

    public void setOnSelectColorListener(ColorSelectListener selectColorListener) {
        this.selectColorListener = selectColorListener;
    }
}
