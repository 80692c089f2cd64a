package com.velrovo.ebocode.device.security

import androidx.activity.viewModels
import com.velrovo.ebocode.databinding.ActivitySecurityFixedSensitivityBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.security.viewModel.SecuritySensitivityViewModel

/**
 * Chooses a sensitivity level from 0 to 2 and commits it through the view model.
 */
class SecurityFixedSensitivityAct : BaseDeviceActivity<ActivitySecurityFixedSensitivityBinding>() {

  val viewModel by viewModels<SecuritySensitivityViewModel>()

  /**
   * Used until device info supplies a value.
   */
  private var sensitivity = DEFAULT_SENSITIVITY

  override fun createViewBinding() = ActivitySecurityFixedSensitivityBinding.inflate(layoutInflater)

  override fun initViews() {
    viewBinding.backIv.singleClick { finish() }

    viewBinding.saveIv.singleClick {
      viewModel.commitSensitivity(sensitivity)
    }

    // The items run in reverse: itemLayout1 is 2 and itemLayout3 is 0.
    viewBinding.itemLayout1.setOnClickListener {
      setSensitivity(2)
    }

    viewBinding.itemLayout2.setOnClickListener {
      setSensitivity(1)
    }

    viewBinding.itemLayout3.setOnClickListener {
      setSensitivity(0)
    }

    // Each emission overwrites the current choice. A missing device or setting falls back to 0.
    DeviceSettingsHelper.deviceInfoLiveData.observe(this) {
      setSensitivity(
        it?.deviceSetting?.sensitivity ?: DEFAULT_SENSITIVITY
      )
    }

    // Any emission closes the screen, whatever its value.
    viewModel.sensitivityLive.observe(this) {
      finish()
    }


  }

  /**
   * A value outside 0 to 2 selects no item but is still stored and committed.
   */
  private fun setSensitivity(sensitivity: Int){
    this.sensitivity = sensitivity
    viewBinding.itemLayout1.isSelected = sensitivity == 2
    viewBinding.itemLayout2.isSelected = sensitivity == 1
    viewBinding.itemLayout3.isSelected = sensitivity == 0
  }



  companion object {
    const val DEFAULT_SENSITIVITY = 0
  }


}
