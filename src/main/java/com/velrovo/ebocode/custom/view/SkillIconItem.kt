package com.velrovo.ebocode.custom.view

/**
 * One icon of SettingSkillIconLayout: its index (-1 for the open/close button) and drawable.
 */
data class SkillIconItem(val index: Int, val img: Int)
