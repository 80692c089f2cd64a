/*
 * View that draws the outline of its public rect field in the track_color colour. paint and rect
 * are created lazily on the first draw.
 */
package com.velrovo.ebocode.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenlero.ebo.intl.R;

public class TrackingView extends View {
    public Paint paint;
    public Rect rect;

    public TrackingView(Context context) {
        super(context);
    }

    public TrackingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TrackingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(paint == null){
            paint = new Paint();
        }
        paint.setColor(getResources().getColor(R.color.track_color));
        paint.setStyle(Paint.Style.STROKE);
        // The rect starts as (0, 0, 0, 0), so nothing visible is drawn until code sets its bounds
        // and the view is redrawn.
        if(rect == null) {
            rect = new Rect(0, 0, 0, 0);
        }
        canvas.drawRect(rect,paint);
    }
}
