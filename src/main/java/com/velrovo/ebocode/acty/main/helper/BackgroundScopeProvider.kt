package com.velrovo.ebocode.acty.main.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.l0_2

object BackgroundScopeProvider : () -> CoroutineScope {
    /**
     * Every call returns a new scope, so cancelling one leaves the others running.
     */
    override fun invoke(): CoroutineScope = CoroutineScope(l0_2.b)
}
