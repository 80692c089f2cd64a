package com.velrovo.ebocode.device.files.viewModel;

import functions.UnaryInvoker;

public final class CallbackAdapter implements ResultCallback {
    public final UnaryInvoker callback;

    public CallbackAdapter(UnaryInvoker callback) {
        this.callback = callback;
    }

    /**
     * Passes a boolean and skips a null callback. onResult instead passes the int and requires a
     * non-null callback.
     */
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
