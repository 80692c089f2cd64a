/*
 * Draws a shadowed rounded rectangle filled with a left-to-right gradient, inset horizontally by
 * 16 dp and vertically by a 0 dp offset. onBoundsChange rebuilds both the shader and the path,
 * draw only paints them, and setColors swaps the shader so colours can change without new bounds.
 * The radius used for the path is limited to half the inset width or height, whichever is smaller.
 */
package drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import kotlin.jvm.internal.Intrinsics;

// Rounded rectangle filled with a horizontal gradient; the corner radius is clamped to the bounds.
final public class GradientRoundRectDrawable extends Drawable {
    public final Context context;
    public final Paint paint;
    public final float inset;
    /**
     * Vertical counterpart of inset; even at 0 dp it is 0.5 px because dpToPx always adds 0.5.
     */
    public final float offset;
    /**
     * Requested radius, clamped afresh against the bounds on each bounds change.
     */
    public float cornerRadius;
    public int startColor;
    public int endColor;
    public final Path path;


    public GradientRoundRectDrawable(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.inset = dpToPx(16F);
        this.offset = dpToPx(0F);
        this.cornerRadius = dpToPx(5F);
        // Both colours are equal, so the fill looks solid until setColors supplies two different
        // ones.
        this.startColor = Color.parseColor("#FFD75F");
        this.endColor = Color.parseColor("#FFD75F");

        this.paint.setShadowLayer(dpToPx(5F), dpToPx(1F), dpToPx(1F), Color.YELLOW);

        this.path = new Path();
    }


    /**
     * The shader is rebuilt from the current getBounds(); before any bounds are set, those bounds
     * are all zero and the gradient spans x = inset to x = -inset until onBoundsChange rebuilds it
     * from the stored colours.
     */
    public final void setColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        Rect rect = getBounds();
        this.paint.setShader(new LinearGradient(
                rect.left + inset,
                0F,
                rect.right - inset,
                0F,
                startColor,
                endColor,
                Shader.TileMode.CLAMP
        ));

        invalidateSelf();
    }

    /**
     * Density times dp plus 0.5, not rounded: density 3.0 and 5 dp give 15.5 px.
     */
    public final float dpToPx(float dp) {
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float density = displayMetrics.density;
        return (density * dp) + 0.5F;
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        getBounds();
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        super.onBoundsChange(bounds);

        this.paint.setShader(new LinearGradient(
                bounds.left + inset,
                0F,
                bounds.right - inset,
                0F,
                startColor,
                endColor,
                Shader.TileMode.CLAMP
        ));

        // The halving is integer division before subtracting: width 101 halves to 50, not 50.5.
        float maxRadius = (bounds.width() / 2) - inset;
        float maxHeight = (bounds.height() / 2) - offset;

        // At density 2.0, bounds 300 × 40 give maxRadius 150 - 32.5 = 117.5 and maxHeight 20 - 0.5
        // = 19.5, so the limit becomes 19.5.
        if(maxRadius > maxHeight){
            maxRadius = maxHeight;
        }

        // The configured radius is kept if it fits: 10.5 is not above 19.5, so 10.5 is used, while
        // 25 would be cut to 19.5.
        if(!(cornerRadius > maxRadius)){
            maxRadius = cornerRadius;
        }

        // The clamped value is kept in a local that never drops below zero, so the configured
        // cornerRadius still applies when the bounds grow.
        float cornerRadius = Math.max(0F, maxRadius);
        path.reset();

        // Corners of the inset rectangle; each arc box below is a 2 × radius square, so every
        // quarter arc joins the straight edges it connects.
        PointF topLeft = new PointF(bounds.left + inset, bounds.top + offset);
        PointF topRight = new PointF(bounds.right - inset, bounds.top + offset);
        PointF bottomRight = new PointF(bounds.right - inset, bounds.bottom - offset);
        PointF bottomLeft = new PointF(topLeft.x, bottomRight.y);


        // Starts just below the top-left corner and runs clockwise in screen coordinates: top
        // edge, right edge, bottom edge, then left edge.
        path.moveTo(topLeft.x, topLeft.y + cornerRadius);
        // Top left corner
        path.arcTo(new RectF(topLeft.x, topLeft.y, topLeft.x + 2 * cornerRadius, topLeft.y + 2 * cornerRadius), 180F, 90F);

        // top horizontal line
        path.lineTo(topRight.x - cornerRadius, topRight.y);
        // Top right corner
        path.arcTo(new RectF(topRight.x - 2 * cornerRadius, topRight.y, topRight.x, topRight.y + 2 * cornerRadius), -90F, 90F);

        path.lineTo(bottomRight.x, bottomRight.y - cornerRadius);
        // bottom right corner
        path.arcTo(new RectF(bottomRight.x - 2 * cornerRadius, bottomRight.y - 2 * cornerRadius, bottomRight.x, bottomRight.y), 0F, 90F);

        path.lineTo(bottomLeft.x + cornerRadius, bottomLeft.y);
        // Bottom left corner
        path.arcTo(new RectF(bottomLeft.x, bottomLeft.y - 2 * cornerRadius, bottomLeft.x + 2 * cornerRadius, bottomLeft.y), 90F, 90F);

        // Returns to the starting point without close(); filling still treats the open contour as
        // closed.
        path.lineTo(topLeft.x, topLeft.y + cornerRadius);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
