/*
 * Passes each value an androidx lifecycle Observer receives straight to a stored Kotlin callback.
 * The label is kept but does not change the outcome. Every case, and the default for labels
 * outside 0 to 28, makes the same single invoke call and returns.
 */
package com.velrovo.ebocode.acty.personal;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultObserver implements Observer {
    public final int label;
    /**
     * Typed to take Object so that a value of any type can be handed over. The caller must supply
     * a callback whose parameter type matches what the observed source emits; otherwise invoking
     * it can fail with a ClassCastException.
     */
    public final Function1<Object, Unit> callback;

    @SuppressWarnings("unchecked")
    public ResultObserver(int i, Function1<?, Unit> callback) {
        this.label = i;
        // The unchecked cast only relabels the type and checks nothing, so a mismatch shows up
        // only when a value arrives.
        this.callback = (Function1<Object, Unit>) callback;
    }

    /** Same as label 0; for callers that pass only the callback. */
    public ResultObserver(Function1<?, Unit> callback) {
        this(0, callback);
    }

    // Every id belongs to a different screen; each forwards the value to its callback.
    @Override
    public final void onChanged(Object obj) {
        // A null value is passed on unchanged, since no case inspects obj. Example: label 7 and
        // label 40 both end in one invoke with the received value.
        switch (this.label) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            case 2:
                this.callback.invoke(obj);
                return;
            case 3:
                this.callback.invoke(obj);
                return;
            case 4:
                this.callback.invoke(obj);
                return;
            case 5:
                this.callback.invoke(obj);
                return;
            case 6:
                this.callback.invoke(obj);
                return;
            case 7:
                this.callback.invoke(obj);
                return;
            case 8:
                this.callback.invoke(obj);
                return;
            case 9:
                this.callback.invoke(obj);
                return;
            case 10:
                this.callback.invoke(obj);
                return;
            case 11:
                this.callback.invoke(obj);
                return;
            case 12:
                this.callback.invoke(obj);
                return;
            case 13:
                this.callback.invoke(obj);
                return;
            case 14:
                this.callback.invoke(obj);
                return;
            case 15:
                this.callback.invoke(obj);
                return;
            case 16:
                this.callback.invoke(obj);
                return;
            case 17:
                this.callback.invoke(obj);
                return;
            case 18:
                this.callback.invoke(obj);
                return;
            case 19:
                this.callback.invoke(obj);
                return;
            case 20:
                this.callback.invoke(obj);
                return;
            case 21:
                this.callback.invoke(obj);
                return;
            case 22:
                this.callback.invoke(obj);
                return;
            case 23:
                this.callback.invoke(obj);
                return;
            case 24:
                this.callback.invoke(obj);
                return;
            case 25:
                this.callback.invoke(obj);
                return;
            case 26:
                this.callback.invoke(obj);
                return;
            case 27:
                this.callback.invoke(obj);
                return;
            case 28:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
