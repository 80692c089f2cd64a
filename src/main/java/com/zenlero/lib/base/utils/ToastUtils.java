/*
 * Queues text toasts onto the main looper so that callers on any thread can show them, while
 * ToastMessageCallback builds and shows each one. Nothing is queued until contextRef holds a
 * context, because every path returns silently while it is null. showToast also needs the
 * referenced context to still be alive so it can resolve its string resource. The current toast is
 * kept in a static field so that the next message can cancel it first.
 */
package com.zenlero.lib.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ToastUtils {
    /**
     * Held weakly so that storing a context here doesn't keep it from being garbage-collected.
     */
    public static WeakReference<Context> contextRef;
    public static Toast toast;
    public static final Handler handler;

    static {
        handler = new Handler(Looper.getMainLooper(), new ToastMessageCallback());
    }

    // Bit 2 of defaults resets the duration to short; bit 4 centers the toast.
    public static void showToast(int msgId, int duration, int defaults) {
        String string;

        // Example: defaults 6 sets both bits, giving a short, centered toast, while 0 keeps the
        // given duration and passes gravity 0.
        if ((defaults & 2) != 0) {
            duration = Toast.LENGTH_SHORT;
        }
        int gravity = (defaults & 4) != 0 ? Gravity.CENTER : 0;
        Reference<Context> contextRef = ToastUtils.contextRef;

        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null && (string = context.getString(msgId)) != null) {
                if (ToastUtils.contextRef != null) {
                    // what 0 is the only code the callback acts on; the resolved string travels as
                    // the message object.
                    Message msg = handler.obtainMessage(0, duration, gravity, string);
                    msg.sendToTarget();
                }
            }
        }
    }

    /**
     * Short and centered, the defaults of showToast(int, int, int).
     */
    public static void showToast(int msgId) {
        showToast(msgId, Toast.LENGTH_SHORT, 6);
    }

    /**
     * Centered, with the given duration.
     */
    public static void showToast(int msgId, int duration) {
        showToast(msgId, duration, 4);
    }

    /**
     * An error text, shown like showMessage.
     */
    public static void error(String msg) {
        showMessage(msg);
    }

    public static void showMessage(String msg) {
        if (ToastUtils.contextRef != null) {
            // Always short and centered, and the text is sent as given, with no resource lookup.
            Message toast1 = handler.obtainMessage(0, Toast.LENGTH_SHORT, Gravity.CENTER, msg);
            toast1.sendToTarget();
        }
    }
}
