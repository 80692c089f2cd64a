/*
 * Handles one page of the full-screen list's video reply. A reply with the success code updates
 * the view model's douyin list, has-more flag and next page. The caller gets 1 when the reply
 * cannot be parsed or carries another code. It gets 2 on a network error, after a toast, and 0
 * from onFinished.
 */
package com.velrovo.ebocode.acty.settings

import app.util2.JsonUtils
import app.util2.Logger2
import com.velrovo.ebocode.bean.VideoListBean
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import org.xutils.common.Callback

class VideoListDouYinCallback(
    val pageNo: Int,
    val viewModel: VideoListViewModel,
    val callback: (Int) -> Unit
) :
    Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        Logger2.i("onSuccess>>>>>>>>>>>>>>>>>>>sendPhoneCode:$result")
        try {
            val bean = JsonUtils.fromJson(VideoListBean::class.java, result)
            // 294825 is the code the server answers with on success
            if (bean.code == 294825) {
                // The has-more flag turns false only on an exact match: with page_total 3, page 3
                // posts false and pages 1 and 2 post true.
                if (pageNo == bean.page_total) {
                    viewModel.douyinHasMoreLiveData.postValue(false)
                } else {
                    viewModel.douyinHasMoreLiveData.postValue(true)
                }
                // Asking for page 1 again starts the list over, while any later page appends to
                // the items already held.
                if (pageNo == 1) {
                    viewModel.douyinVideoList.clear()
                }
                viewModel.douyinVideoList.addAll(bean.data)
                // The next page to ask for is posted, for example 2 after page 1 loads.
                viewModel.douyinPageLiveData.postValue(pageNo + 1)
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

    /**
     * A cancelled request reports nothing here.
     */
    override fun onCancelled(cex: Callback.CancelledException) {}
    override fun onFinished() {
        callback.invoke(0)
    }
}
