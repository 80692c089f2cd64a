/*
 * Singleton callback with the same effect as ResetMainFlagFirst: it posts a false MainEvents
 * toggle.
 */
package com.velrovo.ebocode.base

import com.velrovo.ebocode.acty.main.MainEvents

internal object ResetMainFlagSecond : Function0<Unit> {
    override fun invoke() {
        MainEvents.postToggle(false)
    }
}
