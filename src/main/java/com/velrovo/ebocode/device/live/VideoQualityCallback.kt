/*
 * Sends each video quality state that the callback receives to the dialog's quality indicator.
 */
package com.velrovo.ebocode.device.live

class VideoQualityCallback(private val dialog: ControlVideoQualityDialog) : (Int) -> Unit {

    override fun invoke(videoQualityState: Int) {
        ControlVideoQualityDialog.updateQualityIndicator(this@VideoQualityCallback.dialog, videoQualityState)
    }
}
