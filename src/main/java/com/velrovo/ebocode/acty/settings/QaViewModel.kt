/*
 * Fetches question-and-answer data over HTTP with ServerApi and hands results to the activities
 * through LiveData. Both requests build their URL under "/api/v1/feedbacks/". Failures only show a
 * toast and leave the LiveData unchanged.
 */
package com.velrovo.ebocode.acty.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.velrovo.ebocode.bean.QuestionsListBean
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import org.json.JSONObject
import org.xutils.common.Callback
import org.xutils.http.RequestParams
import app.util2.JsonUtils
import app.util2.Logger2

class QaViewModel(app: Application) : AndroidViewModel(app) {
    val qaListLiveData = MutableLiveData<QuestionsListBean.DataDTO>()
    val qaHtmlLiveData = MutableLiveData<String?>()

    fun getQaListData() {
        val callback = object : Callback.CommonCallback<String> {
            override fun onSuccess(result: String) {
                // The whole body is parsed once to read "code"; only the value 194400 leads to
                // deserializing QuestionsListBean, and any other code shows a server-error toast.
                val code = JSONObject(result).get("code") as Int
                if (code == 194400) {
                    // 请求成功
                    val bean = JsonUtils.fromJson(QuestionsListBean::class.java, result)
                    // postValue delivers the data on the main thread, whichever thread runs this
                    // callback.
                    qaListLiveData.postValue(bean.data)
                } else {
                    ToastUtils.showToast(R.string.txt_server_error)
                }
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                ToastUtils.showToast(R.string.txt_check_network_hint)
            }

            override fun onCancelled(cex: Callback.CancelledException) {}

            override fun onFinished() {}
        }
        val path = "questions/"
        val url = ServerApi.buildUrl("/api/v1/feedbacks/", path)
        val params = RequestParams(url)
        ServerApi.get(params, callback)
    }

    fun getQaHtml(id: Int) {
        val callback = object : Callback.CommonCallback<String> {
            override fun onSuccess(result: String) {
                // The raw response body is posted as is, with no status code check.
                qaHtmlLiveData.postValue(result)
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                ToastUtils.showToast(R.string.txt_check_network_hint)
            }

            override fun onCancelled(cex: Callback.CancelledException) {}

            override fun onFinished() {}
        }
        // For example, id 7 gives the path "questions/7/".
        val path = "questions/$id/"
        val url = ServerApi.buildUrl("/api/v1/feedbacks/", path)
        Logger2.i("问答文件地址:", url)
        val params = RequestParams(url)
        ServerApi.get(params, callback)
    }
}
