/*
 * Shows firmware update progress for the current device. A looping fade runs on the update
 * background, and each device session's update state is passed to UpdateStateObserver. setupViews
 * casts getViewBinding() to the update binding, so it relies on inflateBinding having produced
 * that binding. A failure opens a hint dialog whose button hides the loading indicator.
 */
package com.velrovo.ebocode.device.about

import android.graphics.Color
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator

import androidx.core.view.WindowCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import com.velrovo.ebocode.databinding.ActivityDeviceUpdateBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.zenlero.ebo.intl.R

import core.app.common.data.device.model.DeviceSession
import core.app.common.ui.dialog.HintDialog
import core.app.common.manager.DeviceManager
import core.app.common.manager.observer.UpdateStateObserver
import core.app.common.util.LoadingHelper

import core.lib.base.view.click.ClickUtil

class DeviceUpdateAct : BaseDeviceActivity(){
    /**
     * Alpha goes from 0 to 1 in 1000 ms and then back, forever, so one full fade cycle takes 2000
     * ms.
     */
    @JvmField
    val pulseAnimation = AlphaAnimation(0f, 1f).apply {
        duration = 1000     // 动画时长 ms
        repeatCount = Animation.INFINITE  // 无限重复
        repeatMode = Animation.REVERSE   // 逆向播放，实现呼吸效果

        interpolator = DecelerateInterpolator() // 减速插值器
    }


    override fun inflateBinding(): ViewBinding {
        return ActivityDeviceUpdateBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        (getViewBinding() as ActivityDeviceUpdateBinding).backIv.setOnClickListener {
            // Taps that ClickUtil reports as fast clicks are dropped instead of finishing.
            if (ClickUtil.isFastClick()) {
                return@setOnClickListener
            }
            finish()
        }

        (getViewBinding() as ActivityDeviceUpdateBinding).updateBgIv.startAnimation(pulseAnimation)

        DeviceManager.currentDevice.observe(this, object : Observer<DeviceSession?> {
            override fun onChanged(value: DeviceSession?) {
                // Null sessions are skipped. Each new non-null session adds another observer, and
                // earlier ones stay registered for this activity's lifecycle.
                value?.let { it.updateManager.updateState.observe(this@DeviceUpdateAct, UpdateStateObserver(this)) }
            }
        })
    }

    override fun setupStatusBar() {
        val window = getWindow()
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // The status bar is transparent with dark icons, which suits the light background behind
        // it.
        window.statusBarColor = Color.TRANSPARENT

        insetsController?.isAppearanceLightStatusBars = true
    }

    object ErrorDialogListener: HintDialog.OnBtnClickListener {
        override fun onClick() {
            LoadingHelper.hide()
        }

    }
    fun showUpdateFailure(errorMsg: String) {
        val dialog = getHintDialog()
        dialog.setTitleText(getString(R.string.firmware_update_failure))
        // If contentTv is null, the message is not shown.
        dialog.contentTv?.text = errorMsg
        dialog.setBtnOnListener(ErrorDialogListener)
        dialog.show()
    }

    companion object {
        @JvmField
        val INITIAL_FLAG = 0
    }
}
