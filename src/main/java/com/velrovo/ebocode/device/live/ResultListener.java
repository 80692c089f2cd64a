/*
 * Adapts a Kotlin one-argument function to an androidx.lifecycle Observer, so each value a
 * LiveData delivers is passed straight into that function. The constructor stores an integer
 * selector and the callback. onChanged switches on the selector, and every branch ends by checking
 * the callback for null and then invoking it with the delivered value. That includes the default
 * branch, which takes any value outside 0 to 28. The selector therefore picks which branch runs
 * but never changes the outcome. Instances share no state, and each onChanged call is independent
 * of earlier ones.
 */
package com.velrovo.ebocode.device.live;

import androidx.lifecycle.Observer;

import com.velrovo.ebocode.device.reminder.ReminderListAct;
import com.velrovo.ebocode.device.report.EboReportActivity;
import com.velrovo.ebocode.device.report.EboReportResultActivity;
import com.velrovo.ebocode.device.security.SecurityCruiseAct;
import com.velrovo.ebocode.device.security.SecurityCruiseSetAct;
import com.velrovo.ebocode.device.security.SecurityFixedAreaAct;
import com.velrovo.ebocode.device.security.SecurityFixedAreaFullAct;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultListener implements Observer {
    /**
     * Picks the switch branch in onChanged. Any int is accepted: negative values or values above
     * 28 fall to the default branch, which acts the same as the numbered ones.
     */
    public final int selector;
    /**
     * Receives every value passed to onChanged. It is typed Function1<Object, Unit> only through
     * an unchecked cast in the constructor, so its real parameter type is not checked until invoke
     * runs.
     */
    public final Function1<Object, Unit> callback;

    @Override
    public final void onChanged(Object o) {
        Function1<Object, Unit> callback = this.callback;
        // Example: selector 3 with value 42 runs case 3, which passes 42 to the callback. Selector
        // 40 with the same value runs the default branch and does exactly the same.
        switch (this.selector) {
            case 0:
                // Throws before any invoke if the callback is null, and the string is the name
                // reported in that exception's message. The same check repeats in every branch
                // below.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // Any exception thrown by the callback propagates out of onChanged to whatever
                // dispatched the value.
                callback.invoke(o);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 7:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 8:
                ReminderListAct reminderListAct = ReminderListAct.currentInstance;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 9:
                ReminderListAct reminderListAct2 = ReminderListAct.currentInstance;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 10:
                ReminderListAct reminderListAct3 = ReminderListAct.currentInstance;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 11:
                int i8 = EboReportActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 12:
                int i9 = EboReportActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 13:
                int i10 = EboReportActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 14:
                int i11 = EboReportActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 15:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 16:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 17:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 18:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 19:
                int i14 = SecurityCruiseAct.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 20:
                int i15 = SecurityCruiseAct.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 21:
                int i16 = SecurityCruiseAct.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 22:
                int i17 = SecurityCruiseAct.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 23:
                int i18 = SecurityCruiseSetAct.DEFAULT_CRUISE_TYPE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 24:
                int i19 = SecurityCruiseSetAct.DEFAULT_CRUISE_TYPE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 25:
                int i20 = SecurityCruiseSetAct.DEFAULT_CRUISE_TYPE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 26:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 27:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            case 28:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
            default:
                // Reached for every selector without its own case, including negatives, and it
                // behaves exactly like the numbered branches.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                break;
        }
    }

    /**
     * Stores both arguments as given. Nothing is invoked until an observed LiveData delivers a
     * value.
     */
    public ResultListener(int i, Function1<?, Unit> invoker) {
        this.selector = i;
        // The cast is unchecked because generics are erased at runtime, so a callback written for
        // a narrower type is accepted here. A mismatch surfaces only when invoke receives a value
        // of another type, typically as ClassCastException.
        this.callback = (Function1<Object, Unit>) invoker;
    }
}
