/*
 * Sets the strength label in the tvPwdStrength view of the second password screen from the level
 * argument.
 */
package com.velrovo.ebocode.acty.settings

import com.velrovo.ebocode.databinding.ActivityChangeOrSettingPhonePassword2Binding
import com.zenlero.ebo.intl.R

class PasswordStrengthTextUpdater(
    private val activity: ChangeOrSettingPhonePassword2ActivityKt
) : (Int, Int) -> Unit {
    override fun invoke(level: Int, passwordLength: Int) {
        val binding = activity.viewBinding as ActivityChangeOrSettingPhonePassword2Binding
        // Levels 1, 2 and 3 map to the low, medium and high strings; any other level, such as 0 or
        // 4, gives null.
        val text = when (level) {
            1 -> activity.getString(R.string.txt_low_password_strength)
            2 -> activity.getString(R.string.txt_medium_password_strength)
            3 -> activity.getString(R.string.txt_high_password_strength)
            else -> null
        }
        // A null text empties the label instead of leaving the previous level's wording.
        binding.tvPwdStrength.text = text
    }
}
