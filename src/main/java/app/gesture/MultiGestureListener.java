/*
 * Routes touch gestures from Android's GestureDetector to whichever view or object the listener
 * was built for, with the integer mode choosing the branch in each callback. onDown records what a
 * press hit (a track id, a mask side, the seek thumb, or a start point) in the target. onScroll,
 * onSingleTapUp and onFling then act on that stored state, so these modes depend on onDown having
 * run first for the same gesture. The listener keeps no mutable state of its own; all of it lives
 * on the target. A mode without a branch in a callback falls through to the
 * SimpleOnGestureListener default.
 */
package app.gesture;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.velrovo.ebocode.camera.VideoItemTextureView;
import com.velrovo.ebocode.camera.VideoTextureView;
import com.velrovo.ebocode.custom.joy.VoiceSeekBar;
import com.velrovo.ebocode.custom.view.MyDrawRectView;
import com.velrovo.ebocode.custom.view.MyTrackRectView;
import com.velrovo.ebocode.custom.view.PreviewImageView;
import com.velrovo.ebocode.share.view.ClipRangeView;
import com.velrovo.ebocode.share.view.ShareImageView;
import com.zenlero.ebo.intl.R;

import kotlin.Pair;

import java.util.concurrent.TimeUnit;

import app.util2.Logger2;

import app.status.LongPressTarget;

import app.wheel.FlingTask;

import command.CommandUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One listener shared by many views: mode picks the type target is cast to (0 WheelView, 1
 * VideoItemTextureView, 2 VideoTextureView, 3 VoiceSeekBar, 4 MyDrawRectView, 5 MyTrackRectView, 6
 * PreviewImageView, 7 the custom WheelView, 8 ClipRangeView, 9 ShareImageView, 10 LongPressTarget).
 * A mode paired with the wrong target throws ClassCastException at the first gesture.
 */
