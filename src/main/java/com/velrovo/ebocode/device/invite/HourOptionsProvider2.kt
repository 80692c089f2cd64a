/*
 * Lists 24 hour labels: a bare "0", then "1h" through "23h".
 */
package com.velrovo.ebocode.device.invite

object HourOptionsProvider2 : Function0<List<String>> {
    override fun invoke(): List<String> = buildList {
        for (i in 0..23) {
            add(if (i == 0) i.toString() else "${i}h")
        }
    }
}
