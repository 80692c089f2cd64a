/*
 * Applies each recording status: when isShow is false the temperatureLazy view is hidden,
 * otherwise it is shown and the time goes into avatarLazy's text.
 */
package com.velrovo.ebocode.device.live

import android.view.View

// ==========================================
// 录像状态更新处理器
// ==========================================
class RecordStateHandler(
    private val activity: DeviceLiveActivity
) : (RecordTimeStatus) -> Unit {
    override fun invoke(timeStatus: RecordTimeStatus) {
        if (!timeStatus.isShow) {
            // INVISIBLE keeps its layout space.
            activity.temperatureLazy.value.visibility = View.INVISIBLE
        } else {
            activity.temperatureLazy.value.visibility = View.VISIBLE
            activity.avatarLazy.value.text = timeStatus.time
        }
    }
}
