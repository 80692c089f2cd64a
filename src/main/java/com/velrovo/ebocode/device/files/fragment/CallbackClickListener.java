/*
 * Click listener that runs a stored no-argument callback, dropping clicks that ClickThrottle
 * reports as rapid repeats. The index given at construction picks a switch branch, but every
 * branch, the default included, does the same throttle check and single invoke, so any index value
 * behaves the same.
 */
package com.velrovo.ebocode.device.files.fragment;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zenlero.lib.base.utils.ClickThrottle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackClickListener implements View.OnClickListener {
    public final Function0<Unit> callback;
    /**
     * Used only to pick a branch in onClick; because all branches are identical it does not change
     * behaviour.
     */
    public final int index;

    /**
     * The layout argument is ignored; only the callback and the index are stored.
     */
    public CallbackClickListener(LinearLayoutCompat linearLayoutCompat, Function0<Unit> nullaryInvoker, int i) {
        this.index = i;
        this.callback = nullaryInvoker;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // A rapid repeat click returns without invoking the callback, so the callback runs
                // at most once per accepted click.
                if (!ClickThrottle.isRapidClick()) {
                    this.callback.invoke();
                    return;
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    this.callback.invoke();
                    return;
                }
                return;
            case 2:
                if (!ClickThrottle.isRapidClick()) {
                    this.callback.invoke();
                    return;
                }
                return;
            case 3:
                if (!ClickThrottle.isRapidClick()) {
                    this.callback.invoke();
                    return;
                }
                return;
            case 4:
                if (!ClickThrottle.isRapidClick()) {
                    this.callback.invoke();
                    return;
                }
                return;
            case 5:
                if (!ClickThrottle.isRapidClick()) {
                    this.callback.invoke();
                    return;
                }
                return;
            case 6:
                if (!ClickThrottle.isRapidClick()) {
                    this.callback.invoke();
                    return;
                }
                return;
            case 7:
                if (!ClickThrottle.isRapidClick()) {
                    this.callback.invoke();
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    this.callback.invoke();
                    return;
                }
                return;
        }
    }
}
