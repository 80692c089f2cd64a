/*
 * Returns one of two recording layouts, chosen by the value held in the activity's joystickLazy.
 */
package com.velrovo.ebocode.device.live

import android.widget.LinearLayout
import com.zenlero.ebo.intl.R

internal class RecordLayoutProvider(
    private val activity: DeviceLiveActivity,
) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        val aspect = activity.joystickLazy.value
        // For example, 2.0 picks layoutRecord2, while exactly 1.77 still picks layoutRecord.
        return if (aspect > 1.77f) {
            activity.findViewById(R.id.layoutRecord2)
        } else {
            activity.findViewById(R.id.layoutRecord)
        }
    }
}
