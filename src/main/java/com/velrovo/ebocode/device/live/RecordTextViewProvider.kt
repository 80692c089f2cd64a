/*
 * Returns one of two recording text views, chosen by the value held in the activity's
 * joystickLazy.
 */
package com.velrovo.ebocode.device.live

import android.widget.TextView
import com.zenlero.ebo.intl.R

internal class RecordTextViewProvider(
    private val activity: DeviceLiveActivity,
) : () -> TextView {
    override fun invoke(): TextView {
        val aspect = activity.joystickLazy.value
        // A value of 1.8 gives textRecord2; 1.77 or less gives textRecord.
        return if (aspect > 1.77f) {
            activity.findViewById(R.id.textRecord2)
        } else {
            activity.findViewById(R.id.textRecord)
        }
    }
}
