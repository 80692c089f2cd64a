/*
 * Builds 60 labels, "0min" through "59min", so index i stands for i minutes.
 */
package com.velrovo.ebocode.device.invite

object MinuteOptionsFromZero : () -> List<String> {
    override fun invoke(): List<String> {
        return mutableListOf<String>().apply {
            for (minute in 0 until 60) {
                add("${minute}min")
            }
        }
    }
}
