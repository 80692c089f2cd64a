/*
 * Draws a vertical slider that is normally a width-by-width square with an upside-down icon. When
 * expanded, it stretches to the full view height and adds a grey track, an orange fill and a white
 * round thumb. onSizeChanged stores the size and lays out the track, icon and background,
 * updateProgressRects turns progress into the fill and thumb rectangles, and onDraw paints them.
 * applyTouchProgress turns a touch y into progress and moves the value popup. Each release
 * dismisses the popup and, while expanded, restarts a 5 s task that collapses the bar.
 */
package com.velrovo.ebocode.custom.joy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.gesture.MultiGestureListener;

import com.zenlero.ebo.intl.R;

public class VoiceSeekBar extends View {
    /**
     * Shared by every shape; onDraw sets its colour before each one, so no colour carries over
     * from the previous shape or frame.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GestureDetector gestureDetector;
    public Drawable trackDrawable;

    public final RectF backgroundRect = new RectF();
    public final RectF trackRect = new RectF();
    public final RectF progressRect = new RectF();
    public final RectF fullRect = new RectF();
    public final RectF thumbRect = new RectF();

    public PopupWindow popup;
    public TextView progressText;
    /**
     * Stored in onSizeChanged; width is also the unit for every proportion, corner radius and
     * popup size below.
     */
    public int width, height;

    public boolean showSeek = false;
    /**
     * Percentage of the track filled from its bottom, starting at 80; only setProgressByTouch
     * clamps it into 0..100.
     */
    public float progress = 80;

    public VoiceSeekBar(Context context) {
        this(context,null);
    }

    public VoiceSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VoiceSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        final MultiGestureListener listener = new MultiGestureListener(3, this);

        trackDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.voice_seek_down_2);
        paint.setColor(Color.parseColor("#33000000"));
        gestureDetector = new GestureDetector(getContext(), listener);
        // With long press off, a finger held still does not put the detector into long-press mode,
        // in which later moves stop arriving as scrolls.
        gestureDetector.setIsLongpressEnabled(false);
    }

    /**
     * popup and progressText must already be assigned, since both are used here without a check.
     */
    private void setProgressByTouch(float y) {
        // Distance above the track bottom as a percent of track height: with bottom 900 and height
        // 600, y 600 gives 50, y 1000 gives -16.7 and is clamped to 0, y 200 gives 116.7 and is
        // clamped to 100.
        final float progress = (trackRect.bottom - y) * 100.0f / trackRect.height();
        this.progress = progress < 0 ? 0 : progress;
        this.progress = this.progress > 100 ? 100 : this.progress;
        updateProgressRects();
        // The popup is offset from the bar's bottom-left corner, so subtracting height puts its
        // top level with the thumb, and subtracting half its height (1.37·width) centres it there;
        // width 100, height 1000 and fill top 500 give -568.
        int offset = (int) (progressRect.top - height - 1.37f * width / 2);
        progressText.setText(String.valueOf((int) this.progress));
        // An x offset of -2.15·width with a popup width of 2.15·width places the popup's right
        // edge against the bar's left edge.
        popup.update(VoiceSeekBar.this, -((int) (width * 2.15)), offset, (int) (width * 2.15), (int) (width * 1.37));
        invalidate();
    }

    public final void updateProgressRects() {
        float l = this.trackRect.left;
        // The fill grows up from the track bottom: with the track spanning 300..900 and progress
        // 80, its top is 900 - 600·0.8 = 420.
        float t = this.trackRect.bottom - this.trackRect.height() * this.progress / 100;
        float r = this.trackRect.right;
        float b = this.trackRect.bottom;
        this.progressRect.set(l, t, r, b);

        l = 0;
        // Square as wide as the view, centred on the fill top where onDraw puts the thumb circle.
        t = progressRect.top - width / 2.0f;
        r = width;
        b = progressRect.top + width / 2.0f;
        this.thumbRect.set(l, t, r, b);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save and restore limit the 180° rotation to the icon, so the rectangles after it are
        // drawn upright.
        canvas.save();
        final Rect bounds = this.trackDrawable.getBounds();
        int cx = bounds.centerX();
        int cy = bounds.centerY();
        canvas.rotate(180.0f, cx, cy);/*顺时针旋转*/
        this.trackDrawable.draw(canvas);
        canvas.restore();
        Paint paint = this.paint;
        paint.setColor(Color.parseColor("#33000000"));
        // A corner radius equal to the width rounds the ends of the background and bars fully.
        canvas.drawRoundRect(this.backgroundRect, this.width, this.width, paint);
        // The track, fill and thumb are painted only while expanded; collapsed, only the icon and
        // the square background show.
        if (this.showSeek) {
            paint.setColor(Color.parseColor("#FF96969B"));
            canvas.drawRoundRect(this.trackRect, this.width, this.width, paint);
            paint.setColor(Color.parseColor("#FFFF9632"));
            canvas.drawRoundRect(this.progressRect, this.width, this.width, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(this.progressRect.centerX(), this.progressRect.top, this.width / 2.0f, paint);

        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.height = getMeasuredHeight();
        this.width = getMeasuredWidth();
        // width and height must be stored first, because setShowSeek sizes the background from
        // them.
        this.setShowSeek(this.showSeek);
        // Narrow column centred at half the width and starting below the icon square; with width
        // 100 it spans x 42.1..57.9 and y 194.7..height-68.4. It must be set before
        // updateProgressRects, which derives the fill from it.
        this.trackRect.set(this.width * 0.421f, 1.947f * this.width, this.width * 0.579f, this.height - this.width * 0.684f);
        this.updateProgressRects();
        // The icon sits inside the top square; with width 100 its bounds truncate to (15, 26, 84,
        // 78).
        trackDrawable.setBounds((int) (this.width * 0.158d), (int) (this.width * 0.263d), (int) (this.width * 0.842d), (int) (this.width * 0.789d));
        invalidate();

        this.fullRect.set(0, 0, this.width, this.width);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Any release resets idleTicks and hides the value popup. When expanded, the old
                // hideRunnable is removed before posting a new one, so only one is ever pending and
                // it runs 5 s after the last release.
                idleTicks = 0;
                if (this.popup != null && this.popup.isShowing()) {
                    this.popup.dismiss();
                }
                if (this.showSeek) {
                    removeCallbacks(hideRunnable);
                    postDelayed(hideRunnable, 5000);
                }
                break;
        }
        // Every event, the release handled above included, still reaches the detector, and its
        // return value decides whether this view keeps receiving the gesture.
        return gestureDetector.onTouchEvent(ev);
    }

    /**
     * Before the first layout width and height are 0, so the background stays empty until
     * onSizeChanged calls this again.
     */
    public void setShowSeek(final boolean showSeek) {
        this.showSeek = showSeek;
        if (showSeek) {
            this.backgroundRect.set(0, 0, this.width, this.height);
        } else {
            this.backgroundRect.set(0, 0, this.width, this.width);
        }
        invalidate();
    }


    /** Hides the seek bar again (posted 5 s after it is shown). */
    public final Runnable hideRunnable = new HideSeekTask(this);

    /**
     * Calls setShowSeek(false), which shrinks the background and repaints; View.postDelayed runs
     * it on the UI thread.
     */
    public static final class HideSeekTask implements Runnable {
        public final VoiceSeekBar bar;

        public HideSeekTask(VoiceSeekBar bar) {
            this.bar = bar;
        }

        @Override
        public void run() {
            bar.setShowSeek(false);
        }
    }
    public int idleTicks = 0;


    public static final int DEFAULT_MODE = 0;
    /**
     * Lets code outside this class drive the private setProgressByTouch with a y in this view's
     * coordinates.
     */
    public static void applyTouchProgress(VoiceSeekBar bar, float y) {
        bar.setProgressByTouch(y);
    }
}
