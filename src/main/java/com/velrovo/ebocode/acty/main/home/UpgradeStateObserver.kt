/*
 * Reflects the firmware upgrade state in the device menu and may prompt the owner to upgrade. The
 * first item with action 4 gets state 1 when an update is needed with status 0, and state 0
 * otherwise. The update popup is built once, cached on the fragment, and shown again on each
 * update that qualifies.
 */
package com.velrovo.ebocode.acty.main.home

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.acty.main.helper.NeedUpdate
import com.velrovo.ebocode.device.invite.InviteHelper
import com.zenlero.ebo.intl.R
import popup.UpdatePopup
import app.util2.Logger2

class UpgradeStateObserver(private val deviceInfoFragment: DeviceInfoFragment):Function1<NeedUpdate, Unit> {
    override fun invoke(needUpgrade: NeedUpdate) {
        Logger2.log(
            3,
            deviceInfoFragment.logTag,
            "observeLiveData: NeedUpgrade：$needUpgrade"
        )
        val deviceItems = deviceInfoFragment.deviceItems
        val upgradeItem = deviceItems.find { it.action == 4 }
        if (needUpgrade.needUpdate && needUpgrade.status == 0) {
            upgradeItem?.state = 1
        } else {
            upgradeItem?.state = 0
        }
        deviceInfoFragment.viewBinding.recyclerView.getAdapter()?.notifyDataSetChanged()

        val deviceWrapInfo: DeviceWrapInfo = deviceInfoFragment.deviceWrapInfo;
        // The popup needs the permission check with 64 to pass and the device state to be above 1.
        val isOwnDevice = InviteHelper.hasPermission(
            deviceWrapInfo.deviceInfo.permission,
            64
        )
        var shouldShow =
            isOwnDevice && deviceWrapInfo.status.state > 1


        // This check reads the update flags from deviceWrapInfo's status rather than from the
        // observed value, so the menu item and the popup can disagree.
        shouldShow = shouldShow && deviceWrapInfo.status.needUpdate.let {
            it.needUpdate && it.status == 0
        };
        if (shouldShow) {
            if (deviceInfoFragment.upgradePopup == null) {
                val dialog = UpdatePopup(deviceInfoFragment.requireContext())
                val string = deviceInfoFragment.getString(R.string.txt_ask_to_upgrade_firmare_soon)
                dialog.binding.messageText.setText(string)
                dialog.resultCallback = PopupResultHandler(deviceInfoFragment)
                deviceInfoFragment.upgradePopup = dialog
            }
            val popup = deviceInfoFragment.upgradePopup
            if (popup != null) {
                val root = deviceInfoFragment.viewBinding.root
                // Showing is posted to the root view's queue, while the page and refresh runnable
                // are set at once. Removing the runnable before posting it keeps only one refresh
                // pending.
                root.post { popup.show(root) }
                popup.currentPage = 5
                val popupBinding = popup.binding
                popupBinding.root.removeCallbacks(popup.refreshRunnable)
                popupBinding.root.post(popup.refreshRunnable)
            }
        }
    }
}
