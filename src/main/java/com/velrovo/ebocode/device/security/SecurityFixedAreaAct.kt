/*
 * Lets the user draw a fixed detection area over the robot's video and send it to the device
 * through the parameters view model. Save, clear and an OK return from the full-screen editor all
 * end in saveFixedArea. That method shows the loading dialog and passes the rect to
 * applyFixedRange. The stateLive observer then dismisses the dialog and picks the outcome.
 */
package com.velrovo.ebocode.device.security

import android.content.Intent
import android.graphics.RectF
import androidx.activity.viewModels
import com.velrovo.ebocode.bean.DeviceInfo
import com.velrovo.ebocode.databinding.ActivitySecurityFixedAreaBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.security.viewModel.ParametersSetViewModel
import com.zenlero.ebo.intl.R

class SecurityFixedAreaAct : BaseDeviceActivity<ActivitySecurityFixedAreaBinding>() {

  val parametersViewModel by viewModels<ParametersSetViewModel>()

  private val inviteDialog by lazy(FixedAreaInviteDialogFactory(this))

  var deviceInfo: DeviceInfo? = null


  override fun createViewBinding() = ActivitySecurityFixedAreaBinding.inflate(layoutInflater)

  override fun initViews() {
    parametersViewModel.attach(this)

    viewBinding.backIv.singleClick { finish() }

    viewBinding.saveTv.singleClick {
      saveFixedArea()
    }

    // The current rect goes to the editor only when deviceInfo is set; otherwise the editor opens
    // without one.
    viewBinding.zoomIv.singleClick {
      startActivityForResult(Intent(this@SecurityFixedAreaAct, SecurityFixedAreaFullAct::class.java).apply {
        if (deviceInfo != null) {
          putExtra(
            SecurityFixedAreaFullAct.EXTRA_RECT_AREA_KEY,
            viewBinding.drawRectView.getDrawRect(),
          )
        }
      }, REQUEST_FULL_KEY)
    }

    // With a device, clear resets to the whole view, which saveFixedArea sends as a cancel.
    // Without one it sets the centre half, 0.25 to 0.75, whose width of 0.5 is saved as a real
    // area.
    viewBinding.cleanIv.singleClick {
      if (deviceInfo != null) {
        viewBinding.drawRectView.setDrawRect(
          RectF(0.0f, 0.0f, 1.0f, 1.0f),
          viewBinding.drawRectView.limitRect,
        )
      } else {
        viewBinding.drawRectView.setDrawRect(
          RectF(
            0.25f,
            0.25f,
            0.75f,
            0.75f,
          ),
          viewBinding.drawRectView.limitRect,
        )
      }
      saveFixedArea()
    }

    DeviceSettingsHelper.deviceInfoLiveData.observe(this) { FixedAreaDeviceSelected(this)(it) }
    // The robot's stored area (percent) is drawn once its four corners arrive.
    parametersViewModel.valueLive.observe(this) { FixedAreaRectScaler(this)(RectF(it as RectF)) }

    // The video's rect on screen bounds the drawn area.
    viewBinding.videoTextureView.mRectLv.observe(this) { FixedAreaRectDrawer(this)(it) }

    // A non-Int value counts as -1. Below zero the screen stays open and asks the user to set the
    // area again. Zero resets the drawing and closes as cancelled, and above zero closes as a
    // success.
    parametersViewModel.stateLive.observe(this) { value ->
      val it = value as? Int ?: -1
      loadingDialog.dismiss()
      if (it < 0) {
        toast(R.string.please_set_again)
        return@observe
      }
      if (it == 0) {
        viewBinding.drawRectView.setDrawRect(
          RectF(0.0f, 0.0f, 1.0f, 1.0f),
          viewBinding.drawRectView.limitRect,
        )
        toast(R.string.has_cancel_fixed_area)
        finish()
        return@observe
      }
      toast(R.string.tip_success)
      finish()
    }

  }

  fun saveFixedArea() {
    val rectF = viewBinding.drawRectView.getDrawRect()

    // A rect with no width or no height is never sent; the invite dialog is shown instead.
    if (rectF.width() == 0f || rectF.height() == 0f) {
      inviteDialog.show()
      return
    }

    // A rect covering the whole view means the fixed area is cancelled
    val isCancel = rectF.width() == 1f && rectF.height() == 1f

    loadingDialog.show()

    val listener = FixedAreaResultSetter(this, isCancel)
    parametersViewModel.applyFixedRange(rectF, listener)

  }

  /**
   * A back press in the editor returns no data and no RESULT_OK, so nothing is redrawn or saved.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    if (requestCode == REQUEST_FULL_KEY) {
      if (deviceInfo != null) {
        val rectF = data?.getParcelableExtra<RectF>(SecurityFixedAreaFullAct.EXTRA_RECT_AREA_KEY)
        if (rectF != null) {
          viewBinding.drawRectView.setDrawRect(rectF, viewBinding.drawRectView.limitRect)
        }
      }
      if (resultCode == RESULT_OK) {
        saveFixedArea()
      }
    }

  }



  companion object {
    const val REQUEST_FULL_KEY = 101
  }


}
