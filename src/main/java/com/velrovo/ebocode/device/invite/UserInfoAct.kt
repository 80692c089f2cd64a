/*
 * Shows a member's profile and masks the phone number and e-mail before display. The member info
 * comes from the UserInfoFromIntent initializer on its first access in initViews. When that info
 * is null, only the back button and title are set up. A settings change closes the screen with
 * result code 1121.
 */
package com.velrovo.ebocode.device.invite

import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityPersonalInfoBinding
import com.zenlero.ebo.intl.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.util2.CountryUtils
import app.util2.JsonFieldUtils

class UserInfoAct : EboBaseActivity<ActivityPersonalInfoBinding>() {
    val userInfoLazy = lazy(UserInfoFromIntent(this))

    override fun onSettingsChanged() {
        setResult(1121)
        finish()
    }

    override fun initViews() {
        userInfoLazy.value?.also { memberUserInfo ->
            memberUserInfo.avatar?.takeIf { it.isNotEmpty() }?.also { filePath ->
                Glide.with(this).load(filePath).transform(RoundedCorners(30)).into(viewBinding.portraitIv)
            }
            viewBinding.nicknameTv.text = JsonFieldUtils.valueOrDefault(memberUserInfo.nickname,getString(R.string.txt_hello_ebo))
            // Gender codes 1 and 2 choose a label, and 0 or any other code shows the secret label.
            viewBinding.genderTv.text = getString(when (memberUserInfo.gender) {
                1 -> R.string.txt_man
                2 -> R.string.txt_woman
                else -> R.string.txt_secret
            })
            viewBinding.usernameTv.text = memberUserInfo.username
            viewBinding.regionTv.text = CountryUtils.getLocalizedCountryName(this, memberUserInfo.registryRegion)
            // Mask the middle digits of the phone number
            viewBinding.phoneTv.text = memberUserInfo.phoneNum?.let {
                // Example: 13800138000 (11 chars) keeps 138 and the last four digits, giving
                // 138****8000, while strings of seven or fewer characters are shown unmasked.
                if(it.length > 7) it.replaceRange(3,it.length - 4, "****") else it
            }
            // Mask the local part of the e-mail address after its first three characters
            viewBinding.emailTv.text = memberUserInfo.email?.let {
                val indexOf = it.indexOf("@")
                if(indexOf > 3) it.replaceRange(3,indexOf,"****") else it
            }

            viewBinding.registerTipsIv.visibility = View.GONE
        }
        viewBinding.backIv.setOnClickListener {
            finish()
        }
        viewBinding.titleTv.setText(R.string.txt_user_details)
    }

    override fun createViewBinding(): ActivityPersonalInfoBinding {
        return ActivityPersonalInfoBinding.inflate(layoutInflater)
    }

}
