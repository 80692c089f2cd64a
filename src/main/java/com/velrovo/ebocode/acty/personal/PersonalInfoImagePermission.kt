/*
 * Handles a permission result for choosing a profile image. On grant, it opens a single-selection
 * image picker with the camera, the device language and the app cache path under request code 101.
 * On denial, it shows a permission toast.
 */
package com.velrovo.ebocode.acty.personal

import com.velrovo.ebocode.bean.ApiHelp
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.lwkandroid.imagepicker.data.ImagePickerCropParams
import com.lwkandroid.imagepicker.data.ImagePickerOptions
import imagepicker.PickerMode
import imagepicker.ImagePickerBuilder
import util.DelayUtils

class PersonalInfoImagePermission(private val activity:PersonalInfoAct) : (Boolean) -> Unit {
    override fun invoke(allowPermission: Boolean): Unit {
        if (allowPermission) {
            val language = DelayUtils.getLanguageType(activity)
            val builder = ImagePickerBuilder()
            val option: ImagePickerOptions = builder.options
            // Exactly one image can be picked here, unlike the feedback picker, whose limit
            // depends on how many are already attached.
            option.setType(PickerMode.SINGLE); option.setMaxNum(1); option.setLanguageType(language); option.setNeedCamera(true); option.setCachePath(ApiHelp.getCachePath(activity))
            builder.setCropParams(ImagePickerCropParams(1, 1, 0, 0))
            builder.start(activity, 101)
        } else {
            ToastUtils.showToast(R.string.txt_need_permission_tips)
        }
    }
}
