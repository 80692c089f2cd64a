/*
 * Handles the server reply to a request for upload credentials and reports the outcome through an
 * Int callback. On success it parses the reply, stores the token, key pair, bucket and endpoint in
 * OssUploader's shared fields, and passes 0. A failure code, a reply that cannot be parsed, or a
 * missing field shows a toast and passes 1. A network error passes 2. Cancellation and completion
 * are ignored.
 */
package com.velrovo.ebocode.acty.personal

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import app.util2.JsonUtils
import org.xutils.common.Callback

class AliTokenCallback(callback: (Int) -> Unit) :
    Callback.CommonCallback<String> {
    private val callback: (Int) -> Unit = callback

    override fun onSuccess(result: String) {
        try {
            // The reply is parsed twice: once with org.json to read the integer code, and again
            // with Gson only on the success branch to walk the nested data object.
            val resultObj = org.json.JSONObject(result)
            val code = resultObj.getInt("code")
            when (code) {
                193100 -> {
                    val response = JsonUtils.fromJson(
                        JsonObject::class.java,
                        result
                    )
                    // data
                    val data = response.getAsJsonObject("data")
                    // If any of these five fields is missing or is not a primitive, the exception
                    // lands in the catch below, so the caller gets 1 and no OssUploader field
                    // after the failing one is assigned.
                    val securityToken = data.get("SecurityToken").asString
                    val accessKeyId = data.get("AccessKeyId").asString
                    val accessKeySecret = data.get("AccessKeySecret").asString
                    val bucket = data.get("bucket").asString
                    val endpoint = data.get("endpoint").asString
                    // The credentials are written to OssUploader before the callback runs, so code
                    // reacting to 0 can rely on them being in place.
                    OssUploader.accessKeyId = accessKeyId
                    OssUploader.securityToken = securityToken
                    OssUploader.accessKeySecret = accessKeySecret
                    OssUploader.bucket = bucket
                    OssUploader.endpoint = endpoint

                    callback.invoke(0)
                }

                193114 -> {
                    ToastUtils.showToast(R.string.txt_verification_code_expired)
                    callback.invoke(1)
                }

                193112 -> {
                    ToastUtils.showToast(R.string.txt_invalid_verification_code)
                    callback.invoke(1)
                }

                193107 -> {
                    ToastUtils.showToast(R.string.txt_max_verication_code_reached)
                    callback.invoke(1)
                }

                193115 -> {
                    ToastUtils.showToast(R.string.txt_operate_frequently)
                    callback.invoke(1)
                }

                else -> {
                    // Any code not listed above, including an unexpected success code, takes this
                    // generic failure path.
                    ToastUtils.showToast(R.string.txt_failed_to_send)
                    callback.invoke(1)
                }
            }
        } catch (e: Exception) {
            // This catches malformed JSON, a missing "code" and missing data fields alike, and all
            // of them report 1, the same as a rejected request.
            ToastUtils.showToast(R.string.txt_failed_to_send)
            callback.invoke(1)
            e.printStackTrace()
        }
    }

    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        ToastUtils.showToast(R.string.txt_check_network_hint)
        // 2 is kept apart from 1 so callers can tell a transport failure from a server-side
        // refusal.
        callback.invoke(2)
    }

    override fun onCancelled(cex: Callback.CancelledException) {
    }

    override fun onFinished() {
    }

}
