/*
 * Receives the outcome of saving a device nickname and always dismisses the loading dialog first.
 * On success it returns the nickname to the calling activity as a RESULT_OK extra under "name_key"
 * and finishes. On failure it stays open and shows a server-error toast.
 */
package com.velrovo.ebocode.device.about

import android.app.Activity
import android.content.Intent
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

internal class NicknameSaveCallback(
    private val activity: EditDeviceNameAct,
    private val nickname: String
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.loadingDialog.dismiss()
        if (success) {
            val i = Intent()
            i.putExtra("name_key", nickname)
            activity.setResult(Activity.RESULT_OK, i)
            activity.finish()
        } else
            ToastUtils.showToast(R.string.txt_server_error)
    }
}
