/*
 * Creates a fresh CruiseTimeBean preset from hour 22 to hour 8, a span crossing midnight, with
 * type 3.
 */
package com.velrovo.ebocode.device.settings

import com.velrovo.ebocode.device.security.CruiseTimeBean

val DefaultCruiseTimeProvider: () -> CruiseTimeBean = {
    CruiseTimeBean().apply {
        startHour = 22
        endHour = 8
        type = 3
    }
}
