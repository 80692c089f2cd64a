/*
 * Handles the server's reply to a gender change made from EditGenderAct. On code 193100 it writes
 * the new gender into the cached current user, posts it again so observers refresh, and closes the
 * screen. Other codes and network errors only show a toast.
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

class EditGenderSaveNickNameCallback(val activity: EditGenderAct, val gender: Int) :
    Callback.CommonCallback<String> {
    @Throws(JSONException::class)
    override fun onSuccess(result: String) {
        Logger2.log(Log.INFO, activity.tag, "onSuccess>>>>>>>>>>>>>>>>>>>changeUserInfo:$result")
        val jObj = JSONObject(result)
        val code: Int = jObj.get("code") as Int
        if (code == 193100) {
            // The cached user is changed in place. If no user is cached, the screen still closes
            // without updating anything.
            LoginHelper.currentUser.value?.apply {
                this.gender = this@EditGenderSaveNickNameCallback.gender
                LoginHelper.currentUser.postValue(this)
            }
            activity.finish()
        } else {
            ToastUtils.showToast(R.string.txt_server_error)
        }
    }

    override fun onFinished() {
        // Runs once the request ends, so the loading dialog closes after both success and error.
        activity.loadingDialog.dismiss()
    }

    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        ToastUtils.showToast(R.string.txt_check_network_hint)
    }

    override fun onCancelled(cex: Callback.CancelledException) = Unit
}
