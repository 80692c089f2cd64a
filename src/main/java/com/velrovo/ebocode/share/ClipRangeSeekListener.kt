/*
 * Called with the dragged range's start and end in milliseconds; it refreshes the clip length
 * label, so 2000 to 7000 shows "5.0s".
 */
package com.velrovo.ebocode.share

/**
 * 裁剪视频拖拽监听
 */
class ClipRangeSeekListener(private val act: ShareVideoAct) : (Float, Float) -> Unit {
    override fun invoke(start: Float, end: Float) {
        act.mediaPlayer?.let {
            val currentPosition = it.currentPosition.toFloat()
            if (it.duration > 0) {
                // 更新裁剪后的视频时长
                act.mViewBinding.clipDurationText.text = "%.1fs".format((end - start) / 1000f)
                // Seeks only when the current position falls outside the new range.
                if (currentPosition !in start..end) {
                    it.seekTo(start.toInt())
                }
            }
        }
    }
}
