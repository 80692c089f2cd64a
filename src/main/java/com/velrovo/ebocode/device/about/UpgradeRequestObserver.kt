/*
 * On confirmation, shows the loading dialog and requests the SD card status, passing the result to
 * UpgradeConfirmListener.
 */
package com.velrovo.ebocode.device.about

class UpgradeRequestObserver(private val activity: DeviceAboutAct) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        activity.loadingDialog.dismiss()
        if (confirmed) {
            activity.loadingDialog.show()

            activity.deviceAboutViewModel.requestSdCardStatus(UpgradeConfirmListener(activity))
        }
    }
}
