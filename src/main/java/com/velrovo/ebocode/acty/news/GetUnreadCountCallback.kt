package com.velrovo.ebocode.acty.news

import android.util.Log
import com.velrovo.ebocode.acty.main.ClearLiveDataTask
import com.velrovo.ebocode.acty.main.MeViewModel
import com.google.gson.JsonObject
import org.xutils.common.Callback
import app.task.RequestCallback
import app.util2.JsonUtils

/**
 * Sends the unread count to whichever view model the task carries.
 */
class GetUnreadCountCallback(
    task: ClearLiveDataTask
) : Callback.CommonCallback<String> {

    /**
     * It is stored as a RequestCallback for fail(), but onSuccess casts it back to
     * ClearLiveDataTask, so the task must stay that type.
     */
    private val countCallback: RequestCallback = task

    override fun onSuccess(result: String) {
        Log.e("MessageHelper","onSuccess: $result")
        val result1 = JsonUtils.fromJson(JsonObject::class.java, result) as JsonObject
        val code = result1.get("code").asInt
        when(code){
            195600 -> {
                val data = result1.getAsJsonObject("data")
                val unread_count = data.get("unread_count").asInt
                val liveDataTask = countCallback as ClearLiveDataTask
                // Type 0 requires the model to be a MeViewModel, and any other type a NewsModel. A
                // mismatch throws ClassCastException.
                when(liveDataTask.type){
                    0 -> {
                        val viewModel = liveDataTask.model
                        viewModel as MeViewModel
                        // postValue lets the update come from a non-main thread.
                        viewModel.pageIndex.postValue(unread_count)
                    }
                    else -> {
                        val viewModel = liveDataTask.model
                        viewModel as NewsModel
                        viewModel.unreadCountLiveData.postValue(unread_count)
                    }
                }
            }
            else -> countCallback.fail()
        }
    }

    /**
     * Errors report fail() without logging, and cancellation reports nothing.
     */
    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        countCallback.fail()
    }

    override fun onCancelled(cex: Callback.CancelledException) {
    }

    override fun onFinished() {
    }
}
