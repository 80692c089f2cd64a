/*
 * Reacts to a posted ad by building a PosterAdDialog, routing its taps to AdPosterButtonListener
 * and starting the poster image load, while a null ad is ignored. The dialog is given a countdown
 * of 6 and the activity's lifecycle scope, and its close, countdown and action views start hidden.
 */
package com.velrovo.ebocode.acty.main

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velrovo.ebocode.dialog.ad.AdPosterCacheCallback
import com.velrovo.ebocode.dialog.ad.PosterAdDialog
import ebo.app.AdPosterInfo

/**
 * 收到广告信息后创建 PosterAdDialog 并加载海报图片。
 */
class AdPosterShowObserver(
    private val activity: MainActivityKt,
) : (AdPosterInfo?) -> Unit {

    override fun invoke(adInfo: AdPosterInfo?) {
        if (adInfo == null) return
        // Once the live data is cleared, a later delivery of its current value, such as to a new
        // observer, is null and ignored here.
        activity.posterViewModel.popAdLiveData.value = null
        val dialog = PosterAdDialog(activity)
        dialog.clickListener = AdPosterButtonListener(adInfo, activity)

        val lifecycleScope = activity.lifecycleScope
        // Without a picture URL the dialog is built but never loaded, and the ad is already
        // cleared.
        val picUrl = adInfo.pic_url ?: return
        dialog.countdown = 6
        dialog.scope = lifecycleScope
        dialog.getBinding().autoCloseTv.text = "${dialog.countdown}s"
        dialog.getBinding().cancelIv.visibility = View.GONE
        dialog.getBinding().autoCloseTv.visibility = View.GONE
        dialog.getBinding().actionTv.visibility = View.GONE
        // The poster is loaded straight from the network (no disk or memory cache) and shown by
        // AdPosterCacheCallback once it is in.
        Glide.with(dialog.getBinding().posterIv)
            .load(picUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(AdPosterCacheCallback(coroutineScope = lifecycleScope, posterAdDialog = dialog))
    }
}
