/*
 * Maps a robot state code to the live screen's state icon and text: 1, 2 and 5 each set an icon
 * and a string, while anything else hides both views.
 */
package com.velrovo.ebocode.device.live

import android.view.View
import com.velrovo.ebocode.databinding.ActivityDeviceLiveBinding
import com.zenlero.ebo.intl.R

class PetStateIconObserver(
    private val activity:DeviceLiveActivity
):(Int?) -> Unit {
    override fun invoke(value: Int?) {
        // The busy states show the text with the icon; the other states hide it again.
        (activity.viewBinding as ActivityDeviceLiveBinding).robotStateTv.visibility = View.VISIBLE
        // Hiding does not clear robotStateTv's text; the next busy state overwrites it before it
        // is shown.
        when (value) {
            // Each shown state sets visibility, image and text together, so switching between two
            // busy states replaces all three.
            1 -> {  //自动充电中
                (activity.viewBinding as ActivityDeviceLiveBinding).robotStateImg.visibility = View.VISIBLE
                (activity.viewBinding as ActivityDeviceLiveBinding).robotStateImg.setImageResource(R.mipmap.recharge_icon)
                (activity.viewBinding as ActivityDeviceLiveBinding).robotStateTv.text = activity.getString(R.string.txt_robot_auto_recharging)
            }
            2 -> {  //任务中
                (activity.viewBinding as ActivityDeviceLiveBinding).robotStateImg.visibility = View.VISIBLE
                (activity.viewBinding as ActivityDeviceLiveBinding).robotStateImg.setImageResource(R.mipmap.alarm_icon)
                (activity.viewBinding as ActivityDeviceLiveBinding).robotStateTv.text = activity.getString(R.string.txt_robot_tasking)
            }
            5 -> {  //漫游中
                (activity.viewBinding as ActivityDeviceLiveBinding).robotStateImg.visibility = View.VISIBLE
                (activity.viewBinding as ActivityDeviceLiveBinding).robotStateImg.setImageResource(R.mipmap.pet_state_icon)
                (activity.viewBinding as ActivityDeviceLiveBinding).robotStateTv.text = activity.getString(R.string.txt_robot_wandering)
            }
            else -> {   //其他状态隐藏
                (activity.viewBinding as ActivityDeviceLiveBinding).robotStateImg.visibility = View.GONE
                (activity.viewBinding as ActivityDeviceLiveBinding).robotStateTv.visibility = View.GONE
            }
        }
    }
}
