/*
 * Fills the personal info screen from a UserInfo. It loads the avatar with rounded corners, sets
 * the nickname with a greeting fallback, the gender label, the username and the localized region,
 * and masks the phone number and email. It also attaches click listeners to the phone row, the
 * email row and the register tips icon.
 */
package com.velrovo.ebocode.acty.personal

import com.bumptech.glide.Glide
import com.velrovo.ebocode.bean.UserInfo
import com.velrovo.ebocode.databinding.ActivityPersonalInfoBinding
import com.zenlero.ebo.intl.R
import app.util2.CountryUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class PersonalInfoBinder(private val activity: PersonalInfoAct) : (UserInfo) -> Unit {
    override fun invoke(data: UserInfo): Unit {
        val binding = activity.mViewBinding as ActivityPersonalInfoBinding
        if (!data.avatar.isNullOrEmpty()) {
            // Skipped when the avatar is null or empty, so the view keeps whatever image it
            // already shows.
            Glide.with(activity).load(data.avatar).transform(RoundedCorners(30)).into(binding.portraitIv)
        }
        binding.nicknameTv.setText(data.nickname ?: activity.getString(R.string.txt_hello_ebo))

        // 1 maps to man and 2 to woman. Any other value shows the secret label.
        binding.genderTv.setText(activity.getString(when (data.gender) {
            1 -> R.string.txt_man
            2 -> R.string.txt_woman
            else -> R.string.txt_secret
        }))
        binding.usernameTv.setText(data.usename)
        binding.regionTv.setText(CountryUtils.getLocalizedCountryName(activity,data.registry_region))
        // masks the middle digits of the phone number
        binding.phoneTv.setText(
            data.phone_num?.let {
                // Numbers of 7 or fewer characters are shown unmasked. An 11-character
                // "12345678901" has 3 through 6 replaced, giving "123****8901".
                if (it.length <= 7) {
                    it
                } else {
                    val n1 = it.length - 4
                    it.replaceRange(3, n1, "****")
                }
            }
        )
        // masks the part of the address before the "@"
        binding.emailTv.setText(
            data.email?.let {
                val n1 = it.indexOf("@")
                if (n1 <= 3) {
                    it
                } else {
                    it.replaceRange(3, n1, "****")
                }
            }
        )
        binding.phoneLayout.setOnClickListener(ContactClickListener(binding.phoneLayout, data, activity, 0))
        binding.emailLayout.setOnClickListener(ContactClickListener(binding.emailLayout, data, activity, 1))

        binding.registerTipsIv.setOnClickListener(PersonalInfoClickListener(binding.registerTipsIv, activity, 0))
    }
}
