/*
 * Builds the 60 minute labels 0min through 59min, in ascending order.
 */
package com.velrovo.ebocode.device.invite

internal object MinuteOptions0To59 : Function0<List<String>> {
    override fun invoke(): List<String> = buildList { for (m in 0..59) add("${m}min") }
}
