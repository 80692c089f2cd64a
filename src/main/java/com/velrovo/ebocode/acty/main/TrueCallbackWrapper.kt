/*
 * Forwards every call to the wrapped Boolean callback with a fixed argument.
 */
package com.velrovo.ebocode.acty.main

class TrueCallbackWrapper(
    private val callBack: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // 忽略传入值，始终以 true 回调
        callBack.invoke(true)
    }
}
