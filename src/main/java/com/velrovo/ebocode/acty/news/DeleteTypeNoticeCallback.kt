package com.velrovo.ebocode.acty.news

import android.util.Log
import app.util2.JsonUtils
import app.util2.Logger2
import com.velrovo.ebocode.bean.BaseResponseBean
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import org.xutils.common.Callback

/**
 * Handles the delete-notice-type request. On success the main list is reloaded from the server
 * rather than edited locally.
 */
class DeleteTypeNoticeCallback(
    private val model: NewsModel,
    private val dismissCallback: NewsMainDismissCallback
) : Callback.CommonCallback<String> {
    override fun onCancelled(cex: Callback.CancelledException?) {
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        Logger2.log( Log.INFO, "NewsModel", "onError", ex )
        ToastUtils.showMessage(model.app.getString(R.string.txt_check_network_hint))
    }

    /**
     * onFinished follows success, error and cancel, so the dismiss signal 1 is sent whatever the
     * outcome.
     */
    override fun onFinished() {
        dismissCallback.invoke(1)
    }

    override fun onSuccess(result: String?) {
        val rsp = JsonUtils.fromJson(BaseResponseBean::class.java, result)
        if (rsp.code == 195600) {
            model.loadNotifyMainList()
        } else {
            ToastUtils.showMessage(model.app.getString(R.string.txt_server_error))
        }
    }
}
