/*
 * Given whether permission was granted, logs a photo analytics event, saves a frame from the live
 * video in the background, and plays a flash animation on shotsBg followed by a toast. The
 * analytics service is picked by region, as in the recording callback. The snapshot is skipped
 * unless deviceInfo, its camera and a VideoTextureView from activityRef all exist, but the flash
 * and toast still run. Nothing happens when permission is denied.
 */
package com.velrovo.ebocode.device.live

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.custom.view.SettingSkillIconAnimatorListener
import com.velrovo.ebocode.device.live.viewModel.savePhotoSnapshot
import com.velrovo.ebocode.camera.VideoTextureView
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.umeng.analytics.MobclickAgent
import app.util2.CountryUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.DelayUtils
import java.util.Locale

internal class TakePhotoCallback(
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
                MobclickAgent.onEvent(activity, "action_taking_photo")
            } else {
                FirebaseAnalytics.getInstance(activity).logEvent("action_taking_photo", null)
            }

            // Capture a frame from the live video view when a camera is attached
            val viewModel = activity.liveViewModel
            val deviceInfo = viewModel.deviceInfo
            if (deviceInfo != null) {
                val camera = deviceInfo.camera
                if (camera != null) {
                    // A null activityRef, a null result from get() or a target that is not a
                    // VideoTextureView skips the snapshot.
                    val videoView = viewModel.activityRef?.get() as? VideoTextureView
                    if (videoView != null) {
                        // savePhotoSnapshot runs on Dispatchers.IO in viewModelScope, so it stops
                        // if the view model is cleared.
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = { savePhotoSnapshot(videoView, viewModel, camera, PhotoSavedCallback) },
                        )
                    }
                }
            }

            val imageView = activity.mViewBinding.shotsBg
            // The view is made visible first so that the flash can be seen before the alpha
            // animation fades it out.
            imageView.setVisibility(View.VISIBLE)
            // All three animators share the 500 ms set below: both scales dip to 0.93 and return
            // to 1.0, while alpha goes from 1.0 to 0.8 to 0.
            val scaleHeight = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 0.93f, 1.0f)
            val scaleWidth = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 0.93f, 1.0f)
            val alpha = ObjectAnimator.ofFloat(imageView, "alpha", 1.0f, 0.8f, 0.0f)
            val listOf = listOf(scaleHeight, scaleWidth, alpha)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(listOf)
            animatorSet.setDuration(500L)
            // The listener is handed the same image view for both of its arguments.
            animatorSet.addListener(SettingSkillIconAnimatorListener(imageView, imageView))
            animatorSet.start()
            ToastUtils.showToast(R.string.txt_user_guide_shoot)
        }
    }
}
