package com.velrovo.ebocode.acty.main

import android.graphics.drawable.Drawable
import app.util2.JsonUtils
import app.util2.Logger2
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mmkv.MMKV
import common.MmkvStore
import ebo.app.AdPosterInfo
import java.io.File

/**
 * Glide target of the open-screen ad image downloaded by GetAdPosterCallback: copies the image to
 * cacheFile and caches the ad, with that file path, under "ad_poster_key" for the splash screen.
 */
class AdPosterFileTarget(
    private val cacheFile: File,
    private val info: AdPosterInfo,
) : CustomTarget<File>() {

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        try {
            resource.copyTo(cacheFile, overwrite = true)
            info.filePath = cacheFile.absolutePath
            (MmkvStore.mmkv ?: MMKV.defaultMMKV()).encode("ad_poster_key", JsonUtils.toJson(info))
            Logger2.log(3, "AdPosterHelper", "saved:" + info)
        } catch (e: Exception) {
            Logger2.log(6, "AdPosterHelper", "save failed: " + e.message)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
