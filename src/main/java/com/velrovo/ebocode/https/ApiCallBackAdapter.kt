/*
 * Implements every xUtils CommonCallback method as a no-op, so subclasses override only the events
 * they handle and silently ignore the rest.
 */
package com.velrovo.ebocode.https

import org.xutils.common.Callback

abstract class ApiCallBackAdapter<T> : Callback.CommonCallback<T> {
    @Override
    override fun onSuccess(result: T) {
    }

    @Override
    override fun onError(throwable: Throwable?, isCallback: Boolean) {
    }

    @Override
    override fun onCancelled(cex: Callback.CancelledException?) {
    }

    @Override
    override fun onFinished() {
    }
}
