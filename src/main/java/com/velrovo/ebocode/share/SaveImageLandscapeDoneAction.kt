/*
 * Closes the landscape share screen's loading dialog and shows the saved-successfully toast
 * afterwards.
 */
package com.velrovo.ebocode.share

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class SaveImageLandscapeDoneAction(private val activity: ShareImageLandscapeAct) {
    suspend fun run() {
        activity.loadingDialog.dismiss()
        ToastUtils.showToast(R.string.txt_saved_successfully)
    }
}
