package com.velrovo.ebocode.acty.add;

import androidx.lifecycle.Observer;

import com.google.firebase.messaging.p_2;
import functions.UnaryInvoker;

/**
 * Adapts a lifecycle Observer to a single callback. The value received is passed to the callback
 * unchanged, with no cast, so the callback must accept whatever type the observed source emits,
 * including null.
 */
public final class ObserverDispatcher implements Observer {
    public final int eventType;
    public final UnaryInvoker callback;

    /**
     * Both fields are fixed at construction. Changing the target means creating a new instance.
     */
    public ObserverDispatcher(int eventType, UnaryInvoker callback) {
        this.eventType = eventType;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        // Every branch, including default, makes the same two calls. So eventType never changes
        // behavior, and any int, even outside 0..28, is accepted.
        switch (this.eventType) {
            case 0:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 1:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 2:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 3:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 4:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 5:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 6:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 7:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 8:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 9:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 10:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 11:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 12:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 13:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 14:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 15:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 16:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 17:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 18:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 19:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 20:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 21:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 22:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 23:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 24:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 25:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 26:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 27:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            case 28:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
            // Values with no case of their own reach the callback exactly as the numbered cases
            // do.
            default:
                p_2.m(this.callback, "$tmp0");
                this.callback.invoke(value);
                break;
        }
    }
}
