/*
 * Replaces the activity's cruise times in place with the received collection; a null collection
 * leaves the existing list unchanged.
 */
package com.velrovo.ebocode.device.security

class CruiseListUpdater(private val activity: SecurityCruiseSetAct) : (Collection<CruiseTimeBean>?) -> Unit {
    override fun invoke(list: Collection<CruiseTimeBean>?) {
                list ?: return

                activity.cruiseTimes.clear()
                activity.cruiseTimes.addAll(list)
            }
}
