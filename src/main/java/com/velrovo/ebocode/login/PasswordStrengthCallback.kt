/*
 * Maps a password strength level to a label in the activity's strength text view; the second
 * argument is not used.
 */
package com.velrovo.ebocode.login

import com.zenlero.ebo.intl.R

class PasswordStrengthCallback(
    private val activity: SignEmailPhonePwActivity
) : (Int, Int) -> Unit {
    override fun invoke(type: Int, value: Int) {
        val str = when (type) {
            1 -> {
                activity.getString(R.string.txt_low_password_strength)
            }

            2 -> {
                activity.getString(R.string.txt_medium_password_strength)
            }

            3 -> {
                activity.getString(R.string.txt_high_password_strength)
            }

            else -> {
                // Any level other than 1, 2 or 3 sets null, which clears the label; for example 0
                // leaves the view empty.
                null
            }
        }
        activity.viewBinding.passwordStrengthTv.text = str
    }
}
