/*
 * Runs on the main-looper handler that ToastUtils creates and turns each message with what 0 into
 * a toast. It cancels the previous toast, builds a new one from the message's text, duration and
 * gravity, and shows it. The current toast and the context reference are shared with ToastUtils
 * through that class's static fields.
 */
package com.zenlero.lib.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.ref.Reference;

public final class ToastMessageCallback implements Handler.Callback {
    public ToastMessageCallback() {
    }

    @Override
    public final boolean handleMessage(Message it) {
        Toast toast;

        // Other message codes are ignored but still reported as handled.
        if (it.what == 0) {
            if (ToastUtils.toast != null && (toast = ToastUtils.toast) != null) {
                toast.cancel();
            }

            // arg1 carries the duration and arg2 the gravity, matching obtainMessage(0, duration,
            // gravity, text) in ToastUtils.
            int duration = it.arg1;
            int gravity = it.arg2;
            Object obj = it.obj;

            Reference<Context> contextRef = ToastUtils.contextRef;
            ToastUtils.toast = Toast.makeText(contextRef != null ? contextRef.get() : null, obj.toString(), duration);
            Toast toast2 = ToastUtils.toast;
            if (toast2 != null) {
                // Gravity is applied with no horizontal offset and a 100-pixel vertical offset.
                toast2.setGravity(gravity, 0, 100);
            }

            Toast toast3 = ToastUtils.toast;
            if (toast3 != null) {
                toast3.show();
            }
        }
        return true;
    }
}
