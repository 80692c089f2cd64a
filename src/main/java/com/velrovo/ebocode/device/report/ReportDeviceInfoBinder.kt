/*
 * Fills the result screen's device fields from a DeviceSystemInfo and takes the FSN code from the
 * wrap given at construction. It then starts CheckReportLayoutTask on the IO dispatcher in the
 * activity's lifecycle scope.
 */
package com.velrovo.ebocode.device.report

import androidx.lifecycle.lifecycleScope
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.device.DeviceSystemInfo
import com.zenlero.ebo.intl.R
import coroutine.CoroutineLauncher
import ebo.app.DeviceModels
import kotlinx.coroutines.Dispatchers

class ReportDeviceInfoBinder(private val activity: EboReportResultActivity, val wrap: DeviceWrapInfo) : (DeviceSystemInfo?) -> Unit {

    override fun invoke(deviceSystemInfo: DeviceSystemInfo?) {
        // A null info leaves the views untouched and starts no layout check.
        deviceSystemInfo ?: return
        val binding = activity.viewBinding
        binding.modelTv.text = DeviceModels.getAliasName(deviceSystemInfo.machineModel)
        binding.snTv.text = deviceSystemInfo.machineSn
        val fcnCode = wrap.info.machineFsnCode
        // A null or empty FSN code shows the txt_none string instead of a blank field.
        if (fcnCode == null || fcnCode.isEmpty()) {
            binding.fsnTv.text = activity.getText(R.string.txt_none)
        } else {
            binding.fsnTv.text = wrap.info.machineFsnCode
        }
        binding.mcuTv.text = deviceSystemInfo.versionMcu
        binding.ipcTv.text = deviceSystemInfo.versionIpc
        // The check starts after the fields are filled, so the layout it measures holds the new
        // text; the lifecycle scope cancels it with the activity.
        CoroutineLauncher.launch(activity.lifecycleScope, Dispatchers.IO) {
            CheckReportLayoutTask(activity).check()
        }


    }
}
