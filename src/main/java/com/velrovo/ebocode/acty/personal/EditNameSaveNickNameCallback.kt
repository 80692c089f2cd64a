/*
 * Handles the server's reply to a nickname change made from EditNameAct. On code 193100 it stores
 * the new nickname in the cached current user, posts it again and closes the screen. Codes 193106
 * and 193122 show a name-taken toast; other codes and network errors show error toasts.
 */
package com.velrovo.ebocode.acty.personal

import android.util.Log
import com.velrovo.ebocode.login.LoginHelper
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import app.util2.Logger2
import org.json.JSONException
import org.json.JSONObject
import org.xutils.common.Callback

class EditNameSaveNickNameCallback(val activity: EditNameAct, val nickName: String) :
    Callback.CommonCallback<String> {
    @Throws(JSONException::class)
    override fun onSuccess(result: String) {
        Logger2.log(Log.INFO, activity.tag, "onSuccess>>>>>>>>>>>>>>>>>>>changeUserInfo:$result")
        val jObj = JSONObject(result)
        val code: Int = jObj.get("code") as Int
        when (code) {
            193100 -> {
                //修改成功
                LoginHelper.currentUser.value?.apply {
                    this.nickname = nickName
                    LoginHelper.currentUser.postValue(this)
                }
                activity.finish()
            }
            // The screen stays open here, so a different name can be entered and saved.
            193106,193122 -> {
                //昵称重复
                ToastUtils.showToast(R.string.txt_nick_name_is_exist)
            }
            else -> {
                // Any other code, even in a reply that arrived normally, is reported as a server
                // error and leaves the screen open.
                ToastUtils.showToast(R.string.txt_server_error)
            }
        }
    }

    override fun onFinished() {
        // Runs once the request ends, so the loading dialog closes after both success and error.
        activity.loadingDialog.dismiss()
    }

    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        // Network failures only show a hint toast. The cached user is left unchanged.
        ToastUtils.showToast(R.string.txt_check_network_hint)
    }

    override fun onCancelled(cex: Callback.CancelledException) = Unit
}
