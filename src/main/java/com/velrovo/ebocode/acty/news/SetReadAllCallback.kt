package com.velrovo.ebocode.acty.news

import android.util.Log
import app.util2.JsonUtils
import app.util2.Logger2
import com.velrovo.ebocode.bean.BaseResponseBean
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import org.xutils.common.Callback

/** 全部已读请求的回调，成功后刷新主列表和未读数量。 */
class SetReadAllCallback(
    private val model: NewsModel,
    private val dismissCallback: LoadingDismissAction
) : Callback.CommonCallback<String> {
    override fun onCancelled(cex: Callback.CancelledException?) {
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        Logger2.log( Log.INFO, "NewsModel", "onError", ex )
        ToastUtils.showMessage(model.app.getString(R.string.txt_check_network_hint))
    }

    /**
     * Sends 1 whatever the outcome. LoadingDismissAction acts only on that value.
     */
    override fun onFinished() {
        dismissCallback.invoke(1)
    }

    override fun onSuccess(result: String?) {
        val rsp = JsonUtils.fromJson(BaseResponseBean::class.java, result)
        // These are two separate requests, so the unread title changes only after fetchUnreadCount
        // returns.
        if (rsp.code == 195600) {
            model.loadNotifyMainList()
            model.fetchUnreadCount()
        } else {
            ToastUtils.showMessage(model.app.getString(R.string.txt_server_error))
        }
    }
}
