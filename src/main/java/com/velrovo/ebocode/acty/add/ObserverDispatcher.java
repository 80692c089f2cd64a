/*
 * Adapts a Kotlin Function1 to an androidx lifecycle Observer, so a lambda can observe LiveData or
 * a similar source. onChanged hands every new value straight to the callback. eventType is stored
 * and switched on, but every case, including default, makes the same call, so any eventType value
 * behaves the same.
 */
package com.velrovo.ebocode.acty.add;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverDispatcher implements Observer {
    /**
     * A selector chosen by the creator; cases 0 to 28 are listed, and any other value, negative or
     * larger, falls to default with the same effect.
     */
    public final int eventType;
    /**
     * Not null-checked here; a null callback only fails when the first value arrives, as a
     * NullPointerException from invoke.
     */
    public final Function1 callback;

    public ObserverDispatcher(int eventType, Function1 callback) {
        this.eventType = eventType;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.eventType) {
            case 0:
                this.callback.invoke(value);
                break;
            case 1:
                this.callback.invoke(value);
                break;
            case 2:
                this.callback.invoke(value);
                break;
            case 3:
                this.callback.invoke(value);
                break;
            case 4:
                this.callback.invoke(value);
                break;
            case 5:
                this.callback.invoke(value);
                break;
            case 6:
                this.callback.invoke(value);
                break;
            case 7:
                this.callback.invoke(value);
                break;
            case 8:
                this.callback.invoke(value);
                break;
            case 9:
                this.callback.invoke(value);
                break;
            case 10:
                this.callback.invoke(value);
                break;
            case 11:
                this.callback.invoke(value);
                break;
            case 12:
                this.callback.invoke(value);
                break;
            case 13:
                this.callback.invoke(value);
                break;
            case 14:
                this.callback.invoke(value);
                break;
            case 15:
                this.callback.invoke(value);
                break;
            case 16:
                this.callback.invoke(value);
                break;
            case 17:
                this.callback.invoke(value);
                break;
            case 18:
                this.callback.invoke(value);
                break;
            case 19:
                this.callback.invoke(value);
                break;
            case 20:
                this.callback.invoke(value);
                break;
            case 21:
                this.callback.invoke(value);
                break;
            case 22:
                this.callback.invoke(value);
                break;
            case 23:
                this.callback.invoke(value);
                break;
            case 24:
                this.callback.invoke(value);
                break;
            case 25:
                this.callback.invoke(value);
                break;
            case 26:
                this.callback.invoke(value);
                break;
            case 27:
                this.callback.invoke(value);
                break;
            case 28:
                this.callback.invoke(value);
                break;
            default:
                this.callback.invoke(value);
                break;
        }
    }
}
