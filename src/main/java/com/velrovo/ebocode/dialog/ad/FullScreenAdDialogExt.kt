package com.velrovo.ebocode.dialog.ad

import android.graphics.drawable.Drawable
import android.view.View

/**
 * Nothing is shown and no countdown starts when the drawable is null.
 */
fun FullScreenAdDialog.showAdImage(resource: Drawable?) {
    if (resource != null) {
        binding.adIv.setImageDrawable(resource)
        if (isAutoClose) {
            val autoCloseTv = binding.autoCloseTv
            autoCloseTv.visibility = View.VISIBLE
            // The countdown only advances while the lifecycle is resumed; with no scope,
            // job becomes null and the dialog never auto-closes.
            job = scope?.launchWhenResumed { startAutoCloseCountDown() }
        }
        show()
    }
}
