/*
 * Each call builds a new IO-dispatcher scope, so callers never share one.
 */
package com.velrovo.ebocode.acty.main.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object BackgroundScopeProvider : () -> CoroutineScope {
    override fun invoke(): CoroutineScope = CoroutineScope(Dispatchers.IO)
}
