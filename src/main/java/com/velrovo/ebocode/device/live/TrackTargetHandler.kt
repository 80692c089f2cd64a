/*
 * Logs each new tracking target and sends it to the camera as AV data under 39208. Nothing is sent
 * when device info or its camera is null.
 */
package com.velrovo.ebocode.device.live

import app.util2.Logger2
import util.DelayUtils

// ==========================================
// 跟踪目标变化处理器
// ==========================================
class TrackTargetHandler(
    private val activity: DeviceLiveActivity
) : (Int) -> Unit {
    override fun invoke(target: Int) {
        val liveViewModel = activity.liveViewModel
        Logger2.log(6, "LiveViewModel", "TRACK_TARGET_SET:$target")
        liveViewModel.deviceInfo?.camera?.sendAvData(39208, DelayUtils.intToBytes(target, 0))
    }
}