public final class MultiGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Held as Object so that one constructor can take a View and the other any object; each
     * callback casts it according to mode.
     */
    public final Object target;
    /**
     * Fixed at construction and read by every callback to pick its branch.
     */
    public final int mode;

    public MultiGestureListener(int mode, View view) {
        super();
        this.mode = mode;
        this.target = view;
    }

    /**
     * Accepts targets that need not be a View, such as the LongPressTarget used by mode 10.
     */
    public MultiGestureListener(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // Returning true consumes the tap; mode 8 and the default return the superclass result,
        // which is false.
        switch (mode) {
            case 3:
                Log.e("TAG_TEST", "onSingleTapUp: ");
                VoiceSeekBar seekbar = (VoiceSeekBar) target;
                // Coordinates are truncated to int; fullRect is the width x width square at the top.
                if (seekbar.fullRect.contains((int) e.getX(), (int) e.getY())) {
                    // Each tap inside fullRect toggles showSeek; a tap elsewhere returns false and
                    // is not consumed.
                    seekbar.setShowSeek(!seekbar.showSeek);
                    if (seekbar.showSeek) {
                        // hide the seek again after 5 seconds
                        Runnable hideRunnable = seekbar.hideRunnable;
                        // Removing before posting keeps a single pending hide, so repeated taps
                        // restart the 5 second countdown instead of stacking hides.
                        seekbar.removeCallbacks(hideRunnable);
                        seekbar.postDelayed(hideRunnable, 5000L);
                    }
                    return true;
                }
                return false;
            case 5:
                Logger2.log(6, "MyTrackRectView", "onSingleTapUp:");
                // tempRectF is reused for every mapping below; it stays empty when trackRect or
                // the transform is null, and an empty RectF contains no point.
                RectF tempRectF = new RectF();
                MyTrackRectView mTrackRectView = (MyTrackRectView) target;
                RectF trackRect = mTrackRectView.getMTrackRect();
                if (trackRect != null) {
                    Matrix trackTransform = mTrackRectView.getMTransform();
                    if (trackTransform != null) {
                        trackTransform.mapRect(tempRectF, trackRect);
                    }
                }
                // 底图点击，点击其他窗口跳到对应窗口
                if (mTrackRectView.getMClickTrackId() == -2) {
                    // A release on the track rect, after onDown stored -2, reports -1 through the
                    // click callback.
                    if (tempRectF.contains(e.getX(), e.getY())) {
                        Function1 mClickBack = mTrackRectView.getMClickBack();
                        if (mClickBack != null) {
                            mClickBack.invoke(-1);
                        }
                        mTrackRectView.invalidate();
                        return true;
                    }
                }
                // A result rect only fires when the release lands inside the rect whose id onDown
                // stored. For example, if onDown set id 3, a release inside rect 3 invokes the
                // callback with 3, but a press on rect 3 released on rect 5 does nothing.
                for (Pair item : mTrackRectView.getMResultListRect()) {
                    Matrix mTransform = mTrackRectView.getMTransform();
                    if (mTransform != null) {
                        mTransform.mapRect(tempRectF, (RectF) item.getSecond());
                    }
                    if (tempRectF.contains(e.getX(), e.getY())) {
                        if (mTrackRectView.getMClickTrackId() == ((Number) item.getFirst()).intValue()) {
                            Function1 mClickBack2 = mTrackRectView.getMClickBack();
                            if (mClickBack2 != null) {
                                mClickBack2.invoke(item.getFirst());
                            }
                            mTrackRectView.invalidate();
                            return true;
                        }
                    }
                }
                // When nothing matches, mClickTrackId keeps the value onDown gave it.
                return super.onSingleTapUp(e);
            case 8:
            default:
                return super.onSingleTapUp(e);
            case 9:
                ShareImageView shareImageView = (ShareImageView) target;
                // Without a watermark, the tap does nothing here.
                if (!shareImageView.waterMark) {
                    return super.onSingleTapUp(e);
                }
                // The first tap on a watermarked image only switches on the close state; a later
                // tap inside the watermark's bounds removes the watermark and notifies.
                if (shareImageView.waterMarkClose) {
                    Resources res = shareImageView.getResources();
                    if (shareImageView.getDrawable() != null) {
                        // The watermark drawable is private to the view; these are the bounds its
                        // onMeasure gives it once an image is set: 58 x 23 dp, 7 dp from the left
                        // and 5 dp above the bottom.
                        int waterLeft = (int) CommandUtils.dpToPx(7f, res);
                        // For example, at 2 px per dp and a measured height of 400, the rect is
                        // left 14, top 344, right 130, bottom 390.
                        int waterBottom = shareImageView.getMeasuredHeight() - (int) CommandUtils.dpToPx(5f, res);
                        Rect bounds = new Rect(waterLeft, waterBottom - (int) CommandUtils.dpToPx(23f, res), waterLeft + (int) CommandUtils.dpToPx(58f, res), waterBottom);
                        if (bounds != null && bounds.contains((int) e.getX(), (int) e.getY())) {
                            // Once waterMark is false, later taps take the early return above, so
                            // the close callback fires at most once until a watermark is set
                            // again.
                            shareImageView.setWaterMark(false);
                            Function0 closeCallback = shareImageView.getCloseCallback();
                            if (closeCallback != null) {
                                closeCallback.invoke();
                            }
                        }
                    }
                } else {
                    shareImageView.setWaterMarkClose(true);
                }
                // Every path through mode 9 returns the superclass result, so the tap is never
                // consumed here.
                return super.onSingleTapUp(e);
        }
    }

    /**
     * Returns rect mapped through the view's transform into a new RectF, or the very same rect
     * object when no transform is set, so callers must not modify the result.
     */
    private static RectF mapToScreen(MyTrackRectView view, RectF rect) {
        Matrix transform = view.getMTransform();
        if (transform == null) {
            return rect;
        }
        RectF mapped = new RectF();
        transform.mapRect(mapped, rect);
        return mapped;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        switch (mode) {
            case 5:
                Logger2.log(6, "MyTrackRectView", "onDown:");

                MyTrackRectView myTrackRectView = (MyTrackRectView) target;
                RectF trackRect = myTrackRectView.getMTrackRect();
                // The track rect is tested before the result rects, so where they overlap the
                // press selects -2.
                if (trackRect != null) {
                    if (mapToScreen(myTrackRectView, trackRect).contains(e.getX(), e.getY())) {
                        // 按下底图
                        myTrackRectView.setMClickTrackId(-2);
                        return true;
                    }
                }
                // The first result rect containing the point wins. A press that hits nothing
                // leaves the previous mClickTrackId in place.
                for (Pair item : myTrackRectView.getMResultListRect()) {
                    if (mapToScreen(myTrackRectView, (RectF) item.getSecond()).contains(e.getX(), e.getY())) {
                        myTrackRectView.setMClickTrackId(((Number) item.getFirst()).intValue());
                        myTrackRectView.invalidate();
                        return true;
                    }
                }
                return super.onDown(e);
            case 8:
            {
                float x = e.getX();
                float y = e.getY();
                ClipRangeView clipRangeView = (ClipRangeView) this.target;
                // Status 1 marks the left mask as being dragged and 2 the right; onScroll reads
                // this to decide which edge moves. The left mask wins when both contain the point,
                // and a press outside both returns false without changing the status.
                if (clipRangeView.leftMaskBounds.contains(x, y)) {
                    clipRangeView.setActionStatus(1);
                } else {
                    if (!clipRangeView.rightMaskBounds.contains(x, y)) {
                        return false;
                    }
                    clipRangeView.setActionStatus(2);
                }
                return true;
            }
            case 3:
                Log.e("TAG_TEST","onDown: ");

                VoiceSeekBar seekbar = (VoiceSeekBar) this.target;
                if (seekbar.showSeek) {
                    // 检测是否点击滑块
                    boolean isHitThumb = seekbar.thumbRect.contains(e.getX(), e.getY());
                    Runnable hideRunnable = seekbar.hideRunnable;
                    if (isHitThumb) {
                        // idleTicks 1 marks a thumb drag; onScroll only moves the progress while
                        // it is 1, and a press off the thumb resets it to 0.
                        seekbar.idleTicks = 1;
                        // The hide timer is cancelled so the seek stays visible while the thumb is
                        // held.
                        seekbar.removeCallbacks(hideRunnable);
                        // The popup is built once and reused; its size is 2.15 x 1.37 width,
                        // e.g. width 40 gives 86 x 54 px.
                        if (seekbar.popup == null) {
                            View popupView = LayoutInflater.from(seekbar.getContext())
                                    .inflate(R.layout.seek_popup_view, null);
                            double popupUnit = seekbar.width;
                            seekbar.popup = new PopupWindow((int) (popupUnit * 2.15), (int) (popupUnit * 1.37));
                            seekbar.popup.setContentView(popupView);
                            seekbar.popup.setBackgroundDrawable(new ColorDrawable());
                            seekbar.progressText = (TextView) popupView.findViewById(R.id.seekTv);
                        }
                        seekbar.popup.setFocusable(false);
                        // Places the popup at the track's top edge: the offset counts from the bar's
                        // bottom, so the bar height and half the popup height are taken off.
                        int popupOffsetY = (int) (seekbar.trackRect.top - seekbar.height - seekbar.width * 1.37F / 2.0F);
                        // The progress is truncated to int for the popup label.
                        seekbar.progressText.setText(String.valueOf((int) seekbar.progress));
                        // The negative x offset equals the popup's own width, so the popup's right
                        // edge sits at the bar's left edge.
                        seekbar.popup.showAsDropDown(seekbar, -(int) (seekbar.width * 2.15), popupOffsetY);
                        return true;
                    }
                    // A press off the thumb still cancels the pending hide.
                    seekbar.removeCallbacks(hideRunnable);
                }
                // Mode 3 returns true for every press, whether or not the seek is shown.
                seekbar.idleTicks = 0;
                return true;

            default:
                return super.onDown(e);
            case 4:
                // A press starts a new rectangle: both corners go to the touch point, and both
                // then pass through clampToLimit. No invalidate happens here; the first scroll
                // redraws.
                MyDrawRectView myDrawRectView = (MyDrawRectView) target;
                myDrawRectView.getStartPoint().x = e.getX();
                myDrawRectView.getStartPoint().y = e.getY();

                PointF pointF = myDrawRectView.endPoint;
                pointF.x = e.getX();
                pointF.y = e.getY();
                MyDrawRectView.Companion.clampToLimit(myDrawRectView, myDrawRectView.getStartPoint());
                MyDrawRectView.Companion.clampToLimit(myDrawRectView, pointF);
                return super.onDown(e);
        }
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        // Mode 10 forwards the press to the target's long-click listener, with anchorView as the
        // clicked view. It does nothing when no listener is set, and the listener's boolean result
        // is dropped.
        switch (mode) {
            case 10:
                LongPressTarget listener = (LongPressTarget) this.target;
                View.OnLongClickListener longClickListener = listener.longClickListener;
                if (longClickListener != null) {
                    longClickListener.onLongClick(listener.anchorView);
                    return;
                }
                return;
            default:
                super.onLongPress(e);
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        int i = mode;
        // Modes 6 and 8 are handled after the switch; every other mode goes through it.
        if (i != 6) {
            if (i != 8) {
                switch (i) {
                    case 1:
                        VideoItemTextureView videoItemTextureView = (VideoItemTextureView) target;
                        // GestureDetector's distances are previous minus current position, so
                        // translating by their negatives makes the content follow the finger.
                        videoItemTextureView.getMGestureMatrix().postTranslate(-distanceX, -distanceY);
                        // The same matrix object is handed back after each change, so translations
                        // accumulate across scroll events.
                        videoItemTextureView.setTransform(videoItemTextureView.getMGestureMatrix());
                        return super.onScroll(e1, e2, distanceX, distanceY);
                    case 2:
                        VideoTextureView videoTextureView = (VideoTextureView) target;
                        videoTextureView.getMGestureMatrix().postTranslate(-distanceX, -distanceY);
                        videoTextureView.setTransform(videoTextureView.getMGestureMatrix());
                        return super.onScroll(e1, e2, distanceX, distanceY);

                    case 3:
                        Log.e("TAG_TEST","onScroll: ");

                        VoiceSeekBar seekbar = (VoiceSeekBar) target;
                        // Progress follows only the current finger Y from e2, and only for drags
                        // that began on the thumb.
                        if (seekbar.idleTicks == 1) {
                            VoiceSeekBar.applyTouchProgress(seekbar, e2.getY());
                        }
                        return super.onScroll(e1, e2, distanceX, distanceY);
                    case 4:
                        MyDrawRectView myDrawRectView = (MyDrawRectView) target;
                        // Only the end corner moves; the start stays where onDown put it. The end
                        // passes through clampToLimit before the redraw.
                        myDrawRectView.endPoint.x = e2.getX();
                        PointF pointF = myDrawRectView.endPoint;
                        pointF.y = e2.getY();
                        MyDrawRectView.Companion.clampToLimit(myDrawRectView, pointF);
                        myDrawRectView.invalidate();
                        return super.onScroll(e1, e2, distanceX, distanceY);
                    default:
                        return super.onScroll(e1, e2, distanceX, distanceY);
                }
            }
            // Either edge moves by the negated scroll distance and is then clamped, so that endX
            // minus startX stays between twice the padding plus scaledStartX and twice the padding
            // plus scaledEndX.
            ClipRangeView clipRangeView = (ClipRangeView) this.target;
            int currentActionStatus = clipRangeView.getActionStatus();
            if (currentActionStatus == 1) {
                // For example, with endX 500, padding 10, scaledEndX 300 and scaledStartX 50,
                // startX is held in [180, 430]; a start of 200 scrolled with distanceX 40 becomes
                // 160 and is raised to 180.
                float minEndPosition = clipRangeView.startX - distanceX;
                clipRangeView.startX = minEndPosition;
                float maxStartPosition = clipRangeView.endX - clipRangeView.getPadding$ebo_app() * 2 - clipRangeView.scaledEndX;
                // The lower bound for startX is floored at 0, so the left edge never goes past the
                // view's start.
                if (maxStartPosition < 0.0F) {
                    maxStartPosition = 0.0F;
                }
                float startPosition = clipRangeView.startX;
                if (startPosition < maxStartPosition) {
                    clipRangeView.startX = maxStartPosition;
                } else if (startPosition > clipRangeView.endX - clipRangeView.getPadding$ebo_app() * 2 - clipRangeView.scaledStartX) {
                    clipRangeView.startX = clipRangeView.endX - clipRangeView.getPadding$ebo_app() * 2 - clipRangeView.scaledStartX;
                }
                // rebuildPath runs after every move, including moves the clamp undid.
                clipRangeView.rebuildPath();
            } else if (currentActionStatus != 2) {
                // Any status other than 1 or 2 moves nothing and returns false.
                return false;
            } else {
                clipRangeView.endX = clipRangeView.endX - distanceX;
                // The upper bound for endX is capped at the measured width, so the right edge
                // never passes the view's end.
                float minimumLimit = clipRangeView.startX + clipRangeView.getPadding$ebo_app() * 2 + clipRangeView.scaledEndX;
                float availableWidth = clipRangeView.getMeasuredWidth();
                if (minimumLimit > availableWidth) {
                    minimumLimit = availableWidth;
                }

                float f2 = clipRangeView.endX;
                if (f2 > minimumLimit) {
                    clipRangeView.endX = minimumLimit;
                } else {
                    float f3 = clipRangeView.startX;
                    if (f2 < f3 + clipRangeView.getPadding$ebo_app() * 2 + clipRangeView.scaledStartX) {
                        clipRangeView.endX = f3 + clipRangeView.getPadding$ebo_app() * 2 + clipRangeView.scaledStartX;
                    }
                }
                clipRangeView.rebuildPath();
            }
            return true;
        }
        // Mode 6 pans the preview by applying the negated distances to its image matrix and
        // setting it again.
        PreviewImageView previewImageView = (PreviewImageView) target;
        previewImageView.imageMatrix.postTranslate(-distanceX, -distanceY);
        previewImageView.setImageMatrix(previewImageView.imageMatrix);
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // Only modes 2 and 6 act on a double tap.
        int i = mode;
        if (i != 2) {
            if (i != 6) {
                return super.onDoubleTap(e);
            }
            float x = e.getX();
            float y = e.getY();
            PreviewImageView previewImageView = (PreviewImageView) target;
            float currentScale = previewImageView.currentScale;
            Matrix imageMatrix = previewImageView.imageMatrix;
            // Toggles between two absolute zoom levels around the tap point. Below 2.5 it goes to
            // 4, otherwise back to 0.75, and the factor is target over current so the matrix lands
            // on the target. For example, current 1 gives postScale 4, and then current 4 gives
            // 0.1875.
            if (currentScale < 2.5f) {
                float scale = 4.0f / currentScale;
                imageMatrix.postScale(scale, scale, x, y);
                previewImageView.currentScale = 4.0f;
            } else {
                float scale2 = 0.75f / currentScale;
                imageMatrix.postScale(scale2, scale2, x, y);
                previewImageView.currentScale = 0.75f;
            }
            previewImageView.setImageMatrix(imageMatrix);
            return super.onDoubleTap(e);
        }
        VideoTextureView videoTextureView = (VideoTextureView) target;
        // Nothing is scaled until both the video size and the view's measured size are known,
        // which also keeps the divisions below off zero; the tap is still consumed.
        if (videoTextureView.getMVideoWith() == 0.0f || videoTextureView.getMVideoHeight() == 0.0f || videoTextureView.getMeasuredWidth() == 0 || videoTextureView.getMeasuredHeight() == 0) {
            return true;
        }
        // mScaleX 1 means the fitted state, so this tap scales by mMinScale around the finger.
        if (videoTextureView.getMScaleX() == 1.0f) {
            videoTextureView.getMGestureMatrix().postScale(videoTextureView.getMMinScale() / videoTextureView.getMScaleX(), videoTextureView.getMMinScale() / videoTextureView.getMScaleX(), e.getX(), e.getY());
            videoTextureView.setMScaleX(videoTextureView.getMMinScale());
            videoTextureView.setTransform(videoTextureView.getMGestureMatrix());
        } else {
            // Otherwise the view resets to the fitted state. The matrix is rebuilt from identity,
            // first stretching the view to the video's aspect ratio about its centre, then
            // applying a single uniform scale about the centre.
            videoTextureView.setMScaleY(1.0f);
            videoTextureView.setMScaleX(1.0f);
            videoTextureView.getMGestureMatrix().reset();
            float measuredWidth = videoTextureView.getMVideoWith() / videoTextureView.getMeasuredWidth();
            float measuredHeight = videoTextureView.getMVideoHeight() / videoTextureView.getMeasuredHeight();
            videoTextureView.getMGestureMatrix().preScale(measuredWidth, measuredHeight, videoTextureView.getWidth() / 2.0f, videoTextureView.getHeight() / 2.0f);
            float measuredWidth2 = videoTextureView.getMeasuredWidth() / videoTextureView.getMVideoWith();
            float measuredHeight2 = videoTextureView.getMeasuredHeight() / videoTextureView.getMVideoHeight();
            // full mode fills the view (larger ratio), otherwise the video fits inside (smaller ratio)
            float fitScale;
            // For example, a 1920 x 1080 video in a 1080 x 1080 view gives ratios of 0.5625 and 1,
            // so the fitted scale is 0.5625 (letterboxed), or 1 in full mode (filling the height).
            if (videoTextureView.getFullMode() ? measuredWidth2 < measuredHeight2 : measuredWidth2 > measuredHeight2) {
                fitScale = measuredHeight2;
            } else {
                fitScale = measuredWidth2;
            }
            // mMinScale is the smaller ratio over the larger one, so it is at most 1 (0.5625 in
            // that example). Because mScaleX is now 1, the next double tap scales by it.
            videoTextureView.setMMinScale((measuredWidth2 > measuredHeight2 ? measuredHeight2 : measuredWidth2) / (measuredWidth2 < measuredHeight2 ? measuredHeight2 : measuredWidth2));
            videoTextureView.getMGestureMatrix().postScale(fitScale, fitScale, videoTextureView.getWidth() / 2.0f, videoTextureView.getHeight() / 2.0f);
            videoTextureView.setTransform(videoTextureView.getMGestureMatrix());
        }
        return super.onDoubleTap(e);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Both wheel modes turn the fling into a FlingTask that starts at once and repeats every 5
        // ms, using only the vertical velocity; the first argument is 0 for one wheel type and 1
        // for the other.
        int i = mode;
        if (i == 0) {
            WheelView wheelView = (WheelView) this.target;
            wheelView.a();
            wheelView.i = wheelView.h.scheduleWithFixedDelay(new FlingTask(0, velocityY, wheelView), 0L, 5L, TimeUnit.MILLISECONDS);
            return true;
        } else if (i != 7) {
            if (i == 10) {
                // Mode 10 returns false, leaving the fling unconsumed.
                return false;
            }
            return super.onFling(e1, e2, velocityX, velocityY);

        } else {
            com.velrovo.ebocode.custom.wheel.view.WheelView wheelView2 = (com.velrovo.ebocode.custom.wheel.view.WheelView) this.target;
            // The previous future goes through cancelFuture before the new schedule replaces it in
            // future.
            wheelView2.cancelFuture();
            wheelView2.future = wheelView2.executor.scheduleWithFixedDelay(new FlingTask(1, velocityY, wheelView2), 0L, 5L, TimeUnit.MILLISECONDS);
            return true;
        }
    }
}
