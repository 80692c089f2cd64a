/*
 * Handles the reply to a bind-key request from the Wi-Fi setup screen. A reply whose code matches
 * the success value opens the QR code screen with the entered SSID and password, data.bind_key and
 * the isPe flag. Any other reply shows its error text as a message. A failed request shows a
 * check-network toast, and onFinished dismisses the activity's loading dialog.
 */
package com.velrovo.ebocode.acty.add.eboc

import android.content.Intent
import android.util.Log
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import org.xutils.common.Callback
import app.util2.JsonUtils
import app.util2.Logger2

/**
 * Holds the SSID and password only to forward them unchanged to the QR screen; the activity
 * supplies the log tag, loading dialog and launch intent.
 */
class BindKeyCallback(
    private val activity: SeAddSetWifiActivity,
    private val ssid: String,
    private val password: String
) : Callback.CommonCallback<String> {

    override fun onSuccess(result: String) {
        Logger2.log(4, activity.logTag, "getBindKey: $result")

        val jsonObject = JsonUtils.fromJson(JsonObject::class.java, result)
        val code = jsonObject["code"].asInt
        // Only this exact code counts as success; any other value takes the else branch, which
        // reads an "error" string from the same object.
        if (code == 193100) {
            //成功
            val bindKey = jsonObject.getAsJsonObject("data")["bind_key"].asString
            val intent = Intent(activity, SeAddQrCodeActivity::class.java)
            intent.putExtra("ssid", ssid)
            intent.putExtra("password", password)
            intent.putExtra("bindKey", bindKey)
            // The flag is passed through from the intent that opened the setup screen, defaulting
            // to false when it is absent.
            intent.putExtra("isPe", activity.intent.getBooleanExtra("isPe", false))
            activity.startActivityForResult(intent, 1)
        } else {
            val errorMsg = jsonObject["error"].asString
            ToastUtils.showMessage(errorMsg)
        }
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        Log.e(activity.logTag, "onError: ", ex)
        ToastUtils.showToast(R.string.txt_check_network_hint)
    }

    override fun onCancelled(cex: Callback.CancelledException) {}

    override fun onFinished() {
        activity.loadingDialog.dismiss()
    }
}
