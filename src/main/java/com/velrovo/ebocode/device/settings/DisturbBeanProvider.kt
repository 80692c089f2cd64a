/*
 * Reads the CruiseTimeBean that was passed to the disturb time screen in its intent under the
 * disturb object key.
 */
package com.velrovo.ebocode.device.settings

import com.velrovo.ebocode.device.security.CruiseTimeBean

class DisturbBeanProvider(
    private val activity: DisturbSetTimeAct
) : () -> CruiseTimeBean {
    override fun invoke(): CruiseTimeBean {
        val intent = activity.intent
        var parcelableExtra =
            intent.getParcelableExtra<CruiseTimeBean>("disturb_object_key")
        // Without that extra, a default bean from 22 to 8 with type 3 is built, the same preset as
        // DefaultCruiseTimeProvider.
        if (parcelableExtra == null) {
            parcelableExtra = CruiseTimeBean()
            parcelableExtra.startHour = 22
            parcelableExtra.endHour = 8
            parcelableExtra.type = 3
        }
        return parcelableExtra
    }
}
