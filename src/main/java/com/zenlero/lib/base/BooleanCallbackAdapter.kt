package com.zenlero.lib.base

/**
 * Wraps a permission callback so it can be handed on and called with the grant result.
 */
class BooleanCallbackAdapter(private val callback: ((Boolean) -> Unit)?) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        callback?.invoke(granted)
    }

    fun invokeWith(granted: Boolean) {
        invoke(granted)
    }
}
