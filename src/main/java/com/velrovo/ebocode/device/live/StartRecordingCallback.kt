/*
 * Given whether permission was granted, logs a recording analytics event, then either takes the
 * pending-stop camera path or starts recording, and shows a toast. The region from
 * DelayUtils.getRegion decides whether Umeng or Firebase receives the event. Nothing happens when
 * permission is denied.
 */
package com.velrovo.ebocode.device.live

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.device.live.viewModel.recordingStarter
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.umeng.analytics.MobclickAgent
import app.util2.CountryUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.DelayUtils
import java.util.Locale

internal class StartRecordingCallback(
    private val activity: DeviceLiveActivity,
) : (Boolean) -> Unit {
    override fun invoke(permissionGranted: Boolean) {
        if (permissionGranted) {
            val screenshotPath = DelayUtils.getRegion(activity)
            // A null or empty region falls back to the default country from CountryUtils.
            val regionCode = if (TextUtils.isEmpty(screenshotPath)) {
                CountryUtils.getDefaultCountry()
            } else {
                screenshotPath
            }
            // Report to Umeng in China, to Firebase elsewhere
            if (regionCode.uppercase(Locale.ROOT) == "CN") {
                MobclickAgent.onEvent(activity, "action_vcr")
            } else {
                FirebaseAnalytics.getInstance(activity).logEvent("action_vcr", null)
            }

            val viewModel = activity.liveViewModel
            // With isPendingStop set, withCamera runs with a callback that ignores the path.
            // Otherwise recordingStarter is launched on Dispatchers.IO in viewModelScope, so it is
            // cancelled along with the view model.
            if (viewModel.isPendingStop) {
                viewModel.withCamera(NoOpFilePathCallback)
            } else {
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = { viewModel.recordingStarter() },
                )
            }
            ToastUtils.showToast(R.string.txt_start_recording_video)
        }
    }
}
