/*
 * Draws a rounded, translucent speech bubble whose right side narrows to a pointer, for use as a
 * view background. onBoundsChange rebuilds the stored path whenever the bounds change. draw only
 * fills and then strokes that path with one shared Paint, so nothing is drawn until bounds have
 * been set. Sizes are given in dp and converted with the context's display density.
 */
package com.velrovo.ebocode.device.epet;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class SpeechBubbleDrawable extends Drawable {

	public final Context context;
	public final Paint paint;
	public final float paddingX;
	public final float paddingY;
	public final float cornerRadius;
	/**
	 * Not final because onBoundsChange clamps it to fit small bounds. It is also the radius of the
	 * two left corners.
	 */
	public float arrowSize;
	public final int fillColor;
	public final int strokeColor;
	public final Path path;

	public SpeechBubbleDrawable(Context context) {
		super();
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
		// Anti-aliasing keeps the curved edges smooth.
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// dpToPx adds 0.5 even to zero, so both paddings are 0.5 px rather than 0.
		this.paddingX = dpToPx(0.0f);
		this.paddingY = dpToPx(0.0f);
		this.cornerRadius = dpToPx(17.0f);
		this.arrowSize = dpToPx(5.0f);
		this.fillColor = Color.parseColor("#CCFFFFFF");
		this.strokeColor = Color.parseColor("#FFFFFFFF");
		this.path = new Path();
		this.paint.setStrokeWidth(dpToPx(0.5f));
	}
	/**
	 * Multiplies by the screen density and adds 0.5 without rounding. At density 3.0, 17 dp gives
	 * 51.5 px, 5 dp gives 15.5 px and 0.5 dp gives 2.0 px.
	 */
	public final float dpToPx(float f) {
		Resources resources = this.context.getResources();
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
		return (resources.getDisplayMetrics().density * f) + 0.5f;
	}
	@Override
	public final void draw(Canvas canvas) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
		getBounds();
		Paint paint = this.paint;
		paint.setColor(this.fillColor);
		paint.setStyle(Paint.Style.FILL);
		Path path = this.path;
		canvas.drawPath(path, paint);
		paint.setColor(this.strokeColor);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(path, paint);
	}
	@Override
	public final void onBoundsChange(Rect rect) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rect, "bounds");
		super.onBoundsChange(rect);
		// width() / 2 is integer division, so odd sizes lose half a pixel. The smaller half-extent
		// limits the arrow size: for 100 x 20 px bounds at density 3.0 the limits are 49.5 and
		// 9.5, so the 15.5 px arrow size becomes 9.5.
		float fWidth = (rect.width() / 2) - this.paddingX;
		float fHeight = (rect.height() / 2) - this.paddingY;
		if (fWidth <= fHeight) {
			fHeight = fWidth;
		}
		// The clamp starts again from the original arrow size, so later larger bounds restore it.
		this.arrowSize = dpToPx(5.0f);
		if (this.arrowSize > fHeight) {
			this.arrowSize = fHeight;
		}
		// Rounded outline with a pointer at the middle of the right edge
		Path path = this.path;
		path.reset();
		float f = rect.left + this.paddingX;
		float f2 = rect.top + this.paddingY;
		PointF pointF = new PointF(f, f2);
		// pointF2 and pointF3 sit cornerRadius to the left of the right edge, at the top and
		// bottom. The strip between them and the right edge holds the pointer.
		PointF pointF2 = new PointF((rect.right - this.paddingX) - this.cornerRadius, f2);
		float f3 = pointF2.x;
		PointF pointF3 = new PointF(f3, rect.bottom - this.paddingY);
		PointF pointF4 = new PointF(f, pointF3.y);
		// pointF5 is the pointer tip: on the right edge, at the vertical centre of the bounds.
		PointF pointF5 = new PointF(rect.right - this.paddingX, rect.centerY());
		path.moveTo(pointF.x, pointF.y + this.arrowSize);
		float f5 = pointF.x;
		float f6 = pointF.y;
		// Top-left corner: a quarter circle of radius arrowSize, starting at 180 degrees and
		// sweeping 90.
		path.arcTo(new RectF(f5, f6, (this.arrowSize * 2) + f5, (2 * this.arrowSize) + f6), 180.0f, 90.0f);
		path.lineTo(pointF2.x - this.arrowSize, pointF2.y);
		// Angle from the top pointer corner toward the tip. Offsets along it of arrowSize, and of
		// half that near the tip, round off the pointer's corners.
		double dAtan2 = Math.atan2(pointF5.y - pointF2.y, (pointF5.x - pointF2.x) + this.arrowSize);
		double dSin = Math.sin(dAtan2) * this.arrowSize;
		double dCos = Math.cos(dAtan2) * this.arrowSize;
		PointF pointF6 = new PointF((float) (pointF2.x + dCos), (float) (pointF2.y + dSin));
		path.quadTo(pointF2.x, pointF2.y, pointF6.x, pointF6.y);
		double dSin2 = (Math.sin(dAtan2) * this.arrowSize) / 2.0d;
		double dCos2 = (Math.cos(dAtan2) * this.arrowSize) / 2.0d;
		path.lineTo((float) (pointF5.x - dCos2), (float) (pointF5.y - dSin2));
		// The path curves around the tip with pointF5 as the control point and ends at the mirror
		// point below it.
		path.quadTo(pointF5.x, pointF5.y, (float) (pointF5.x - dCos2), (float) (pointF5.y + dSin2));
		// pointF7 mirrors pointF6 at the bottom, using the same offsets with the vertical sign
		// flipped.
		PointF pointF7 = new PointF((float) (pointF3.x + dCos), (float) (pointF3.y - dSin));
		path.lineTo(pointF7.x, pointF7.y);
		path.quadTo(pointF3.x, pointF3.y, pointF3.x - this.arrowSize, pointF3.y);
		path.lineTo(pointF4.x + this.arrowSize, pointF4.y);
		float f7 = pointF4.x;
		float f8 = pointF4.y;
		// Bottom-left corner, followed by the closing line back to the starting point.
		path.arcTo(new RectF(f7, f8 - (this.arrowSize * 2), (this.arrowSize * 2) + f7, f8), 90.0f, 90.0f);
		path.lineTo(pointF.x, pointF.y + this.arrowSize);
	}
	@Override
	public final void setAlpha(int i) {
		this.paint.setAlpha(i);
		invalidateSelf();
	}
	@Override
	public final void setColorFilter(ColorFilter colorFilter) {
		this.paint.setColorFilter(colorFilter);
		invalidateSelf();
	}
	@Override
	public final int getOpacity() {
		// TRANSLUCENT matches the alpha in the fill colour.
		return PixelFormat.TRANSLUCENT;
	}
}
