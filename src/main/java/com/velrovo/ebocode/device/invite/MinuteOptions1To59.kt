/*
 * Builds the 59 minute labels 1min through 59min, leaving zero out.
 */
package com.velrovo.ebocode.device.invite

internal object MinuteOptions1To59 : Function0<List<String>> {
    override fun invoke(): List<String> = buildList { for (m in 1..59) add("${m}min") }
}
