/*
 * A Handler that delivers messages only while its weakly held Context is alive. dispatchMessage
 * checks isContextAlive first and silently drops any message or posted Runnable when the check
 * fails. As a result, a subclass's handleMessage never runs for a collected Context or a finishing
 * Activity. Because the reference is weak, queued messages do not keep the Context from being
 * collected.
 */
package com.velrovo.ebocode.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class ContextWeakHandler extends Handler {
    public final WeakReference contextRef;
    public final int kind;

    /**
     * The implicit Handler() superclass constructor binds this handler to the looper of the thread
     * that creates it. Both kinds store the Context the same way.
     */
    public ContextWeakHandler(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.contextRef = new WeakReference(context);
                return;
            default:
                this.contextRef = new WeakReference(context);
                return;
        }
    }

    /**
     * Example: after an Activity calls finish(), isFinishing is true, so this returns false even
     * though the reference is still set. A Context that is not an Activity counts as alive for as
     * long as it is referenced.
     */
    public final boolean isContextAlive() {
        WeakReference weakReference = this.contextRef;
        switch (this.kind) {
            case 0:
                Context context = (Context) weakReference.get();
                if (context == null || ((context instanceof Activity) && ((Activity) context).isFinishing())) {
                    return false;
                }
                return true;
            default:
                Context context2 = (Context) weakReference.get();
                if (context2 == null || ((context2 instanceof Activity) && ((Activity) context2).isFinishing())) {
                    return false;
                }
                return true;
        }
    }

    @Override // android.os.Handler
    public final void dispatchMessage(Message message) {
        switch (this.kind) {
            case 0:
                if (isContextAlive()) {
                    super.dispatchMessage(message);
                    return;
                }
                return;
            default:
                if (isContextAlive()) {
                    super.dispatchMessage(message);
                    return;
                }
                return;
        }
    }
}
