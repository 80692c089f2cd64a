/*
 * Closes the portrait share screen's loading dialog and shows the saved-successfully toast.
 */
package com.velrovo.ebocode.share

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class SaveImageDoneAction(private val activity: ShareImageAct) {
    suspend fun run() {
        activity.loadingDialog.dismiss()
        ToastUtils.showToast(R.string.txt_saved_successfully)
    }
}
