/*
 * Shows a message as a panel window over an activity for a set time and then removes it.
 * showWindowMessage styles the view from activity.messageHolder.toastBinding(), adds or updates it
 * in the activity's WindowManager, waits, and removes it both on normal completion and on
 * cancellation. ShowWindowMessageCoroutine wraps the same call in an object that can be passed
 * wherever a suspend (CoroutineScope) -> Unit block is expected.
 */
package com.zenlero.lib.base.utils

import android.graphics.PixelFormat
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import com.zenlero.lib.base.BaseVBActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 弹窗方案用coroutine去实现的方案
 */

suspend fun CoroutineScope.showWindowMessage(
    activity: BaseVBActivity<*>,
    message: String,
    color: Int,
    bgColor: Int,
    gravity: Int,
    offsetY: Int,
    time: Long
) {
    // An exception other than cancellation while preparing or showing returns early and skips the removal step below.
    try {
        activity.messageHolder.toastBinding().contentTv.text = message
        activity.messageHolder.toastBinding().contentTv.setTextColor(color)
        //背景色
        activity.messageHolder.toastBinding().root.background.setTint(bgColor)

        // FLAG_NOT_TOUCH_MODAL lets touches outside the message pass through to the windows behind
        // it.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = gravity
        params.y = offsetY

        // If the activity is not resumed or the coroutine is no longer active, nothing is shown
        // and there is no delay; control goes straight to the removal step.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            && isActive
        ) {
            // A non-null parent means the view is still attached from an earlier call, so its
            // layout is updated instead of being added a second time.
            if (activity.messageHolder.toastBinding().root.parent == null) {
                activity.windowManager?.addView(activity.messageHolder.toastBinding().root, params)
            } else {
                activity.windowManager?.updateViewLayout(activity.messageHolder.toastBinding().root, params)
            }
            delay(time)
        }

    } catch (e: CancellationException) {
        // Cancellation during the delay lands here: the view is removed first, then the exception
        // is rethrown so that cancellation still propagates.
        try {
            if (activity.messageHolder.toastBinding().root.parent != null) {
                activity.windowManager?.removeView(activity.messageHolder.toastBinding().root)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }
    // Remove the message view once it has been shown (or could not be shown)
    try {
        if (activity.messageHolder.toastBinding().root.parent != null) {
            activity.windowManager?.removeView(activity.messageHolder.toastBinding().root)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The window message as a block for launchWhenResumed, for Java callers.
 */
class ShowWindowMessageCoroutine(
    private val activity: BaseVBActivity<*>,
    private val message: String,
    private val color: Int,
    private val bgColor: Int,
    private val gravity: Int,
    private val offsetY: Int,
    private val time: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.showWindowMessage(activity, message, color, bgColor, gravity, offsetY, time)
    }
}
