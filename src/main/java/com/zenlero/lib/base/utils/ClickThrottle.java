/*
 * Reports whether a click falls within 500 ms of the last accepted click, keeping that time in
 * shared static state.
 */
package com.zenlero.lib.base.utils;

import android.os.Handler;
import android.os.Looper;

public abstract class ClickThrottle {
    public static long lastClickTime;
    public static final Handler mainHandler;

    static {

        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        long delta;
        boolean isFastClick;

        delta = Math.abs(currentTime - ClickThrottle.lastClickTime);
        // Only accepted clicks move the window, so rejected clicks don't extend it: with clicks at
        // 0, 300 and 600 ms, the second is rapid and the third passes.
        isFastClick = delta < 500L;
        if (!isFastClick) {
            ClickThrottle.lastClickTime = currentTime;
        }
        return isFastClick;
    }
}
