/*
 * Builds 24 hour labels, 0 through 23, adding an h suffix to all but zero.
 */
package com.velrovo.ebocode.device.invite

internal object HourOptions : Function0<List<String>> {
    override fun invoke(): List<String> = buildList {
        for (h in 0..23) {
            if (h != 0) add("${h}h") else add("$h")

        }
    }
}
