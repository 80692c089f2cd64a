/*
 * Returns a quarter of the default display's width in pixels; for example, 1080 gives 270, and
 * integer division drops any remainder.
 */
package com.velrovo.ebocode.device.files.viewModel

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

class ThumbnailWidthProvider(private val viewModel: BaseFilesViewModel) : () -> Int {
    override fun invoke(): Int {
        val application = viewModel.app
        val windowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val outSize = Point()
        windowManager?.defaultDisplay?.getSize(outSize)
        // If the window manager or display is null, outSize stays at 0 and 0 is returned.
        return outSize.x / 4
    }
}
