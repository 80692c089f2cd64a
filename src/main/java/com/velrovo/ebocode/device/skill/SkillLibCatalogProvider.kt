/*
 * Builds the built-in catalogue of ten reminder skills as a map from an Int key to a SkillItem.
 * Each entry holds two Ints, three string resources, a mipmap image and one more string resource,
 * in that order.
 */
package com.velrovo.ebocode.device.skill

import com.zenlero.ebo.intl.R
import java.util.HashMap

/**
 * As an object implementing () -> HashMap, it can be passed directly wherever a catalogue supplier
 * function is expected.
 */
object SkillLibCatalogProvider: () -> HashMap<Int, SkillItem> {
    /**
     * Each call rebuilds the whole map. The keys are 0 through 9, each used once. Each key equals
     * the second SkillItem argument, so data[k].second argument is k. The first argument follows
     * its own numbering. For example, key 8 holds the drink-water entry, whose first argument is
     * 1. Key 0 holds the take-out entry, whose first argument is 4. When adding a skill, keep the
     * key and the second argument equal, or lookups by key return an item reporting a different
     * value.
     */
    override fun invoke(): HashMap<Int, SkillItem> {
        // A new map is made for every call, so a caller may change what it gets without affecting
        // other callers.
        val data = HashMap<Int, SkillItem>()
        //喝水提醒
        data[8] =
            SkillItem(
                1, 8, R.string.txt_skill_drink_water,
                R.string.txt_skill_drink_water_remind,
                R.string.txt_skill_drink_water_time,
                R.mipmap.skill_item1,
                R.string.txt_skill_drink_water_prompt
            )
        //午睡提醒
        data[2] =
            SkillItem(
                2,
                2,
                R.string.txt_skill_sleep,
                R.string.txt_skill_sleep_remind,
                R.string.txt_skill_sleep_time,
                R.mipmap.skill_item2,
                R.string.txt_skill_sleep_prompt
            )
            //运动提醒
         data[3] =
            SkillItem(
                3,
                3,
                R.string.txt_skill_sport,
                R.string.txt_skill_sport_remind,
                R.string.txt_skill_sport_time,
                R.mipmap.skill_item3,
                R.string.txt_skill_sport_prompt
            )
            //取件提醒
         data[0] =
            SkillItem(
                4,
                0,
                R.string.txt_skill_take_out,
                R.string.txt_skill_take_out_remind,
                R.string.txt_skill_take_out_time,
                R.mipmap.skill_item4,
                R.string.txt_skill_take_out_prompt
            )
        //健身提醒
        data[9] =
            SkillItem(
                4,
                9,
                R.string.txt_skill_fitness,
                R.string.txt_skill_fitness_remind,
                R.string.txt_skill_fitness_time,
                R.mipmap.skill_item4_1,
                R.string.txt_skill_fitness_prompt
            )
            //降温提醒
        data[5] =
            SkillItem(
                5,
                5,
                R.string.txt_skill_cooling,
                R.string.txt_skill_cooling_remind,
                R.string.txt_skill_cooling_time,
                R.mipmap.skill_item5,
                R.string.txt_skill_cooling_prompt
            )

            //会议提醒
        data[7] =
            SkillItem(
                6,
                7,
                R.string.txt_skill_meeting,
                R.string.txt_skill_meeting_remind,
                R.string.txt_skill_meeting_time,
                R.mipmap.skill_item6,
                R.string.txt_skill_meeting_prompt
            )
            //出门提醒
        data[6] =
            SkillItem(
                7,
                6,
                R.string.txt_skill_go_out,
                R.string.txt_skill_go_out_remind,
                R.string.txt_skill_go_out_time,
                R.mipmap.skill_item7,
                R.string.txt_skill_go_out_prompt
            )
            //下雨提醒
        data[4] =
            SkillItem(
                8,
                4,
                R.string.txt_skill_rain,
                R.string.txt_skill_rain_remind,
                R.string.txt_skill_rain_time,
                R.mipmap.skill_item8,
                R.string.txt_skill_rain_prompt
            )
            //早起提醒
        data[1] =
            SkillItem(
                9,
                1,
                R.string.txt_skill_get_up,
                R.string.txt_skill_get_up_remind,
                R.string.txt_skill_get_up_time,
                R.mipmap.skill_item9,
                R.string.txt_skill_get_up_prompt
            )
        // HashMap iteration does not follow the order in which entries were put here, so code that
        // shows them in a fixed order should look them up by key or sort them.
        return data
    }
}
