package com.velrovo.ebocode.acty.news

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.util2.JsonUtils
import app.util2.Logger2
import com.velrovo.ebocode.acty.main.ClearLiveDataTask
import com.velrovo.ebocode.bean.NewsListBean
import com.velrovo.ebocode.bean.NewsListMainBean
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import org.xutils.common.Callback
import org.xutils.http.RequestParams

/**
 * Holds the notice screens' state: the main notice list, the paged message list in messages, and
 * the unread count.
 */
class NewsModel(val app: Application) : AndroidViewModel(app) {
    val notifyMainLiveData = MutableLiveData<List<NewsListMainBean.DataDTO>?>()
    val messageListLiveData = MutableLiveData<ArrayList<NewsListBean.DataDTO.ResultsDTO>?>()
    /**
     * Each page is appended here and this same instance is posted, so observers get every page
     * loaded so far, not just the latest one.
     */
    val messages = arrayListOf<NewsListBean.DataDTO.ResultsDTO>()
    @JvmField val unreadCountLiveData = MutableLiveData(0)

    /** 当前正在进行的分页请求，方便 cancel */
    var pendingRequest: org.xutils.common.Callback.Cancelable? = null

    /** 下一页的完整 URL */
    var nextPage: String? = null

    /** 是否正在加载更多，防止重复触发分页 */
    var isLoadingMore = false

    fun loadNotifyMainList() {
        val url = ServerApi.buildUrl("/api/v1/pushs/", "notice/")
        val params = RequestParams(url)

        val callback = object : Callback.CommonCallback<String> {
            override fun onSuccess(result: String) {
                val rsp = JsonUtils.fromJson(NewsListMainBean::class.java, result)
                // Only code 195600 counts as success. Any other code shows the server-error toast.
                // Empty or missing data posts null.
                if (rsp.code == 195600) {
                    if (rsp.data.isNullOrEmpty()) {
                        notifyMainLiveData.postValue(null)
                    } else {
                        notifyMainLiveData.postValue(rsp.data)
                    }
                } else {
                    ToastUtils.showToast(R.string.txt_server_error)
                }
            }

            override fun onCancelled(cex: Callback.CancelledException?) {
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                Logger2.log(
                    Log.INFO,
                    "NewsModel",
                    "onError",
                    ex
                )
                ToastUtils.showToast(R.string.txt_check_network_hint)
            }

            override fun onFinished() {
            }

        }
        ServerApi.get(
            params,
            callback
        )
    }

    /**
     * 加载某个类型的消息列表（第一页，每页 10 条）
     * 对应接口：/api/v1/pushs/notice/
     */
    fun loadMessageList(type: String) {
        // 取消上一条分页请求
        pendingRequest?.cancel()

        val callback = object : Callback.CommonCallback<String> {
            override fun onSuccess(result: String) {
                // Cleared before parsing, so a reloaded first page never mixes with pages from an
                // earlier type.
                messages.clear()
                val rsp = JsonUtils.fromJson(NewsListBean::class.java, result)
                // The next-page URL from this response drives loadNextPage. A null or empty value
                // stops further paging.
                nextPage = rsp.data.next
                if (rsp.code == 195600) {
                    if (rsp.data.results.isNullOrEmpty()) {
                        messageListLiveData.postValue(null)
                    } else {
                        messages.addAll(rsp.data.results)
                        messageListLiveData.postValue(messages)
                    }
                } else {
                    ToastUtils.showToast(R.string.txt_server_error)
                }
            }

            override fun onCancelled(cex: Callback.CancelledException) {
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                Logger2.log(
                    Log.INFO,
                    "onError: $ex",
                    ex
                )
                ToastUtils.showToast(R.string.txt_check_network_hint)
            }

            override fun onFinished() {
            }
        }

        val url = ServerApi.buildUrl("/api/v1/pushs/", "notice/")
        // First page only, with 10 items on page 1. Later pages use the full URL kept in nextPage.
        val params = RequestParams(url).apply {
            addQueryStringParameter("type", type)
            addQueryStringParameter("page_size", 10)
            addQueryStringParameter("page_num", 1)
        }

        ServerApi.get(
            params,
            callback
        )
    }

    /**
     * 加载下一页消息列表，追加到 [messages] 末尾
     */
    fun loadNextPage() {
        // Skips the call when there is no further page or a page request is already in flight.
        if (nextPage.isNullOrEmpty()) return
        if (isLoadingMore) return
        isLoadingMore = true

        val callback = object : Callback.CommonCallback<String> {
            override fun onSuccess(result: String) {
                val rsp = JsonUtils.fromJson(NewsListBean::class.java, result)
                nextPage = rsp.data.next
                if (rsp.code == 195600) {
                    if (rsp.data.results.isNullOrEmpty()) {
                        messageListLiveData.postValue(null)
                    } else {
                        messages.addAll(rsp.data.results)
                        messageListLiveData.postValue(messages)
                    }
                } else {
                    ToastUtils.showToast(R.string.txt_server_error)
                }
            }

            override fun onCancelled(cex: Callback.CancelledException) {
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                Log.e("NewsModel", "onError:", ex)
                ToastUtils.showToast(R.string.txt_check_network_hint)
            }

            override fun onFinished() {
                // Reset in onFinished rather than onSuccess, so an error or cancel does not block
                // later paging.
                isLoadingMore = false
            }
        }

        // Kept so loadMessageList can cancel this page request. The !! cannot fail because the
        // empty check above returned early.
        pendingRequest = ServerApi.get(RequestParams(nextPage!!), callback)
    }

    /** 获取未读消息数量 */
    fun fetchUnreadCount() {
        val callback = GetUnreadCountCallback(ClearLiveDataTask(this, 1))
        val url = ServerApi.buildUrl("/api/v1/pushs/", "message_history/unread_count/")
        ServerApi.get(RequestParams(url), callback)
    }
}
