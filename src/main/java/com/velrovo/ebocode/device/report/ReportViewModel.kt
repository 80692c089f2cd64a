/*
 * Holds the state of the device report screen. loadCheckItems seeds the health list and sends the
 * report request on the IO dispatcher. uploadLog2Server asks the server for a signed log token. On
 * success it starts tokenReportJob; on any error it posts (-1, 0) to uploadStatus, which the
 * activity turns into text. The camera callback is registered only between onResume and onPause.
 * release clears the shared report LiveData.
 */
package com.velrovo.ebocode.device.report

import kotlinx.coroutines.Dispatchers

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.acty.add.DeviceMessageCallback
import com.velrovo.ebocode.bean.DeviceInfo
import com.velrovo.ebocode.camera.CameraChannel
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.xutils.common.Callback
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams
import app.util2.JsonFieldUtils
import app.util2.JsonUtils
import java.util.ArrayList
import java.util.TreeMap

class ReportViewModel(context: Application) : BaseViewModel(context) {

    val appContext: Application = context
    var deviceInfo: DeviceInfo? = null

    /** Same device under the names the about screen uses. */
    var info: DeviceInfo?
        get() = deviceInfo
        set(value) {
            deviceInfo = value
        }

    /** Starts the log upload (about screen "upload logs"). */
    fun uploadLog() = uploadLog2Server()

    /** Starts a self-check read (about screen "self check"). */
    fun startSelfCheck() = loadCheckItems()
    /**
     * The first value is a status code and the second a number shown with code 0. This class
     * itself only posts (-1, 0).
     */
    val uploadStatus = MutableLiveData<Pair<Int, Int>>()
    /**
     * Kept so that a newly received token cancels the upload started by an earlier token before a
     * new one begins.
     */
    var uploadJob: Job? = null
    val cameraCallback = DeviceMessageCallback(10, this)
    val healthItems: ArrayList<ReportItemInfo> = ArrayList()

    /**
     * This is the same object as uploadStatus, not a copy, so observers of either see every post.
     */
    val uploadStatusCopy: MutableLiveData<Pair<Int, Int>> = uploadStatus

    fun loadCheckItems() {
        // Clearing first keeps a repeated self check from stacking a second header row on the old
        // items.
        healthItems.clear()
        healthItems.add(
            ReportItemInfo(
                appContext.getString(R.string.txt_check_device_health_info),
                "",
                0,
                true
            )
        )
        // Launching in viewModelScope cancels the send when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) { SendDeviceReportTask(this@ReportViewModel).send() }
    }

    fun uploadLog2Server() {
        // Without a robot id the method returns at once; it sends no request and posts no status.
        val robotId = deviceInfo?.robotId ?: return
        val callback = object : Callback.CommonCallback<String> {
            override fun onCancelled(cex: Callback.CancelledException) {
            }

            override fun onError(error: Throwable, isOnCallback: Boolean) {
                uploadStatus.postValue(Pair(-1, 0))
            }

            override fun onFinished() {
            }

            override fun onSuccess(result: String) {
                val json = JsonUtils.fromJson(JsonObject::class.java, result)
                // Any response code other than this one counts as failure and posts (-1, 0).
                if (json.get("code").asInt == 194400) {
                    val data = JsonFieldUtils.toJsonObject(json["data"])
                    val token =
                        data?.get("upload_log_token")?.run { JsonFieldUtils.toStringValue(this) }

                    // A missing data object, a missing field and an empty string all end here as
                    // failure.
                    if (token.isNullOrEmpty()) {
                        uploadStatus.postValue(Pair(-1, 0))
                    } else {
                        uploadJob?.cancel()
                        uploadJob = viewModelScope.launch(
                            Dispatchers.IO,
                            block = { tokenReportJob(this@ReportViewModel, token) }
                        )
                    }
                } else {
                    uploadStatus.postValue(Pair(-1, 0))
                }
            }
        }

        // This path, not the full URL, is what the signature is computed over.
        val method = "/api/v1/robots/log_token/"
        val url: String = ServerApi.buildUrl("/api/v1/robots/", "log_token/")
        val params = RequestParams(url)
        val param = TreeMap<String, Any>()
        param["robot"] = robotId
        // The signature is computed before "sign" is added, so it covers only "robot". The TreeMap
        // keeps the keys sorted when they are signed and serialized.
        val sign = com.velrovo.ebocode.https.ApiSign.sign(param, HttpMethod.POST.toString(), method)
        param["sign"] = sign
        params.bodyContent = JsonUtils.toJson(param)
        params.setBodyContentType("application/json; charset=utf-8")
        ServerApi.post(params, callback)
    }

    override fun release() {
        // postValue lets this run off the main thread; the null reaches observers on the main
        // thread.
        ReportLiveDataHolder.reportLiveData.postValue(null)
    }

    fun formatYesNo(value: Float): String {
        // The comparison is exact: only 1.0f gives yes, so 0.999f or 2.0f give no.
        val isYes = value == 1.0f
        return if (isYes) {
            appContext.getString(R.string.txt_yes)
        } else {
            appContext.getString(R.string.txt_no)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        CameraChannel.removeListener(cameraCallback)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The matching remove in onPause keeps the callback registered only while the owner is
        // resumed.
        CameraChannel.addListener(cameraCallback)
    }
}
