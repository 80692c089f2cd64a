/*
 * Adapts a Kotlin one-argument function to ResultCallback. It passes the int result, or the
 * boolean given to invokeWith, to that function as a boxed argument.
 */
package com.velrovo.ebocode.device.files.viewModel;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements ResultCallback {
    public final Function1 callback;

    public CallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    public void invokeWith(boolean withResult) {

        if (this.callback != null) {
            this.callback.invoke(withResult);
        }
    }

    @Override
    public void onResult(int result) {
        callback.invoke(result);
    }
}
