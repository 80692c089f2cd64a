/*
 * Handles a pair of connection flags. Each non-null pair first posts null to the toggle live data,
 * and the two flags then act independently, so (true, true) does both actions.
 */
package com.velrovo.ebocode.acty.main

import android.view.View
import com.velrovo.ebocode.databinding.ActivityMainKtBinding
import ebo.app.PushTokenStore

/**
 * first 为 true 时刷新设备列表;second 为 true 时清除上次连接的设备并播放动画。
 */
class ConnectionStateObserver(
    private val activity: MainActivityKt,
) : (Pair<Boolean, Boolean>?) -> Unit {

    override fun invoke(tag: Pair<Boolean, Boolean>?) {
        if (tag == null) return

        // postValue hands the value to the main thread later instead of setting it right away.
        MainEvents.toggleLiveData.postValue(null)

        if (tag.first) {
            activity.meViewModel.loadDeviceList()
        }

        if (tag.second) {
            PushTokenStore.kv.remove("last_connected_device_key")
            val viewBinding = activity.getViewBinding() as ActivityMainKtBinding
            viewBinding.successLottieView.visibility = View.VISIBLE
            viewBinding.successLottieView.playAnimation()
        }
    }
}
