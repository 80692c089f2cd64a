/*
 * Stand-in for com.contrarywind.view.WheelView of contrarywind Android-PickerView / WheelView
 * (not served on Maven Central): the selection state and fling scheduling that the project's code
 * reaches (the tree's own copy of this wheel is com.velrovo.ebocode.custom.wheel.view.WheelView).
 * The project's decompiled callers read the selected-item listener as e, the fling executor as
 * h, the running fling as i, and call a() to cancel it; those are the member names here.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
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
    private int currentItem;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Cancels the running fling / scroll task. */
    public void a() {
        if (i != null && !i.isCancelled()) {
            i.cancel(true);
            i = null;
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        e = listener;
    }
}
