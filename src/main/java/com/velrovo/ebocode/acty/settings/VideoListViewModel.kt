/*
 * Holds two separate paged video lists, the main one and the douyin one. Each has its own items,
 * the next page to request and a has-more flag. Both load through ServerApi.listVideos with the
 * device's country name and a video kind. A reply with the success code on page 1 replaces that
 * list, later pages append, and the next page number is posted.
 */
package com.velrovo.ebocode.acty.settings

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.util2.CountryUtils
import app.util2.JsonUtils
import com.velrovo.ebocode.bean.VideoListBean
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseViewModel
import com.zenlero.lib.base.utils.ToastUtils
import org.xutils.common.Callback

class VideoListViewModel(private val app: Application) :
    BaseViewModel(app) {
    /**
     * Item lists are plain ArrayLists filled from the request callbacks. Views learn of changes
     * only through the page and has-more values and the result callback.
     */
    val videoList = arrayListOf<VideoListBean.DataDTO>()
    /**
     * This holds the next main page to request. It starts at 1 and becomes pageNo + 1 after each
     * good page.
     */
    val pageLiveData = MutableLiveData(1)
    /**
     * This stays false until a page arrives whose number differs from page_total.
     */
    val hasMoreLiveData = MutableLiveData(false)
    val douyinVideoList = arrayListOf<VideoListBean.DataDTO>()
    val douyinHasMoreLiveData = MutableLiveData(false)
    val douyinPageLiveData = MutableLiveData(1)
    fun getVideoDataList(
        pageNo : Int,
        video_kind: String,
        callback: (result: Int) -> Unit
    ) {
        // The callback receives 1 when the reply cannot be parsed or carries another code, 2 on a
        // network error after a toast, and 0 from onFinished.
        ServerApi.listVideos(
            pageNo,
            CountryUtils.getCountryName(app),
            video_kind,
            object : Callback.CommonCallback<String> {
                override fun onSuccess(result: String) {
                    try {
                        val bean = JsonUtils.fromJson(VideoListBean::class.java, result)
                        // 294825 is the code the server answers with on success
                        if (bean.code == 294825) {
                            // For example, with page_total 5, pages 1 to 4 post true and page 5
                            // posts false.
                            if(pageNo == bean.page_total){
                                hasMoreLiveData.postValue(false)
                            }else{
                                hasMoreLiveData.postValue(true)
                            }
                            // Asking for page 1 again starts the list over; any other page adds to
                            // it.
                            if(pageNo == 1){
                               videoList.clear()
                            }
                            videoList.addAll(bean.data)
                            // The next page is posted, so page 2 follows page 1.
                            pageLiveData.postValue(pageNo+1)
                        } else {
                           callback.invoke(1)
                        }
                    } catch (e: Exception) {
                        callback.invoke(1)
                        e.printStackTrace()
                    }
                }

                override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                    ToastUtils.showToast(R.string.txt_check_network_hint)
                    callback.invoke(2)
                }

                // A cancelled request sends no code from here.
                override fun onCancelled(cex: Callback.CancelledException) {}
                override fun onFinished() {
                    callback.invoke(0)
                }
            })
    }

    /**
     * Same request as getVideoDataList for the full-screen player's own list: the result goes to
     * douyinVideoList, douyinHasMoreLiveData and douyinPageLiveData.
     */
    fun getVideoDataListDouYin(videoKind: String, pageNo: Int, callback: (Int) -> Unit) {
        // Reply handling is delegated to VideoListDouYinCallback, which gets this page number so
        // it can compare it with page_total.
        ServerApi.listVideos(
            pageNo,
            CountryUtils.getCountryName(app),
            videoKind,
            VideoListDouYinCallback(pageNo, this, callback)
        )
    }
}
