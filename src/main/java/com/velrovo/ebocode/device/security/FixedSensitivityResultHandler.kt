/*
 * Dismisses the loading dialog and shows the received sensitivity halved by integer division, so
 * both 6 and 7 give 3.
 */
package com.velrovo.ebocode.device.security

class FixedSensitivityResultHandler(private val activity: SecurityFixedSensitivityAct) : (Int) -> Unit {
    override fun invoke(value: Int) {
                activity.loadingDialog.dismiss()
                activity.updateSensitivityView(value / 2)
            }
}
