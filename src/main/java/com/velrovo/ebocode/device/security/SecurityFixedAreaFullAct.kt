/*
 * Full-screen editor for the fixed area, started for a result by SecurityFixedAreaAct. The top bar
 * switches between two scene layouts with a ChangeBounds transition. Entering a scene replaces the
 * bar's child views, so each show method looks up the back, clear, save and switch views again and
 * binds their clicks afresh. Clear and save finish with RESULT_OK and the drawn rect under
 * EXTRA_RECT_AREA_KEY. Back finishes without setting a result.
 */
package com.velrovo.ebocode.device.security

import android.content.Intent
import android.graphics.RectF
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.WindowInsetsCompat
import androidx.transition.ChangeBounds
import androidx.transition.Scene
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.databinding.ActivitySecurityFixedAreaFullBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.zenlero.ebo.intl.R

class SecurityFixedAreaFullAct : BaseDeviceActivity<ActivitySecurityFixedAreaFullBinding>() {

  /**
   * Stays null when the caller sent no rect, which it does when it has no deviceInfo.
   */
  var rectArea: RectF? = null

  /** Rect to redraw over (the passed rect, or the whole view). */
  val baseRect: RectF
    get() = rectArea ?: RectF(0f, 0f, 1f, 1f)

  override fun setupBeforeLayout() {
    super.setupBeforeLayout()
    hideSystemBars(WindowInsetsCompat.Type.navigationBars())
  }

  override fun createViewBinding() = ActivitySecurityFixedAreaFullBinding.inflate(layoutInflater)

  override fun initViews() {
    rectArea = intent.getParcelableExtra<RectF>(EXTRA_RECT_AREA_KEY)

    // With a robot, the video's rect on screen bounds the area and the incoming rect is drawn in it.
    DeviceSettingsHelper.deviceInfoLiveData.observe(this) { FixedAreaRectObserver(this)(it) }

    showArrowScene()
  }

  private fun showArrowScene() {
    TransitionManager.go(leftScene, ChangeBounds())

    val topBar = viewBinding.topBarConstraintLayout
    // Each lookup throws a NullPointerException naming the missing id if the scene layout lacks
    // that view, so a broken layout fails at once.
    val back = ViewBindings.findChildViewById<AppCompatImageView>(topBar, R.id.arrowIv)
      ?: throw NullPointerException("Missing required view with ID: " + topBar.resources.getResourceName(R.id.arrowIv))
    val clear = ViewBindings.findChildViewById<AppCompatImageView>(topBar, R.id.cleanIv)
      ?: throw NullPointerException("Missing required view with ID: " + topBar.resources.getResourceName(R.id.cleanIv))
    val save = ViewBindings.findChildViewById<TextView>(topBar, R.id.saveTv)
      ?: throw NullPointerException("Missing required view with ID: " + topBar.resources.getResourceName(R.id.saveTv))
    val switch = ViewBindings.findChildViewById<AppCompatImageView>(topBar, R.id.zoomIv)
      ?: throw NullPointerException("Missing required view with ID: " + topBar.resources.getResourceName(R.id.zoomIv))

    back.singleClick {
      finish()
    }

    switch.singleClick {
      showMaxScene()
    }

    // Resets to the whole view before returning, so the caller's saveFixedArea treats the result
    // as cancelling the fixed area.
    clear.singleClick {
      viewBinding.drawRectView.setDrawRect(
        RectF(0.0f, 0.0f, 1.0f, 1.0f),
        viewBinding.drawRectView.limitRect,
      )
      setResult(RESULT_OK, Intent().putExtra(EXTRA_RECT_AREA_KEY, viewBinding.drawRectView.getDrawRect()))
      finish()
    }

    save.singleClick {
      setResult(RESULT_OK, Intent().putExtra(EXTRA_RECT_AREA_KEY, viewBinding.drawRectView.getDrawRect()))
      finish()
    }

  }

  private fun showMaxScene() {
    // Going to the right scene swaps in new views, so the listeners bound in showArrowScene no
    // longer apply and are set again here.
    TransitionManager.go(rightScene, ChangeBounds())

    val back = rightScene.sceneRoot.findViewById<AppCompatImageView>(R.id.arrowIv)
    val clear = rightScene.sceneRoot.findViewById<AppCompatImageView>(R.id.cleanIv)
    val save = rightScene.sceneRoot.findViewById<TextView>(R.id.saveTv)
    val switch = rightScene.sceneRoot.findViewById<AppCompatImageView>(R.id.zoomIv)

    back.singleClick {
      finish()
    }

    switch.singleClick {
      showArrowScene()
    }

    clear.singleClick {
      viewBinding.drawRectView.setDrawRect(
        RectF(0.0f, 0.0f, 1.0f, 1.0f),
        viewBinding.drawRectView.limitRect,
      )
      setResult(RESULT_OK, Intent().putExtra(EXTRA_RECT_AREA_KEY, viewBinding.drawRectView.getDrawRect()))
      finish()
    }

    save.singleClick {
      setResult(RESULT_OK, Intent().putExtra(EXTRA_RECT_AREA_KEY, viewBinding.drawRectView.getDrawRect()))
      finish()
    }

  }

  /**
   * Lazy because getSceneForLayout needs viewBinding, which only exists once the layout is
   * created. Each scene is built once and reused on every switch.
   */
  private val leftScene by lazy { showLeftScene() }
  private val rightScene by lazy { showRightScene() }

  private fun showLeftScene() = Scene.getSceneForLayout(
    viewBinding.topBarConstraintLayout,
    R.layout.activity_security_fixed_area_scene_top_left,
    this
  )

  private fun showRightScene() = Scene.getSceneForLayout(
    viewBinding.topBarConstraintLayout,
    R.layout.activity_security_fixed_area_scene_top_right,
    this
  )


  override fun isNeedsStatusBarPadding(): Boolean {
    return false
  }

  companion object {
    const val EXTRA_RECT_AREA_KEY = "rect_area_key"
  }


}
