/*
 * Copies only a false value into scrollLoadEnabled; true leaves the flag unchanged.
 */
package com.velrovo.ebocode.acty.personal

class HistoryFlagSetter(private val act: HistoryListAct) : (Boolean) -> Unit {
    override fun invoke(boolean: Boolean) {
        if (!boolean) {
            act.scrollLoadEnabled = boolean
        }
    }
}
