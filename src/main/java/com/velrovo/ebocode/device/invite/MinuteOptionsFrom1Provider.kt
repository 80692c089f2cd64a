/*
 * Lists 59 minute labels, "1min" through "59min", with no zero entry.
 */
package com.velrovo.ebocode.device.invite

object MinuteOptionsFrom1Provider : Function0<List<String>> {
    override fun invoke(): List<String> = buildList {
        for (i in 1..59) {
            add("${i}min")
        }
    }
}
