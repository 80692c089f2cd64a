/*
 * Builds a new mutable list of six skill icons on every call. Ids 0 to 4 map to selector
 * drawables, and a final entry with id -1 uses a mipmap icon.
 */
package com.velrovo.ebocode.custom.view

import com.zenlero.ebo.intl.R

object SkillIconListProvider : () -> List<SkillIconItem> {
    override fun invoke(): List<SkillIconItem> = mutableListOf<SkillIconItem>().apply {
        add(SkillIconItem(0, R.drawable.selector_skill_ease))
        add(SkillIconItem(1, R.drawable.selector_skill_run))
        add(SkillIconItem(2, R.drawable.selector_skill_excited))
        add(SkillIconItem(3, R.drawable.selector_skill_pet))
        add(SkillIconItem(4, R.drawable.selector_skill_devil))
        add(SkillIconItem(-1, R.mipmap.setting_skill_icon2))
    }
}
