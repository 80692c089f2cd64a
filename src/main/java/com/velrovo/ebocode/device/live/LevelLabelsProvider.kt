/*
 * Builds a new three-item list on each call, ordered low, medium, high, so index 0 is low; the
 * strings are read at call time.
 */
package com.velrovo.ebocode.device.live

import com.zenlero.ebo.intl.R

//动态 levelLabels（用 getString）
class LevelLabelsProvider(
    private val dialog: ControlSettingDialog
) : Function0<List<String>> {
    override fun invoke(): List<String> {
        return arrayListOf<String>().apply {
            add(dialog.getString(R.string.txt_level_low))
            add(dialog.getString(R.string.txt_level_medium))
            add(dialog.getString(R.string.txt_level_high))
        }
    }
}
