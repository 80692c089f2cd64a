package com.velrovo.ebocode.device.invite

/**
 * Runs on the main thread when the sharing countdown of InviteDetailAct reaches zero.
 */
class InviteDetailCountdownCoroutineTick(private val act: InviteDetailAct) {
    fun invoke() {
        act.showSharingEndTips()
    }
}
