/*
 * On each slider change, stores the value, refreshes the time selection, then hides the loading
 * dialog.
 */
package com.velrovo.ebocode.device.security

class SecurityPushSliderChangedHandler(
    private val act: SecurityPushAct
) : (Float) -> Unit {
    override fun invoke(it: Float) {
        act.selectedPushTime = it
        act.updateTimeSelection()
        act.loadingDialog.dismiss()
    }
}
