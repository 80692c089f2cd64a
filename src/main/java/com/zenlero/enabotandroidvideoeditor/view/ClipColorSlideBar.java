/*
 * Draws a timeline bar of colored segments, a pending selection and a white drag handle, with all
 * positions kept in view pixels. startSelection opens a selection at the handle, and touch moves
 * near the handle drag it. commitSelection stores the span from selectionStart to the handle as a
 * ClipColorSegment in clips, which onDraw then paints on every pass.
 */
package com.zenlero.enabotandroidvideoeditor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import segment.ClipColorSegment;

import java.util.ArrayList;

public class ClipColorSlideBar extends View {
    /**
     * Raw list whose elements onDraw casts to ClipColorSegment; any other element type fails
     * there.
     */
    public final ArrayList clips = new ArrayList();
    public final Paint clipPaint;
    public int selectedColor;
    public boolean dragging;
    public boolean selecting;
    public float handlePosition;
    public float lastPosition;
    public final Paint handlePaint;
    public int width;
    public long totalProgress;
    public float pixelsPerUnit;
    public float selectionStart;

    public ClipColorSlideBar(Context context) {
        this(context, null, 0);
    }

    public ClipColorSlideBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipColorSlideBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint paint = new Paint();
        clipPaint = paint;
        paint.setAntiAlias(true);
        clipPaint.setStrokeWidth(1);
        clipPaint.setColor(Color.parseColor("#500000ff"));
        Paint paint2 = new Paint();
        handlePaint = paint2;
        paint2.setAntiAlias(true);
        handlePaint.setStrokeWidth(20);
        handlePaint.setColor(Color.WHITE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        int height = getHeight();
        // Float division, so a totalProgress of 0 gives Infinity rather than an exception.
        pixelsPerUnit = ((float)this.width) / this.totalProgress;
        if (this.clips != null && this.clips.size() > 0) {
            int clipCount = this.clips.size();
            for(int i = 0; i < clipCount; ++i) {
                ClipColorSegment clip = (ClipColorSegment)this.clips.get(i);
                this.clipPaint.setColor(clip.color);
                canvas.drawRect(clip.start, 20, clip.end, (float)(height - 20), this.clipPaint);
            }
        }

        // The open selection is shown only until the handle is first dragged, since touch moves
        // set dragging and only startSelection clears it.
        if (!this.dragging && this.selecting) {
            this.clipPaint.setColor(this.selectedColor);
            canvas.drawRect(this.selectionStart, 20, this.handlePosition, (float)(height - 20), this.clipPaint);
        }

        // keep the handle inside the view at the right edge
        if (this.handlePosition >= (float)this.width) {
            // For example, with width 500 and the handle at 500 the handle spans 480 to 500; at
            // 300 it spans 300 to 320.
            canvas.drawRoundRect(this.handlePosition - 20, (float)0, this.handlePosition, (float)height, (float)10, (float)10, this.handlePaint);
        } else {
            canvas.drawRoundRect(this.handlePosition, (float)0, (this.handlePosition + 20), (float)height, (float)10, (float)10, this.handlePaint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float x = event.getX();
            // Moves only count within 20 px of the handle, and grabbing it starts a selection at
            // the touch point unless one is already pending. Returning true below also consumes
            // ACTION_DOWN, which is needed to receive the moves.
            if (x > this.handlePosition - 20 && x < this.handlePosition + 20) {
                if (!this.selecting) {
                    this.selectionStart = x;
                }
                this.selecting = true;
                this.dragging = true;
                // The handle takes the raw touch x with no clamp to the view, so it may pass the
                // width or go below 0.
                this.handlePosition = x;
                this.invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
        }
        return true;
    }

    /**
     * Starts at the current handle position; clearing dragging lets onDraw show the selection at
     * once, though nothing here calls invalidate.
     */
    public final void startSelection(int color) {
        this.selectedColor = color;
        this.selectionStart = this.handlePosition;
        this.selecting = true;
        this.dragging = false;
        this.clipPaint.setColor(this.selectedColor);
    }

    public final void commitSelection() {
        ClipColorSegment clip = new ClipColorSegment();
        // The color is whatever clipPaint last held, which onDraw and setClipColor also overwrite,
        // so it is not necessarily selectedColor; start exceeds end when the handle was moved left
        // of the selection start.
        clip.color = this.clipPaint.getColor();
        clip.start = this.selectionStart;
        clip.end = this.handlePosition;
        this.clips.add(clip);
        this.selecting = false;
    }

    public void setTotalProgress(long progress) {
        this.totalProgress = progress;
    }

    public void setClipColor(int color) {
        this.clipPaint.setColor(color);
    }
}
