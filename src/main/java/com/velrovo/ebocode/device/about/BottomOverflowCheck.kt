/*
 * Waits through DelayUtils.delay(500), then compares the bottom view's window Y position with the
 * display's real height. When the view starts below that height, it runs adjustLayoutHeight on the
 * main thread. The CoroutineScope argument is not used.
 */
package com.velrovo.ebocode.device.about

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.DelayUtils

class BottomOverflowCheck(private val activity: DeviceAboutAct) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DelayUtils.delay(500)

        val location = IntArray(2); // int[0]横坐标, int[1]纵坐标
        activity.mViewBinding.bottomView.getLocationInWindow(location)
        val y = location[1]

        val manager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val point = Point()
        // If the WindowManager is null, point stays at 0,0, so any positive y triggers the
        // adjustment.
        manager?.let {
            it.defaultDisplay?.getRealSize(point)
        }

        if (y > point.y) {
            withContext(Dispatchers.Main) { adjustLayoutHeight(activity) }
        }

    }

}
