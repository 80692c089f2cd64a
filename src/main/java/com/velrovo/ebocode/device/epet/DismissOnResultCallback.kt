/*
 * Dismisses the loading dialog only for a result of 1; null or any other value keeps it showing.
 */
package com.velrovo.ebocode.device.epet

class DismissOnResultCallback(private val activity: ElectronicPetAct) :
    (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        if (p1 != null && p1 == 1) {
            activity.loadingDialog.dismiss()
        }
    }
}
