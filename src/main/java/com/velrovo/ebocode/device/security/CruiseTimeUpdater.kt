/*
 * Stores one incoming cruise entry in the matching view-model list, then rebuilds the merged list.
 */
package com.velrovo.ebocode.device.security


class CruiseTimeUpdater(private val activity: SecurityCruiseAct) : (CruiseTimeBean) -> Unit {
    override fun invoke(cruiseTime: CruiseTimeBean) {
        val cruiseTimeAll = cruiseTime
        // Entries with a negative id are dropped.
        if (cruiseTimeAll.id >= 0) {
            // Type 1 goes to pendingCruises and type 2 to cruiseTimes. An entry with a matching id
            // is updated in place; otherwise the entry is appended. Other types are not stored.
            activity.securityViewModel.also { sc ->
                if (cruiseTimeAll.type == 1) { sc.pendingCruises.find { c -> c.id == cruiseTimeAll.id }?.updateTimeInfo(cruiseTimeAll) ?: sc.pendingCruises.add(cruiseTimeAll)
                } else if (cruiseTimeAll.type == 2) { sc.cruiseTimes.find { c -> c.id == cruiseTimeAll.id }?.updateTimeInfo(cruiseTimeAll) ?: sc.cruiseTimes.add(cruiseTimeAll) }
                sc.mergeCruises()
            }
        }
    }
}
