/*
 * Builds the round view in three steps: the constructor reads the style attributes and installs
 * the outline provider with clipping, onSizeChanged recomputes circleRect and invalidates the
 * outline so the clip follows the new size, and onDraw paints the fill, then the image through
 * super, then the borders on top. Borders are drawn inside the circle, so they take space from the
 * image rather than growing the view.
 */
package com.velrovo.ebocode.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenlero.ebo.intl.R;

/**
 * Round image view (avatars, pet pictures): the image is clipped to the largest centred circle
 * (circleRect) through RoundOutlineProvider, over an optional fill colour
 * (civ_circle_background_color / civ_fill_color), with an optional border (civ_border_width,
 * civ_border_color) and a second outer border (civ_border_double_width, civ_border_double_color).
 */
public class CustomCircleView extends AppCompatImageView {
    /** The circle's bounds, a square centred in the view. */
    public final RectF circleRect = new RectF();
    public int borderColor = Color.BLACK;
    public int borderWidth;
    public int doubleBorderColor = Color.TRANSPARENT;
    public int doubleBorderWidth;
    public int fillColor = Color.TRANSPARENT;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomCircleView(Context context) {
        this(context, null);
    }

    public CustomCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomCircleView, defStyleAttr, 0);
        // Widths are in pixels; 0 draws no ring.
        borderWidth = a.getDimensionPixelSize(R.styleable.CustomCircleView_civ_border_width, 0);
        borderColor = a.getColor(R.styleable.CustomCircleView_civ_border_color, borderColor);
        doubleBorderWidth = a.getDimensionPixelSize(R.styleable.CustomCircleView_civ_border_double_width, 0);
        doubleBorderColor = a.getColor(R.styleable.CustomCircleView_civ_border_double_color, doubleBorderColor);
        // civ_circle_background_color wins; civ_fill_color is used only as its default, and the
        // fill is transparent when neither is set.
        fillColor = a.getColor(R.styleable.CustomCircleView_civ_circle_background_color,
                a.getColor(R.styleable.CustomCircleView_civ_fill_color, fillColor));
        a.recycle();
        setOutlineProvider(new RoundOutlineProvider(this));
        setClipToOutline(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float size = Math.min(w, h);
        // Example: 200 × 120 gives a size of 120 and the square 40, 0, 160, 120.
        circleRect.set((w - size) / 2f, (h - size) / 2f, (w + size) / 2f, (h + size) / 2f);
        invalidateOutline();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = circleRect.centerX();
        float cy = circleRect.centerY();
        float radius = circleRect.width() / 2f;
        // A fully transparent fill, the default, is skipped.
        if (Color.alpha(fillColor) != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            canvas.drawCircle(cx, cy, radius, paint);
        }
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        if (doubleBorderWidth > 0) {
            paint.setStrokeWidth(doubleBorderWidth);
            paint.setColor(doubleBorderColor);
            // Each stroke is centred half its width in from its edge, so it lies wholly inside the
            // circle and the outline clip does not cut it.
            canvas.drawCircle(cx, cy, radius - doubleBorderWidth / 2f, paint);
        }
        if (borderWidth > 0) {
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            // Example: with a radius of 60, a double width of 4 and a border of 2, the outer ring
            // spans 56 to 60, and the border is centred at 55, spanning 54 to 56, just inside it.
            canvas.drawCircle(cx, cy, radius - doubleBorderWidth - borderWidth / 2f, paint);
        }
    }
}
