/*
 * Turns the integer code reported by a poster dialog tap into a poster update through the
 * activity's poster view model. Codes -2 and -1 record the poster and dismiss the dialog, code 0
 * opens the poster's link, and other codes do nothing.
 */
package com.velrovo.ebocode.acty.main

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import ebo.app.AdPosterInfo
import app.util2.Logger2

class AdPosterButtonListener(
    private val adInfo: AdPosterInfo,
    private val activity: MainActivityKt
) : (Dialog, Int) -> Unit {
    override fun invoke(adPosterDialog: Dialog, clickType: Int) {
        // 根据弹窗回传的操作码更新海报状态
        when (clickType) {
            -2 -> {
                activity.posterViewModel.updateAdPosterActivity(adInfo.id, true)
                adPosterDialog.dismiss()
            }
            -1 -> {
                activity.posterViewModel.updateAdPosterActivity(adInfo.id, isClosed = true)
                adPosterDialog.dismiss()
            }
            0 -> {
                val contentUrl = adInfo.activity_url
                // A poster without a link records nothing and leaves the dialog open.
                if (contentUrl == null) return
                val intent = Intent(Intent.ACTION_VIEW)
                val uri = Uri.parse(contentUrl)
                // The link opens only if the view model accepts the parsed URI; otherwise the tap
                // is only logged and the dialog stays up.
                if (activity.posterViewModel.isAllowedUri(uri)) {
                    intent.setData(uri)
                    activity.startActivity(intent)
                    activity.posterViewModel.updateAdPosterActivity(adInfo.id, true, true)
                    adPosterDialog.dismiss()
                } else {
                    Logger2.log(6, activity.logTag, "contentUrl:$contentUrl")
                }
            }
        }
    }
}
