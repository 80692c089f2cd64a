/*
 * Turns the server's reply to an activation e-mail request into a toast. The JSON "code" field
 * picks one of four messages, and any other code shows nothing. A network error shows the
 * check-network hint, while cancel and finish do nothing.
 */
package com.velrovo.ebocode.acty.add

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import org.json.JSONException
import org.json.JSONObject
import org.xutils.common.Callback

class ActiveEmailCallback : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        try {
            val jsonObject = JSONObject(result)
            // getInt throws JSONException if "code" is missing or not a number, and the catch
            // below only prints it, so no toast appears.
            val code = jsonObject.getInt("code")
            when (code) {
                193100 -> {
                    ToastUtils.showToast(R.string.txt_email_has_been_resent)
                }

                193109 -> {
                    ToastUtils.showToast(R.string.txt_account_not_activated)
                }

                193115 -> {
                    ToastUtils.showToast(R.string.txt_operate_frequently)
                }

                193119 -> {
                    ToastUtils.showToast(R.string.txt_account_activated)
                }
                else -> Unit
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        ToastUtils.showToast(R.string.txt_check_network_hint)
    }

    override fun onCancelled(cex: Callback.CancelledException) {

    }

    override fun onFinished() {

    }
}
