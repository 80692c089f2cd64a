/*
 * Draws a BitmapDrawable's bitmap through an off-screen ARGB_8888 copy whose corners are cut to a
 * 20-pixel radius. It then stretches that copy across the whole view, bypassing scaleType, padding
 * and the image matrix. One Paint field is reused for the mask and the final draw, so its state is
 * reset between the two.
 */
package com.velrovo.ebocode.custom.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片控件
 * 重写onDraw，先把图片裁剪为圆角矩形，再绘制到控件上
 */
public class XCRoundRectImageView extends AppCompatImageView {
    public final Paint paint;

    public XCRoundRectImageView(Context context) {
        this(context, null);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            // Only a BitmapDrawable is handled here; any other drawable type is drawn by
            // super.onDraw.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bitmap1);

            int color = 0xff424242;
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectf = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
            // The radius is in bitmap pixels and scales with the final draw: a 200-pixel-wide
            // bitmap in a 400-pixel-wide view shows 40-pixel corners.
            float rx = 20;
            float ry = 20;

            Paint paint1 = paint;
            //画一个圆角矩形
            paint1.setAntiAlias(true);
            canvas1.drawARGB(0, 0, 0, 0);
            paint1.setColor(color);
            bitmap.getWidth();

            canvas1.drawRoundRect(rectf, rx, ry, paint1);

            // With SRC_IN the bitmap is kept only where the rounded rect was painted and takes
            // that mask's alpha; the mask's gray colour never shows.
            PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
            paint1.setXfermode(mode);
            //画图片
            canvas1.drawBitmap(bitmap, rect, rect, paint1);
            Rect rect1 = new Rect(0, 0, bitmap1.getWidth(), bitmap1.getHeight());
            Rect rect2 = new Rect(0, 0, getWidth(), getHeight());

            Paint paint2 = paint;
            // reset clears SRC_IN and anti-aliasing. Without it, the final draw would be masked by
            // the view canvas's contents, and the next onDraw would paint its mask with SRC_IN.
            paint2.reset();
            canvas.drawBitmap(bitmap1, rect1, rect2, paint2);
        } else {
            super.onDraw(canvas);
        }
    }
}
