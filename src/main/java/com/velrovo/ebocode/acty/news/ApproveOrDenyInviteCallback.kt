package com.velrovo.ebocode.acty.news

import android.util.Log
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import app.task.RequestCallback
import org.xutils.common.Callback
import app.util2.JsonUtils

/**
 * Only code 194400 calls succeed(). The limit code and any other code call fail(), and the limit
 * code also shows a toast.
 */
class ApproveOrDenyInviteCallback(
    private val callback: RequestCallback?
) : Callback.CommonCallback<String> {

    override fun onSuccess(result: String) {
        Log.e("MessageHelper","onSuccess: $result")
        val result1 = JsonUtils.fromJson(JsonObject::class.java, result) as JsonObject
        val code = result1.get("code").asInt
        when(code){
            194400 -> {
                callback?.succeed()
            }
            //您取得分享机器人的次数已经达到限制，不能操作更多了
            21101655 -> {
                callback?.fail()
                ToastUtils.showToast(R.string.txt_robot_share_accept_or_approve_limit)
            }
            else -> {
                callback?.fail()
            }
        }
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        Log.e("MessageHelper","onError: ",ex)
        callback?.fail()
    }

    /**
     * A cancelled request reports neither success nor failure.
     */
    override fun onCancelled(cex: Callback.CancelledException) {

    }

    /**
     * finish() is called here rather than in each branch, so it runs once per request.
     */
    override fun onFinished() {
        callback?.finish()
    }

}
