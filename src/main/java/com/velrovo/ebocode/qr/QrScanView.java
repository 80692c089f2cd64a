/*
 * Custom view that draws a square scan frame and a scan line shifted down by lineOffset.
 * onSizeChanged sizes both drawables from the view's centre and half its shorter side, then posts
 * scanAnimator, built with 20 and this view. This class only reads lineOffset and never changes
 * it.
 */
package com.velrovo.ebocode.qr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlero.ebo.intl.R;

import app.task.RunnableTask;

public class QrScanView extends View {
    public final Point center = new Point();
    public int radius = 0;
    public Drawable lineDrawable, rectDrawable;
    public float lineOffset, lineHeight;
    public final RunnableTask scanAnimator = new RunnableTask(20, this);
    public boolean scanning = false;

    public QrScanView(Context context) {
        this(context, null);
    }

    public QrScanView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QrScanView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rectDrawable = ContextCompat.getDrawable(getContext(), R.drawable.qr_scan_rect);
        // Only the frame is tinted; the line keeps its drawable's own colours.
        if (rectDrawable != null) rectDrawable.setTint(getContext().getResources().getColor(R.color.theme_blue));
        lineDrawable = ContextCompat.getDrawable(getContext(), R.drawable.qr_scan_line);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rectDrawable.draw(canvas);
        // The translate comes after the frame is drawn, so it moves only the line.
        canvas.translate(0, lineOffset);
        lineDrawable.draw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        w = getMeasuredWidth();
        h = getMeasuredHeight();
        center.set(w / 2, h / 2);
        // A 600x400 view gives centre (300, 200) and radius 200, so the frame spans x 100 to 500
        // and y 0 to 400.
        radius = Math.min(center.x, center.y);
        rectDrawable.setBounds(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
        lineHeight = radius * 0.124f;
        // With radius 200 the line is 24.8 high (cast to 24) and spans x 103 to 497. That is 98.5%
        // of the half-width each side, keeping it inside the frame's edges.
        lineDrawable.setBounds((int) (center.x - radius * 0.985f), center.y - radius, (int) (center.x + radius * 0.985f), (int) (center.y - radius + lineHeight));
        post(scanAnimator);
    }
}
