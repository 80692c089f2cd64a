package com.velrovo.ebocode.device.security

import com.velrovo.ebocode.databinding.SecurityRecycleItemNewBinding
import app.media2.CommonUtils

class CruiseEnableToggle(
    private val securityItemView: SecurityRecycleItemNewBinding, private val activity: SecurityCruiseAct,
    private val cruiseBean: CruiseTimeBean,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // A tap while the swipe menu is open only closes the menu, turns the switch back and sends
        // nothing.
        if (securityItemView.root.mIsOpen) { securityItemView.root.animateToState(false)
            securityItemView.itemIv.setChecked(!checked)
        } else {
            activity.loadingDialog.show()
            val model = activity.securityViewModel
            // Set before sending so the device's reply dismisses the loading dialog.
            model.onCruiseSetResult = CruiseDismissDialog(activity)
            // Send the task with its enable flag flipped
            val taskSet = CommonUtils.toTimeSlot(cruiseBean)
            taskSet.enable = (if (!cruiseBean.enable) 1 else 0).toShort()
            model.sendCruiseData(taskSet.pack().encodePacket())
        }
    }
}
