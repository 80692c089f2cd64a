/*
 * Fills AddTypeActivity's model list from the server's active model reply, and dismisses the
 * loading dialog when the request ends unless the activity is finishing. On code 194400, each
 * result with a non-empty machine_version becomes a DeviceModels entry, and the grid is refreshed.
 * On 193109, the activity's settings dialog offers to resend the activation e-mail, and
 * DialogActionHandler(1) handles its buttons. Network errors show the check-network toast.
 */
package com.velrovo.ebocode.acty.add

import android.text.TextUtils
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import ebo.app.DeviceModels
import org.xutils.common.Callback
import app.util2.JsonFieldUtils
import app.util2.JsonUtils

class GetDeviceTypeListCallback(private val activity: AddTypeActivity) :
    Callback.CommonCallback<String> {
    override fun onFinished() {
        if (!activity.isFinishing) {
            activity.loadingDialog.dismiss()
        }
    }

    override fun onCancelled(cex: Callback.CancelledException) {

    }

    override fun onError(e: Throwable?, b: Boolean) {
        ToastUtils.showToast(R.string.txt_check_network_hint)
    }

    override fun onSuccess(result: String) {
        if (!activity.isFinishing) {
            // The list is cleared on every reply, so a reply with 193109 or any other code leaves
            // it empty.
            activity.deviceTypes.clear()
            val jo = JsonUtils.fromJson(JsonObject::class.java, result)
            val code = jo["code"].asInt
            when (code) {
                194400 -> {
                    val dp = jo.getAsJsonObject("data").getAsJsonArray("results")
                    for (i in 0 until dp.count()) {
                        val item = dp[i].asJsonObject
                        val machineVersion = JsonFieldUtils.optString(item["machine_version"])
                        val modelMarketingName =
                            JsonFieldUtils.optString(item["model_marketing_name"])
                        // Results without machine_version are skipped, so the grid can have fewer
                        // cells than the reply has results.
                        if (!TextUtils.isEmpty(machineVersion)) {
                            activity.deviceTypes.add(
                                DeviceModels.getDeviceInfo(
                                    machineVersion,
                                    modelMarketingName
                                )
                            )
                        }
                    }
                    activity.viewBinding.deviceTypeRecycle.adapter?.notifyDataSetChanged()
                }

                193109 -> {
                    // Account not activated: offer to resend the activation e-mail
                    activity.settingsDialog.setTitle(activity.getString(R.string.txt_activate_email))
                    activity.settingsDialog.setMessage(activity.getString(R.string.txt_email_activation_hint))
                    // Both buttons are reached through safe calls, so the dialog still shows if
                    // either button is null.
                    activity.settingsDialog.cancelButton?.text = activity.getString(R.string.txt_resend)
                    activity.settingsDialog.singleButton?.text = activity.getString(R.string.txt_confirm)
                    activity.settingsDialog.setCanceledOnTouchOutside(true)
                    activity.settingsDialog.setBtnOnListener(DialogActionHandler(1, activity))
                    activity.settingsDialog.show()
                }
            }
        }
    }
}
