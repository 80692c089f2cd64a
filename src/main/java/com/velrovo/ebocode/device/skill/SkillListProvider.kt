/*
 * Builds the list of skill menu entries shown for the device's language. Each menu hash value is
 * kept or dropped by its type depending on DelayUtils.getLanguageType, and the kept entries are
 * then sorted with MultiTypeComparator(11).
 */
package com.velrovo.ebocode.device.skill

import com.velrovo.ebocode.acty.main.home.MultiTypeComparator
import util.DelayUtils

class SkillListProvider(private val act: SkillLibAct) : () -> List<SkillItem> {
    override fun invoke(): List<SkillItem> {
        val list = ArrayList<SkillItem>()
        SkillLibObject.CREATOR.getMenuHash().values.forEach {
            // Language types 2 and 10 (Chinese) drop menu entries of type 9; every other language
            // drops type 0 instead.
            if (DelayUtils.getLanguageType(act) == 2 || DelayUtils.getLanguageType(act) == 10) {
                if (it.type != 9) {
                    list.add(it)
                }
            } else {
                if (it.type != 0) {
                    list.add(it)
                }
            }
        }
        // Sorting runs only when there are at least two entries, since fewer are already in order.
        if (list.size > 1) {
            list.sortWith(MultiTypeComparator(11))
        }
        return list
    }
}
