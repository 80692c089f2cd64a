/*
 * Applies a feedback type choice. It stores the type as the activity's mediaMode, resets the
 * device, app and other option views to the unselected background and gray text, then highlights
 * the chosen option and shows or hides extraView.
 */
package com.velrovo.ebocode.acty.personal

import android.view.View
import androidx.core.content.ContextCompat
import com.velrovo.ebocode.databinding.ActivityFeedback2Binding
import com.zenlero.ebo.intl.R

class FeedBackTypeSelector(private val activity: FeedBackAct) : (Int) -> Unit {
    override fun invoke(type:Int): Unit {
        activity.mediaMode = type
        val binding = activity.mViewBinding as ActivityFeedback2Binding

        // Every option is reset first, so switching from one type to another leaves only the new
        // choice highlighted.
        binding.device.setBackgroundResource(R.drawable.bg_text_blue2)
        binding.app.setBackgroundResource(R.drawable.bg_text_blue2)
        binding.other.setBackgroundResource(R.drawable.bg_text_blue2)

        val gray = ContextCompat.getColor(activity, R.color.text_setting_gray)
        val lineBlue = ContextCompat.getColor(activity, R.color.theme_blue)

        binding.device.setTextColor(gray)
        binding.app.setTextColor(gray)
        binding.other.setTextColor(gray)

        // Type 1 highlights device and shows extraView. Types 2 and 3 highlight app and other and
        // hide it.
        if (type == 1) {
            binding.device.setBackgroundResource(R.drawable.bg_text_blue)
            binding.extraView.visibility = View.VISIBLE
            binding.device.setTextColor(lineBlue)
        } else if (type == 2) {
            binding.app.setBackgroundResource(R.drawable.bg_text_blue)
            binding.extraView.visibility = View.GONE
            binding.app.setTextColor(lineBlue)
        } else if (type == 3) {
            binding.other.setBackgroundResource(R.drawable.bg_text_blue)
            binding.extraView.visibility = View.GONE
            binding.other.setTextColor(lineBlue)
        } else {
            // Any other value, such as 0, gives other the selected background, gives device the
            // blue text and keeps extraView visible.
            binding.other.setBackgroundResource(R.drawable.bg_text_blue)
            binding.extraView.visibility = View.VISIBLE
            binding.device.setTextColor(lineBlue)
        }
    }
}
