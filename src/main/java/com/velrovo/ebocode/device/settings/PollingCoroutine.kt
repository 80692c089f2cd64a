/*
 * Polls the device by building a command message each round and sending its encoded packet through
 * the model with type 200.
 */
package com.velrovo.ebocode.device.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import mavlink.messages.CommandMini

class PollingCoroutine(
    private val model: EboSetModel
) {
    // Sends the command every 3 seconds while the scope stays active
    suspend fun run(scope: CoroutineScope) {
        // The loop checks the scope before each send, and delay also throws when the scope is
        // cancelled, so cancelling the scope ends the polling within one interval.
        while (scope.isActive) {
            val commandMini = CommandMini()
            commandMini.command = 40109
            commandMini.target_component = 3
            commandMini.target_system = 1
            val encodePacket = commandMini.pack().encodePacket()
            model.sendPacket(200, encodePacket)
            delay(3000L)
        }
    }
}
