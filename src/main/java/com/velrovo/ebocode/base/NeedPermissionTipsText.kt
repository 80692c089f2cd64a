/*
 * Supplies the localized need-permission tips text, reading it from the activity's resources each
 * time it is invoked.
 */
package com.velrovo.ebocode.base

import androidx.viewbinding.ViewBinding
import com.zenlero.ebo.intl.R

internal class NeedPermissionTipsText(val activity : EboBaseActivity<*>) : Function0<String> {
    override fun invoke(): String {
        return activity.getString(R.string.txt_need_permission_tips)
    }
}
