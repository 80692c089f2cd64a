/*
 * Fetches feedback history a page at a time and exposes it as a plain list plus two LiveData
 * values. getFeedbackList sends a GET with page_num. On a response with code 194400 it sets
 * hasMore, replaces the list for page 1 or appends otherwise, then posts page + 1 as pageNumber.
 * The callback runs only on failure: 1 for a bad code or a parse exception, 2 for a network error.
 */
package com.velrovo.ebocode.acty.personal

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.velrovo.ebocode.bean.FeedBackBean
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseViewModel
import com.zenlero.lib.base.utils.ToastUtils

import app.util2.JsonUtils
import org.xutils.common.Callback
import org.xutils.http.RequestParams

class HistoryListViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Read directly by the activity's adapter; changed only after a successful response.
     */
    val feedbackList = ArrayList<FeedBackBean.DataDTO.ResultsDTO>()

    val pageNumber = MutableLiveData<Int>(1)
    val hasMore = MutableLiveData(true)

    fun getFeedbackList(page: Int, callback: (Int) -> Unit) {
        val callback1 = object : Callback.CommonCallback<String> {
            override fun onSuccess(result: String) {
                try {
                    val respObj = JsonUtils.fromJson(FeedBackBean::class.java, result)
                    // A null parse result also fails this check and reports code 1.
                    if (respObj?.code != 194400) {
                        callback.invoke(1)
                        return
                    } else {
                        // No next link means this was the last page.
                        hasMore.postValue(respObj.data.next != null)
                    }
                    if (page == 1) {
                        feedbackList.clear()
                    }
                    feedbackList.addAll(respObj.data.results)
                    // Example: applying page 2 posts 3, the page a further scroll will request.
                    pageNumber.postValue(page + 1)
                } catch (e: Exception) {
                    callback.invoke(1)
                    e.printStackTrace()
                }
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                ToastUtils.showToast(R.string.txt_check_network_hint)
                callback.invoke(2)

            }

            override fun onCancelled(cex: Callback.CancelledException) {

            }

            override fun onFinished() {
            }
        }

        val url = ServerApi.buildUrl("/api/v1/feedbacks/", "feedback/")
        RequestParams(url).apply {
            addParameter("page_num", page)
        }.let { params ->
            ServerApi.get(params, callback1)
        }
    }

}
