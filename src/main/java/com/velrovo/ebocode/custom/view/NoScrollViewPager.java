/*
 * A ViewPager that takes no part in touch handling: it neither intercepts nor consumes touch
 * events, so swipes never change pages and pages move only through setCurrentItem.
 */
package com.velrovo.ebocode.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {


    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false on the initial down event means the pager gets no further events of that
        // gesture.
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepting leaves every touch to the page's children.
        return false;
    }

    @Override
    public final void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
}
