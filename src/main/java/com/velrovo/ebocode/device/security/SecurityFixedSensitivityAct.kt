package com.velrovo.ebocode.device.security

import androidx.activity.viewModels
import com.velrovo.ebocode.databinding.ActivitySecurityFixedSensitivityBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.security.viewModel.SecuritySensitivityViewModel

/**
 * Chooses a fixed-point detection sensitivity (0 to 2). The device value is read on reconnect
 * (SensitivityLoadHandler) and saved as twice the level (SecurityFixedSensitivityClickListener 1).
 */
class SecurityFixedSensitivityAct : BaseDeviceActivity<ActivitySecurityFixedSensitivityBinding>() {

  companion object {
    const val DEFAULT_SENSITIVITY = 0
    const val DEFAULT_VALUE = 0
  }

  @JvmField
  val viewModel: Lazy<SecuritySensitivityViewModel> = viewModels()

  /** Current choice; used until the device reports its value. */
  @JvmField
  var sensitivity = DEFAULT_SENSITIVITY

  override fun createViewBinding() = ActivitySecurityFixedSensitivityBinding.inflate(layoutInflater)

  override fun initViews() {
    viewModel.value.attach(this)
    viewBinding.backIv.setOnClickListener(SecurityFixedSensitivityClickListener(viewBinding.backIv, this, 0))
    viewBinding.saveIv.setOnClickListener(SecurityFixedSensitivityClickListener(viewBinding.saveIv, this, 1))
    // The items run in reverse: itemLayout1 is 2 and itemLayout3 is 0.
    viewBinding.itemLayout1.setOnClickListener(SecurityFixedSensitivityClickListener2(this, 0))
    viewBinding.itemLayout2.setOnClickListener(SecurityFixedSensitivityClickListener2(this, 1))
    viewBinding.itemLayout3.setOnClickListener(SecurityFixedSensitivityClickListener2(this, 2))
    setSensitivity(DEFAULT_SENSITIVITY)

    val loadHandler = SensitivityLoadHandler(this)
    DeviceSettingsHelper.deviceInfoLiveData.observe(this) { loadHandler(it) }
    // The device value is twice the level (FixedSensitivityResultHandler halves it).
    val resultHandler = FixedSensitivityResultHandler(this)
    viewModel.value.sensitivity.observe(this) { if (it != null) resultHandler(it) }
  }

  /** Shows the level read from the device. */
  fun updateSensitivityView(level: Int) {
    setSensitivity(level)
  }

  /**
   * A value outside 0 to 2 selects no item but is still stored and committed.
   */
  fun setSensitivity(sensitivity: Int) {
    this.sensitivity = sensitivity
    viewBinding.itemLayout1.isSelected = sensitivity == 2
    viewBinding.itemLayout2.isSelected = sensitivity == 1
    viewBinding.itemLayout3.isSelected = sensitivity == 0
  }
}
