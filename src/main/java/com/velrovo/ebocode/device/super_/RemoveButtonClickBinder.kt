/*
 * Once device info arrives, attaches an ActionClickListener to the remove button, built with the
 * activity, the value 21 and that device. Null info leaves the button unbound.
 */
package com.velrovo.ebocode.device.super_

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import app.adapter.listener.ActionClickListener

class RemoveButtonClickBinder(private val activity: SuperInviteRemoveAct) :
    (DeviceWrapInfo?) -> Unit {
    override fun invoke(it: DeviceWrapInfo?) {
        val deviceInfo = it?.info ?: return
        val listener = ActionClickListener(
            activity.viewBinding.removeBt, activity,
            21, deviceInfo
        )
        activity.viewBinding.removeBt.setOnClickListener(listener)
    }
}
