package com.velrovo.ebocode.device.report

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import coroutine.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import util.DelayUtils

class CheckReportLayoutTask(private val activity: EboReportResultActivity) {

    suspend fun check() {
        // 首先等0.5秒
        DelayUtils.delay(500)
        val location = IntArray(2)
        val resultLayout = activity.viewBinding.resultLayout
        resultLayout.getLocationInWindow(location)
        // 获取 WindowManager 对象
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val size = Point()
        // If the window manager or display is null, size stays 0,0, so no adjust happens.
        windowManager?.defaultDisplay?.getRealSize(size)

        // Adjusts only when the result layout's top lies above the bottom edge of the real screen.
        if (location[1] < size.y) {
            CoroutineLauncher.runWithContext(Dispatchers.Main) {
                AdjustReportLayoutTask(activity).adjust()
            }
        }
    }
}
