/*
 * Reacts to device-wrap updates. It sets the device icon from the machine version and shows or
 * hides the super-owner badge. It also keeps at most one errorLive observer, which rebinds device
 * info through ReportDeviceInfoBinder.
 */
package com.velrovo.ebocode.device.report

import android.view.View
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.device.about.FunctionObserver
import ebo.app.DeviceModels

class ReportMachineVersionObserver(
    private val activity: EboReportResultActivity
) : (DeviceWrapInfo?) -> Unit {

    /**
     * Detaches the observer added by the previous invoke; it is null when none is registered.
     */
    private var removeLastErrorObserver: (() -> Unit)? = null

    override fun invoke(wrap: DeviceWrapInfo?) {
        val machineVersion = wrap?.info?.machineVersion
        // This also runs for a null wrap, which passes a null version to getDeviceTypeId, so the
        // icon is reset on every call.
        val imgResType = DeviceModels.getDeviceTypeId(machineVersion)
        val binding = activity.viewBinding
        binding.deviceIv.setImageResource(DeviceModels.getDeviceIcon(imgResType))
        wrap?.let { w ->
            binding.superIv.visibility = if (w.info.isSuperOwner) View.VISIBLE else View.GONE
        }
        // Each call replaces the previous errorLive observer with one bound to this wrap. A null
        // wrap or status adds none.
        removeLastErrorObserver?.invoke()
        removeLastErrorObserver = null
        wrap?.status?.errorLive?.let { live ->
            val observer = FunctionObserver(18, ReportDeviceInfoBinder(activity, wrap))
            // The activity is the lifecycle owner, so LiveData also drops this observer when the
            // activity is destroyed.
            live.observe(activity, observer)
            // Capturing both live and observer lets the next invoke remove exactly this pair.
            removeLastErrorObserver = { live.removeObserver(observer) }
        }

    }


}
