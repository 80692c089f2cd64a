/*
 * Handles results from the splash screen's full-screen ad poster dialog. Every result first
 * increments the poster's count and saves the whole poster as JSON under "ad_poster_key", in
 * MmkvStore.mmkv or the default MMKV when that is null. Result 0 opens the poster link only when
 * the poster view model accepts the URI, marks it read and clicked, and stops the dialog's job and
 * listener; -1 marks it closed and -2 marks it read, both then finishing through finishWithDialog.
 */
package com.velrovo.ebocode.login

import com.velrovo.ebocode.dialog.ad.FullScreenAdDialog
import ebo.app.AdPosterInfo
import app.util2.JsonUtils
import app.util2.Logger2
import com.tencent.mmkv.MMKV
import common.MmkvStore

class SplashAdPosterCallback(
    private val info: AdPosterInfo,
    private val activity: SplashActivity,
    private val fullAdDialog: FullScreenAdDialog
) : (android.app.Dialog, Int) -> Unit {
    override fun invoke(dialog: android.app.Dialog, which: Int) {
        // Incremented before encoding so the stored JSON already holds the new count.
        info.count++
        val json = JsonUtils.toJson(info)
        (MmkvStore.mmkv ?: MMKV.defaultMMKV()).encode(
            "ad_poster_key", json
        )
        when (which) {
            // open the poster link
            0 -> {
                val targetUrl = info.activity_url
                // A null activity_url makes result 0 do nothing beyond the count update.
                if (targetUrl != null) {
                    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
                    val uri = android.net.Uri.parse(targetUrl)
                    // A rejected URI is only logged at level 6; neither branch of result 0 calls
                    // finishWithDialog, so the splash stays.
                    if (activity.posterViewModel.isAllowedUri(uri)) {
                        intent.data = uri
                        activity.startActivityForResult(intent, 1001)
                        activity.posterViewModel.updateAdPosterActivity(
                            info.id,
                            isRead = true,
                            isClicked = true
                        )
                        // The dialog's job is cancelled and its click listener cleared after the
                        // link opens; the dialog is not dismissed here.
                        fullAdDialog.job?.cancel()
                        fullAdDialog.clickListener = null
                    } else {
                        Logger2.log(6, "FullAdPosterDialog", "contentUrl:$targetUrl")
                    }
                }
            }

            -1 -> {
                activity.posterViewModel.updateAdPosterActivity(
                    info.id,
                    isClosed = true
                )
                activity.finishWithDialog(dialog)
            }

            -2 -> {
                activity.posterViewModel.updateAdPosterActivity(
                    info.id,
                    isRead = true
                )
                activity.finishWithDialog(dialog)
            }

            else -> {
                // Any other result finishes without updating the poster record.
                activity.finishWithDialog(dialog)
            }
        }
    }
}
