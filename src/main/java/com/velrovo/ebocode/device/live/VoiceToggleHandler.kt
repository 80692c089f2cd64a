/*
 * Receives the talk-toggle result, which SpeakClickHandler sets as the view model's
 * onResultCallback. It then launches DismissAndRestoreCoroutine with the activity, button and
 * result on the main dispatcher.
 */
package com.velrovo.ebocode.device.live

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// ==========================================
// 对讲开关结果回调适配器
// ==========================================
class VoiceToggleHandler(
    private val activity: DeviceLiveActivity,
    private val view: View
) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        val scope = activity.lifecycleScope
        // lifecycleScope drops this work once the activity is destroyed.
        scope.launch(Dispatchers.Main, block = DismissAndRestoreCoroutine(
            activity = activity,
            view = view,
            result = isEnabled
        ))
    }
}
