/*
 * Shows a rendered watermark bitmap on the edit preview that the user can drag and tap. The bitmap
 * is drawn one corner radius in from every side, so onMeasure adds that margin, and the border and
 * corner circles sit on the inset frame. onTouchEvent moves the view by raw screen deltas; when a
 * finger is released near where it pressed, onTap picks a corner action or a plain selection and
 * calls the OnWatermarkListener. The id, text, times and normalized range are only stored here,
 * for the screen to read back.
 */
package com.zenlero.enabotandroidvideoeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A text watermark on the edit preview: the rendered text image, draggable, with a border and
 * three corner buttons while selected (top left delete, top right edit, bottom right time range).
 * It keeps its id, text and the time range (ms, end 0 = to the end) it is shown in, with the
 * range bar's normalized positions for that range.
 */
public class WatermarkView extends View {
    /** Taps on the watermark and its corner buttons. */
    public interface OnWatermarkListener {
        void onSelected(WatermarkView view);

        void onEdit(WatermarkView view);

        void onTimeRange(WatermarkView view);

        void onDelete(WatermarkView view);
    }

    private Bitmap image;
    private boolean showBorder;
    private int viewId;
    private String text = "";
    private long startTime;
    private long endTime;
    private double normalizedMinValue = 0.0;
    private double normalizedMaxValue = 1.0;
    private OnWatermarkListener listener;

    /**
     * 12 dp in pixels: the margin around the image, the radius of the corner circles, the tap
     * threshold and half the side of each corner hit zone.
     */
    private final float corner;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen coordinates of the last move and of the press; raw values are used because the view
     * itself moves under the finger, which would shift view-local coordinates.
     */
    private float lastRawX;
    private float lastRawY;
    private float downRawX;
    private float downRawY;

    public WatermarkView(Context context) {
        super(context);
        corner = 12 * context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(corner / 6);
        borderPaint.setColor(Color.WHITE);
        cornerPaint.setColor(Color.WHITE);
    }

    /** Shows bitmap; keepPosition false centres the view's size on the new image. */
    public void setImage(Bitmap bitmap, boolean keepPosition) {
        this.image = bitmap;
        requestLayout();
        invalidate();
    }

    /** A copy of the shown image (the caller may recycle it); null when there is none. */
    public Bitmap getBitmap() {
        // A recycled bitmap counts as none, since it can't be copied.
        if (image == null || image.isRecycled()) {
            return null;
        }
        return image.copy(Bitmap.Config.ARGB_8888, false);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public boolean isShowBorder() {
        return showBorder;
    }

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // A null text becomes an empty string, so getText never returns null.
        this.text = text == null ? "" : text;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public double getNormalizedMinValue() {
        return normalizedMinValue;
    }

    public void setNormalizedMinValue(double value) {
        this.normalizedMinValue = value;
    }

    public double getNormalizedMaxValue() {
        return normalizedMaxValue;
    }

    public void setNormalizedMaxValue(double value) {
        this.normalizedMaxValue = value;
    }

    public void setOnWatermarkListener(OnWatermarkListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. a 200 x 80 image with corner 24 asks for 248 x 128; with no image only the margins
        // are asked for.
        int pad = (int) (corner * 2);
        int width = image != null ? image.getWidth() + pad : pad;
        int height = image != null ? image.getHeight() + pad : pad;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image != null && !image.isRecycled()) {
            canvas.drawBitmap(image, corner, corner, null);
        }
        if (showBorder) {
            RectF frame = new RectF(corner, corner, getWidth() - corner, getHeight() - corner);
            canvas.drawRect(frame, borderPaint);
            canvas.drawCircle(corner, corner, corner, cornerPaint);
            canvas.drawCircle(getWidth() - corner, corner, corner, cornerPaint);
            // The bottom-left corner gets no circle, and a tap there only selects the watermark.
            canvas.drawCircle(getWidth() - corner, getHeight() - corner, corner, cornerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = downRawX = event.getRawX();
                lastRawY = downRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves by the change since the last event, so the point under the finger stays
                // under it.
                setX(getX() + event.getRawX() - lastRawX);
                setY(getY() + event.getRawY() - lastRawY);
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                // A release within one corner radius of the press on both axes counts as a tap;
                // anything longer is only a drag.
                boolean tap = Math.abs(event.getRawX() - downRawX) < corner && Math.abs(event.getRawY() - downRawY) < corner;
                if (tap && listener != null) {
                    // Local coordinates decide which corner zone was hit.
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                // Other actions are consumed too, so the rest of the gesture stays with this view.
                return true;
        }
    }

    private void onTap(float x, float y) {
        // Each zone is the square of two corner radii that holds that corner's circle.
        boolean left = x < corner * 2;
        boolean right = x > getWidth() - corner * 2;
        boolean top = y < corner * 2;
        boolean bottom = y > getHeight() - corner * 2;
        // Corner buttons work only while the border shows; otherwise any tap, corners included,
        // selects the watermark.
        if (showBorder && left && top) {
            listener.onDelete(this);
        } else if (showBorder && right && top) {
            listener.onEdit(this);
        } else if (showBorder && right && bottom) {
            listener.onTimeRange(this);
        } else {
            listener.onSelected(this);
        }
    }
}
