package com.velrovo.ebocode.device.report

import android.view.View
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.device.about.FunctionObserver
import ebo.app.DeviceModels

class ReportMachineVersionObserver(
    private val activity: EboReportResultActivity
) : (DeviceWrapInfo?) -> Unit {

    override fun invoke(wrap: DeviceWrapInfo?) {
        val machineVersion = wrap?.info?.machineVersion
        // A null wrap still sets an icon, from a null machine version.
        val imgResType = DeviceModels.getDeviceTypeId(machineVersion)
        val binding = activity.viewBinding
        binding.deviceIv.setImageResource(DeviceModels.getDeviceIcon(imgResType))
        wrap?.let { w ->
            binding.superIv.visibility = if (w.info.isSuperOwner) View.VISIBLE else View.GONE
        }
        // Each call adds a new errorLive observer bound to this wrap. A null wrap or status adds
        // none.
        wrap?.status?.errorLive?.observe(activity, FunctionObserver(18, ReportDeviceInfoBinder(activity, wrap)))

    }


}
