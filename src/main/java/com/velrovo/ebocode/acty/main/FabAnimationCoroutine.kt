/*
 * Runs from a coroutine to reveal the add-device menu.
 */
package com.velrovo.ebocode.acty.main

import android.view.View
import com.velrovo.ebocode.databinding.ActivityMainKtBinding
import app.util2.Logger2
import kotlinx.coroutines.CoroutineScope

/**
 * 显示添加设备菜单：淡入菜单并将按钮旋转 45 度。
 */
class FabAnimationCoroutine(
    private val activity: MainActivityKt,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val viewBinding = activity.getViewBinding() as ActivityMainKtBinding
            // The menu must be visible before its alpha fades to 1, or the fade cannot be seen.
            viewBinding.addView.visibility = View.VISIBLE
            viewBinding.addView.animate().alpha(1.0f).setDuration(250L)
            // rotation() sets an absolute angle, so running this twice still leaves both buttons
            // at 45 degrees. Any error is logged and dropped.
            viewBinding.addDeviceIv.animate().rotation(45.0f).setDuration(250L)
            viewBinding.addDeviceIv2.animate().rotation(45.0f).setDuration(250L)
        } catch (e: Exception) {
            Logger2.i("添加设备 弹出页面出错")
        }
    }
}
