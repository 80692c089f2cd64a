/*
 * Stand-in for com.contrarywind.view.WheelView of contrarywind Android-PickerView / WheelView
 * (not served on Maven Central): the selection state, the drag and the fling scheduling that the
 * project's code reaches (the tree's own copy of this wheel is com.velrovo.ebocode.custom.wheel.view.WheelView).
 * The project's decompiled callers read the selected-item listener as e, the fling executor as
 * h, the running fling as i, and call a() to cancel it; those are the member names here.
 * A drag turns the wheel by the finger's way, the wheel settles on the nearest item when the finger
 * lifts and tells the listener that item; a fling goes to the library's gesture listener (the tree's
 * app.gesture.MultiGestureListener, mode 0), whose task tells the listener once it has run out.
 * The stand-in holds no adapter, so the wheel stops at its first item only.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class WheelView extends View {
    /** Told the item the wheel settles on. */
    public OnItemSelectedListener e;
    /** Runs the fling / smooth-scroll steps. */
    public final ScheduledExecutorService h = Executors.newSingleThreadScheduledExecutor();
    /** The fling / scroll task running now, or null. */
    public ScheduledFuture<?> i;
    /** How far the wheel has turned, in px: item n is in the centre at n item heights. */
    private float totalScrollY;
    private float previousY;
    private final GestureDetector gestureDetector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new app.gesture.MultiGestureListener(0, this));
    }

    /** One item's height: the library's default text size (16sp) at its line spacing (1.6). */
    private float itemHeight() {
        return 1.6f * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, getResources().getDisplayMetrics());
    }

    /** Cancels the running fling / scroll task. */
    public void a() {
        if (i != null && !i.isCancelled()) {
            i.cancel(true);
            i = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                a();
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY = Math.max(0f, totalScrollY + previousY - event.getRawY());
                previousY = event.getRawY();
                invalidate();
                break;
            default:
                // settles on the nearest item; a fling tells the listener when it has run out
                totalScrollY = Math.round(totalScrollY / itemHeight()) * itemHeight();
                invalidate();
                if (!flung && e != null) {
                    post(new app.task.RunnableTask(4, this));
                }
        }
        return true;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public int getCurrentItem() {
        return Math.round(totalScrollY / itemHeight());
    }

    public void setCurrentItem(int currentItem) {
        totalScrollY = currentItem * itemHeight();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        e = listener;
    }
}
