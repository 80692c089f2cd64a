/*
 * Builds 24 hour labels for indices 0 to 23. Index 0 is the bare "0", and every other index gets
 * an "h" suffix, so index 5 reads "5h".
 */
package com.velrovo.ebocode.device.invite

object HourOptionsProvider : () -> List<String> {
    override fun invoke(): List<String> {
        return mutableListOf<String>().apply {
            for (hour in 0 until 24) {
                add(
                    if (hour != 0) {
                        "${hour}h"
                    } else {
                        "$hour"
                    }
                )
            }
        }
    }
}
