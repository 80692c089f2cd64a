/*
 * Closes the cruise loading dialog and ignores the result flag.
 */
package com.velrovo.ebocode.device.security


class CruiseDismissDialog(private val activity: SecurityCruiseAct) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) { activity.loadingDialog.dismiss() }
}
