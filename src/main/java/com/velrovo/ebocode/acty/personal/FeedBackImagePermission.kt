/*
 * Handles a permission result for attaching feedback images. On grant, it opens a multi-select
 * image picker with the camera, the device language and the app cache path. On denial, it shows a
 * toast asking for the permission.
 */
package com.velrovo.ebocode.acty.personal

import com.velrovo.ebocode.bean.ApiHelp
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.lwkandroid.imagepicker.data.ImagePickerCropParams
import com.lwkandroid.imagepicker.data.ImagePickerOptions
import imagepicker.PickerMode
import kotlin.jvm.internal.Ref
import imagepicker.ImagePickerBuilder
import util.DelayUtils

class FeedBackImagePermission (
    private val activity: FeedBackAct,
    private val imgNumTemp: Ref.IntRef
) : (Boolean) -> Unit {
    override fun invoke(allowPermission: Boolean): Unit {
        if(allowPermission) {
            val language = DelayUtils.getLanguageType(activity)
            val builder = ImagePickerBuilder()
            val option: ImagePickerOptions = builder.options
            // The limit is read from the shared IntRef when this runs. With a maximum of 9 and 3
            // already chosen, the picker allows 6 more.
            option.setType(PickerMode.MULTI); option.setMaxNum(activity.maxMediaCount - imgNumTemp.element)
            option.setLanguageType(language); option.setNeedCamera(true); option.setCachePath(ApiHelp.getCachePath(activity))
            builder.setCropParams(ImagePickerCropParams(1, 1, 0, 0))
            // Request code 101 is the same one the profile-image picker in
            // PersonalInfoImagePermission uses.
            builder.start(activity, 101)
        } else {
            ToastUtils.showToast(R.string.txt_need_permission_tips)
        }
    }
}
