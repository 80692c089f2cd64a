/*
 * Makes the activity's watermark layout visible each time it is invoked.
 */
package com.velrovo.ebocode.share

import android.view.View

class ShowWaterLayout(private val act: ShareImageLandscapeAct) : () -> Unit {

    override fun invoke() {
        // 显示水印图片
        act.mViewBinding.waterLayout.visibility = View.VISIBLE
    }
}
