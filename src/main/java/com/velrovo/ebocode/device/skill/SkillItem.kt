package com.velrovo.ebocode.device.skill

/**
 * One skill of the skill library (a timed reminder the robot performs), as listed by
 * [SkillLibCatalogProvider]: [sortKey] orders the library grid, [type] is the timed task's
 * subtype, and the rest are the string and icon resources the library and setting screens show.
 */
class SkillItem(
    @JvmField val sortKey: Int,
    @JvmField val type: Int,
    @JvmField val nameRes: Int,
    @JvmField val titleRes: Int,
    @JvmField val timeRes: Int,
    @JvmField val iconRes: Int,
    @JvmField val tipRes: Int,
)
