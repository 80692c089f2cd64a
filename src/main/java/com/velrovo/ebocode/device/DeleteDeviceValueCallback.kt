/*
 * Handles the server reply to a device-removal request: on code 194400 it deletes the matching
 * local DeviceInfo row and then confirms through the UnbindDeviceAction. Separately, onFinished
 * closes the loading dialog of the screen that started the request, chosen by the listener's type.
 */
package com.velrovo.ebocode.device

import app.util2.DbHolder
import com.velrovo.ebocode.bean.DeviceInfo
import com.velrovo.ebocode.device.settings.EboSettingActivity
import com.velrovo.ebocode.device.settings.UnbindDeviceAction
import com.velrovo.ebocode.device.super_.SuperInviteRemoveAct
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import org.json.JSONException
import org.json.JSONObject
import org.xutils.common.Callback
import org.xutils.ex.DbException

class DeleteDeviceValueCallback(private val deviceInfo: DeviceInfo, private val listener: UnbindDeviceAction) : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        val jsonObject: JSONObject
        try {
            jsonObject = JSONObject(result)
            val code = jsonObject.getInt("code")
            // Any other code, like malformed JSON or a missing code field, returns without
            // confirming and without a message.
            if (code == 194400) {
                try {
                    // The row is matched by robotId; when no row matches, the null result skips
                    // the delete.
                    val findDb: DeviceInfo? = DbHolder.getDatabase().selector(DeviceInfo::class.java).where("robotId", "=", deviceInfo.robotId).findFirst()
                    findDb?.apply { DbHolder.getDatabase().delete(findDb) }
                } catch (e: DbException) {
                    e.printStackTrace()
                }
                when (listener.type) {
                    0 -> listener.onConfirm()
                    else -> listener.onConfirm()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * A request failure shows only the network hint toast; the listener is not called.
     */
    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        ToastUtils.showToast(R.string.txt_check_network_hint)
    }

    override fun onCancelled(cex: Callback.CancelledException) {

    }

    override fun onFinished() {
        when (listener.type) {
            // Type 0 expects listener.activity to be an EboSettingActivity and any other type a
            // SuperInviteRemoveAct; a different class makes the cast throw ClassCastException.
            0 -> (listener.activity as EboSettingActivity).loadingDialog.dismiss()
            else -> (listener.activity as SuperInviteRemoveAct).loadingDialog.dismiss()
        }
    }
}
