/*
 * Sets the cruise screen's area label from a detection rect in percent, saving the same text on
 * the activity.
 */
package com.velrovo.ebocode.device.security

import android.graphics.RectF
import com.zenlero.ebo.intl.R

class CruiseAreaTextUpdater(private val activity: SecurityCruiseAct) : (RectF) -> Unit {
    override fun invoke(rect: RectF) {
        // Only an exact 100 by 100 rect counts as all areas. For example, 0,0,100,100 gives all
        // areas, while 10,0,100,100 has width 90 and gives part areas.
        activity.selectedArea = if (rect.width() == 100f && rect.height() == 100f) activity.getString(R.string.txt_detection_all_areas) else activity.getString(R.string.txt_detection_part_areas)
        activity.viewBinding.areaText.text = if (rect.width() == 100f && rect.height() == 100f) activity.getString(R.string.txt_detection_all_areas) else activity.getString(R.string.txt_detection_part_areas)
    }
}
