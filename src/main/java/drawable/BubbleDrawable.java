/*
 * Draws a shadowed, gradient-filled bubble inset from its bounds. onBoundsChange builds both the
 * shader and the path, and draw only paints the stored path, so the bubble appears only after
 * bounds are set. Every size is given in dp and converted through dpToPx from the context's
 * display density.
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

// Gradient bubble shape with rounded top corners and a rounded tab at the bottom right.
final public class BubbleDrawable extends Drawable {
    public final Context context;
    public final Paint paint;
    /**
     * Distance in pixels between each edge of the bounds and the shape, applied on all four sides.
     */
    public final float inset;
    public final float cornerRadius;
    /**
     * Both colours are read only when onBoundsChange builds the shader, so changing them shows
     * only after the next bounds change.
     */
    public int startColor;
    public int endColor;
    public final Path path;

    public BubbleDrawable(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.inset = dpToPx(16F);
        this.cornerRadius = dpToPx(5F);
        this.startColor = Color.parseColor("#64D2FF");
        this.endColor = Color.parseColor("#87EBFF");
        // Once onBoundsChange installs the gradient shader, the shader supplies the fill colours
        // instead of this one.
        this.paint.setColor(Color.RED);
        
        float shadowRadius = dpToPx(10F);
        float dx = dpToPx(0F);
        float dy = dpToPx(1F);
        int shadowColor = Color.YELLOW;
        this.paint.setShadowLayer(shadowRadius, dx, dy, shadowColor);

        this.path = new Path();
    }

    /**
     * Multiplies by density and adds 0.5 without rounding, so the fraction stays: at density 2.0,
     * 16 dp gives 32.5 px.
     */
    public final float dpToPx(float dp) {
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float density = displayMetrics.density;
        float f = 0.5F;
        return (density * dp) + f;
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

        // The gradient axis runs from (left + inset, inset) to (right - inset, 0); CLAMP extends
        // the end colours beyond those points.
        this.paint.setShader(new LinearGradient(
                bounds.left + this.inset,
                this.inset,
                bounds.right - this.inset,
                0F,
                this.startColor,
                this.endColor,
                Shader.TileMode.CLAMP
        ));

        // Reset before rebuilding, otherwise every bounds change would append another outline to
        // the same path.
        path.reset();

        PointF topLeft = new PointF(bounds.left + inset, bounds.top + inset);
        PointF topRight = new PointF(bounds.right - inset, bounds.top + inset);

        // start on the left edge below the top left corner
        path.moveTo(topLeft.x, topLeft.y + cornerRadius);
        // Top left corner
        path.arcTo(new RectF(topLeft.x, topLeft.y, topLeft.x + 2 * cornerRadius, topLeft.y + 2 * cornerRadius), 180F, 90F);

        // top horizontal line
        path.lineTo(topRight.x - cornerRadius, topRight.y);
        // Top right corner
        path.arcTo(new RectF(topRight.x - 2 * cornerRadius, topRight.y, topRight.x, topRight.y + 2 * cornerRadius), -90F, 90F);

        // At density 2.0 the tab is 46.5 px wide, giving pointingRadius 23.25 and
        // controlPointHeight 10.5.
        float pointingPartWidth = dpToPx(23F);
        float pointingRadius = pointingPartWidth / 2F;
        float controlPointHeight = dpToPx(5F);

        // This y is the bubble's bottom edge: bottom 200 and inset 32.5 give 200 - 32.5 - 46.5 +
        // 10.5 = 131.5. The half-circle tab then sweeps from 0 to 180 degrees below it, reaching y
        // + 2 * pointingRadius - controlPointHeight = 167.5, which is exactly bottom - inset.
        PointF bottomRight = new PointF(bounds.right - inset, bounds.bottom - inset - pointingPartWidth + controlPointHeight);

        // right vertical line
        path.lineTo(bottomRight.x, bottomRight.y + pointingRadius - controlPointHeight);
        // right arc
        path.arcTo(new RectF(bottomRight.x - 2 * pointingRadius, bottomRight.y - controlPointHeight, bottomRight.x, bottomRight.y + 2 * pointingRadius - controlPointHeight), 0F, 180F);

        // back up to the bottom edge
        path.lineTo(bottomRight.x - 2 * pointingRadius, bottomRight.y);

        // bottom horizontal line
        path.lineTo(topLeft.x + 2 * cornerRadius, bottomRight.y);
        // Bottom left corner
        path.arcTo(new RectF(bounds.left + inset, bottomRight.y - 2 * cornerRadius, topLeft.x + 2 * cornerRadius, bottomRight.y), 90F, 90F);

        // close path
        path.close();
    }

    /**
     * Alpha and colour filter change only the shared paint; invalidateSelf asks for a redraw while
     * the path stays as built.
     */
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

    /**
     * Reported translucent because the inset margins and rounded corners leave parts of the bounds
     * uncovered.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
