/*
 * Lists 60 minute labels, "0min" through "59min".
 */
package com.velrovo.ebocode.device.invite

object MinuteOptionsProvider2 : Function0<List<String>> {
    override fun invoke(): List<String> = buildList {
        for (i in 0..59) {
            add("${i}min")
        }
    }
}
