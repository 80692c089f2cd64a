/*
 * Builds 59 labels, "1min" through "59min", so index i stands for i + 1 minutes.
 */
package com.velrovo.ebocode.device.invite

object MinuteOptionsProvider : () -> List<String> {
    override fun invoke(): List<String> {
        return mutableListOf<String>().apply {
            for (minute in 1 until 60) {
                add("${minute}min")
            }
        }
    }
}
