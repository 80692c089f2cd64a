/*
 * When invoked, asks the given InviteDetailAct to show its sharing-end tips.
 */
package com.velrovo.ebocode.device.invite

import kotlinx.coroutines.CoroutineScope

class InviteDetailLoadCoroutine(private val act: InviteDetailAct) {
    suspend operator fun invoke(scope: CoroutineScope) {
        act.showSharingEndTips()
    }
}
