/*
 * Binds the selected device wrapper into the cruise-settings view model, copying its info and
 * registering the view model's device listener on it, then switches the screen to its mode layout
 * for Air-type devices.
 */
package com.velrovo.ebocode.device.security

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import android.view.View
import ebo.app.DeviceModels

class CruiseSelectionHandler(private val activity: SecurityCruiseSetAct) : (DeviceWrapInfo?) -> Unit {
    override fun invoke(info: DeviceWrapInfo?) {
                val viewModel = activity.viewModel
                viewModel.deviceHelper = info
                viewModel.deviceInfo = info?.info
                info?.addListener(viewModel.deviceListener)

                // The helper is read back from the view model, so a null wrapper skips the switch;
                // for Air devices the normal section is hidden and the mode section shown and
                // given click code 4.
                activity.viewModel.deviceHelper?.let { helper ->
                    if (DeviceModels.isAir(helper.getDeviceType())) {
                        activity.mViewBinding.normalCL.visibility = View.GONE
                        activity.mViewBinding.modeCL.visibility = View.VISIBLE
                        activity.mViewBinding.modeCL.setOnClickListener(SecurityCruiseSetClickListener(activity.mViewBinding.modeCL, activity, 4))
                    }
                }
            }
}
