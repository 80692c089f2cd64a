/*
 * Maps guide step codes to actions on the live activity.
 */
package com.velrovo.ebocode.device.live

import android.view.View

/**
 * 引导步骤回调
 *
 * 1. `-2` —— 调用 `showControlSettingDialog()`
 * 2. `-1` —— 显示 `guideStepView`
 * 3. `1`  —— 隐藏 `guideStepView`（INVISIBLE）
 */
class JoystickVisibilityHandler(private val activity: DeviceLiveActivity) : (Int) -> Unit {

    override fun invoke(event: Int) {
        // Any code other than -2, -1 and 1 is ignored; INVISIBLE keeps the step view's space in
        // the layout, unlike GONE.
        when (event) {
            -2 -> DeviceLiveActivity.showControlSettingDialog(activity)
            -1 -> activity.mViewBinding.guideStepView.setVisibility(View.VISIBLE)
            1  -> activity.mViewBinding.guideStepView.setVisibility(View.INVISIBLE)
        }
    }
}
