/*
 * Shows the user's nickname, ID line, localized region and avatar on the result screen; Glide
 * loads the avatar with 10 dp rounded corners and shows head_bg if the load fails.
 */
package com.velrovo.ebocode.device.report

import android.graphics.drawable.Drawable
import android.util.Log
import app.util2.CountryUtils
import app.util2.DimensionUtils
import com.bumptech.glide.Glide
import com.velrovo.ebocode.bean.UserInfo
import com.zenlero.ebo.intl.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ReportUserInfoBinder(private val activity: EboReportResultActivity) : (UserInfo) -> Unit {

    override fun invoke(userInfo: UserInfo) {
        Log.e(activity.tag, "initUserViews userInfo: $userInfo")
        val binding = activity.viewBinding
        // A null or empty nickname falls back to the app name.
        binding.nicknameTv.text = if (userInfo.nickname.isNullOrEmpty() || userInfo.nickname == "") activity.getString(R.string.app_name) else userInfo.nickname
        // Joins the txt_ebo_id label and the user's usename with ": " into one line.
        binding.eboIdTv.text = activity.getString(com.zenlero.ebo.intl.R.string.txt_ebo_id) + ": " + userInfo.usename
        // 显示国家
        binding.regionTv.text = CountryUtils.getLocalizedCountryName(activity, userInfo.registry_region)
        // A Glide request tied to the activity stops when the activity is destroyed, and the
        // corner radius is converted from dp to pixels first.
        Glide.with(activity)
            .`as`(Drawable::class.java)
            .transform(RoundedCorners(DimensionUtils.dpToPx(activity, 10f)))
            .error(com.zenlero.ebo.intl.R.mipmap.head_bg)
            .load(userInfo.avatar)
            .into(binding.avatarIv)
    }
}
