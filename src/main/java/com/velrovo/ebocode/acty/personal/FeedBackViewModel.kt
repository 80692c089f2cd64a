/*
 * Builds and posts a signed JSON feedback submission. File and video keys are joined into one
 * list. The fields go into a sorted map, which is signed with the method and path, and the
 * signature is added under "sign". The map is serialized as the request body. SendFeedbackCallback
 * turns the response into 0, 1 or 2 for the caller.
 */
package com.velrovo.ebocode.acty.personal

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.lib.base.BaseViewModel

import app.util2.JsonUtils
import app.util2.Logger2
import java.util.Arrays
import java.util.TreeMap
import org.xutils.common.Callback
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams

class FeedBackViewModel(application: Application) : BaseViewModel(application) {
    @JvmField val resultLiveData: MutableLiveData<Any> = MutableLiveData()


    companion object {
        @JvmStatic
        fun sendFeedback(
            category: Int,
            machineVersion: String?,
            content: String?,
            contact: String?,
            fileKeys: String,
            videoKeys: String,
            callback: (Int) -> Unit
        ) {
            val cb: Callback.CommonCallback<String> = SendFeedbackCallback(callback)
            // Merging the keys: "a,b" with "" gives "a,b"; "" with "v" gives "v"; "a" with "v"
            // gives "a,v".
            var urls = fileKeys.ifEmpty { videoKeys }
            if (fileKeys.isNotEmpty() && videoKeys.isNotEmpty()) {
                urls = "$fileKeys,$videoKeys"
            }
            var imgUrlsList = emptyList<String>()
            // Skipping the split when urls is empty gives an empty list rather than one holding a
            // single empty string.
            if (urls.isNotEmpty()) {
                // trailing empty parts are dropped, as String.split does
                val imgUrls = urls.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                imgUrlsList = Arrays.asList(*imgUrls)
            }
            Logger2.i("开始发布")
            val url = ServerApi.buildUrl(
                "/api/v1/feedbacks/", "feedback/"
            )

            val params = RequestParams(url)

            // 构建 JSON 对象
            val jsonMap = TreeMap<String, Any?>().apply {
                put("category", category)
                put("machine_version", machineVersion)
                put("content", content)
                put("contact", contact)
                put("img_file_keys", imgUrlsList)
                // 添加签名
                val signature = com.velrovo.ebocode.https.ApiSign.sign(
                    this, HttpMethod.POST.toString(), "/api/v1/feedbacks/feedback/"
                )
                // "sign" is added only after sign() has read the map, so the signature is never
                // part of its own input.
                put("sign", signature)
            }

            Logger2.f(Log.INFO, "签名url:", "/api/v1/feedbacks/feedback/")
            val json = JsonUtils.toJson(jsonMap)

            Logger2.f(Log.INFO, "上传参数", json)
            params.setBodyContent(json)

            // 设置请求头
            params.setBodyContentType("application/json; charset=utf-8")

            // The caller's result arrives asynchronously through cb, and sendFeedback itself
            // returns nothing.
            ServerApi.post(params, cb)
        }
    }



}
