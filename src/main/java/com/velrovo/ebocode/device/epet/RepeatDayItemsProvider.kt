/*
 * Pairs each repeat-day title from the string array with the selected flag at the same index in
 * the view model's default time, one RepeatDayItem per title.
 */
package com.velrovo.ebocode.device.epet

import com.zenlero.ebo.intl.R
import model.RepeatDayItem

class RepeatDayItemsProvider(private val activity: ElectronicPetSettingsAct) :
    () -> List<RepeatDayItem> {
    override fun invoke(): List<RepeatDayItem> {
        // dayArrays needs at least as many entries as there are titles, or the indexed read
        // throws.
        return activity.resources.getStringArray(R.array.auto_mode_repeat_array)
            .let { titleArray ->
                activity.viewModel.defaultTime.dayArrays.let { selectArray ->
                    titleArray.mapIndexedTo(mutableListOf()) { index, title ->
                        RepeatDayItem(title, selectArray[index])
                    }
                }
            }
    }
}
