package items

import com.velrovo.ebocode.device.DeviceInfoItem
import com.zenlero.ebo.intl.R

/**
 * Builds the menu rows of a robot card by action: 1 auto-play schedules, 2 robot files, 3 robot
 * settings, 4 about the robot, 5 cat collar, 6 shared members, 7 and 8 security cruise, 9 e-pet,
 * 10 skill library, 11 reminders, 12 tutorial videos.
 */
object DeviceItemFactory {
    @JvmStatic
    fun create(action: Int): DeviceInfoItem = when (action) {
        1 -> DeviceInfoItem(R.mipmap.auto_icon, R.string.txt_auto_mode, action)
        2 -> DeviceInfoItem(R.mipmap.item_ic_media, R.string.txt_robot_files, action)
        3 -> DeviceInfoItem(R.mipmap.icon_setting, R.string.txt_ebo_settings, action)
        4 -> DeviceInfoItem(R.mipmap.item_ic_about, R.string.txt_about_device, action)
        5 -> DeviceInfoItem(R.mipmap.cat_collar, R.string.txt_cat_collar, action)
        6 -> DeviceInfoItem(R.drawable.device_invite_menu_bg, R.string.txt_invite_members, action)
        7 -> DeviceInfoItem(R.mipmap.item_ic_security, R.string.txt_cruise_security, action)
        8 -> DeviceInfoItem(R.mipmap.item_ic_security, R.string.txt_security, action)
        9 -> DeviceInfoItem(R.mipmap.item_ic_electronic_pet, R.string.txt_electronic_house_pet, action)
        10 -> DeviceInfoItem(R.mipmap.item_ic_skill_lib, R.string.txt_skill_lib, action)
        11 -> DeviceInfoItem(R.mipmap.alarm_icon, R.string.txt_reminder, action)
        else -> DeviceInfoItem(R.drawable.ebo_icon_about, R.string.txt_tutorial, action)
    }
}
