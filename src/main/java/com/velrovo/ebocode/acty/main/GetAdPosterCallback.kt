/*
 * Handles the reply to PosterViewModel.getAdPosterDialog; only code 193100 is acted on. The
 * open_ad entry is checked against the ad cached in MMKV under ad_poster_key, and Glide downloads
 * its image into the external adPoster directory through AdPosterFileTarget. The pop_up_ad entry
 * is posted to popAdLiveData. Either entry may be absent.
 */
package com.velrovo.ebocode.acty.main

import common.MmkvStore
import com.bumptech.glide.Glide
import com.velrovo.ebocode.https.ApiCallBackAdapter
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import coroutine.CoroutineLauncher
import ebo.app.AdPosterInfo
import app.util2.JsonFieldUtils
import app.util2.JsonUtils
import app.util2.Logger2
import java.io.File

class GetAdPosterCallback(val viewModel: PosterViewModel) : ApiCallBackAdapter<String>() {
    override fun onSuccess(result: String) {
        Logger2.log(3, "PosterViewModel", "getActivityLast onSuccess:" + result)
        val oo = JsonUtils.fromJson(JsonObject::class.java, result)
        // asInt is called directly, so the reply must contain "code"; a missing or non-object data
        // field skips both ads.
        if (oo.get("code").asInt == 193100) {
            JsonFieldUtils.toJsonObjectOrNull(oo.get("data"))?.also {
                val openAd = JsonFieldUtils.toJsonObjectOrNull(it.get("open_ad"))
                Logger2.log(3, "PosterViewModel", "openAd:" + openAd)
                openAd?.also {
                    val openInfo: AdPosterInfo = JsonUtils.getGson().fromJson(it, AdPosterInfo::class.java)
                    // 与缓存的上一条开屏广告比对：同一广告沿用其 count，否则删除旧图片文件；然后预下载新图片
                    val context = viewModel.application.applicationContext
                    val mmkv = MmkvStore.mmkv
                    // Uses the default MMKV instance when MmkvStore.mmkv is null.
                    val old = (mmkv ?: MMKV.defaultMMKV()).decodeString("ad_poster_key")
                    if (old != null && old.isNotEmpty()) {
                        val oldInfo = JsonUtils.fromJson(AdPosterInfo::class.java, old)
                        if (oldInfo.id == openInfo.id) {
                            openInfo.count = oldInfo.count
                        } else {
                            val path = oldInfo.filePath
                            if (path != null) {
                                File(path).delete()
                            }
                        }
                    }
                    // getExternalFilesDir can return null; then nothing is downloaded, although an
                    // old image may already have been deleted above.
                    val roots = context.getExternalFilesDir("adPoster")
                    if (roots != null) {
                        // The name depends only on the id, so id 12 maps to
                        // poster_file_prefix_12.png and a repeated ad reuses the same file name.
                        val cacheFile = File(
                            roots,
                            "poster_file_prefix_" + openInfo.id + ".png"
                        )
                        Logger2.log(
                            3,
                            "AdPosterHelper",
                            "pic_ul:" + openInfo.pic_url
                        )
                        // The download is asynchronous; this method writes nothing to
                        // ad_poster_key, so the new info reaches storage only through
                        // AdPosterFileTarget.
                        Glide.with(context).asFile()
                            .load(openInfo.pic_url)
                            .into(
                                AdPosterFileTarget(
                                    cacheFile,
                                    openInfo
                                )
                            )
                    }
                    Logger2.log(3, "PosterViewModel", "openInfo:" + openInfo)
                }
                val popAd = JsonFieldUtils.toJsonObjectOrNull(it.get("pop_up_ad"))
                Logger2.log(3, "PosterViewModel", "popAd:" + popAd)
                popAd?.also {
                    val popInfo = JsonUtils.getGson().fromJson(it, AdPosterInfo::class.java)
                    Logger2.log(3, "PosterViewModel", "popInfo:" + popInfo)
                    // postValue may be called off the main thread; observers get the value later
                    // on the main thread.
                    viewModel.popAdLiveData.postValue(popInfo)
                }
            }
        }
    }
}
