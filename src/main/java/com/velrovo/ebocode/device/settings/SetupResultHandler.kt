package com.velrovo.ebocode.device.settings

import com.velrovo.ebocode.device.security.CruiseTimeBean
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import app.media2.CommonUtils

/**
 * Applies a do-not-disturb reply: code 1 (slot loaded or saved) shows its time range and enable
 * state, 0 (no slot) keeps the default, -1 (rejected) shows a failure toast.
 */
class SetupResultHandler(private val activity: EboSettingActivity) : (Pair<Int, CruiseTimeBean>?) -> Unit {
    override fun invoke(result: Pair<Int, CruiseTimeBean>?) {
        if (result == null) return
        activity.loadingDialog.dismiss()
        val (code, bean) = result
        val b = activity.viewBinding
        b.constraintLayout3.isEnabled = true
        b.switchCompat3.isEnabled = true
        if (code == -1) {
            ToastUtils.showToast(R.string.txt_setup_failed)
        }
        b.tvLayout3Value.text = "%02d:%02d-%02d:%02d".format(bean.startHour, bean.startMinute, bean.endHour, bean.endMinute)
        CommonUtils.setCheckedSilently(b.switchCompat3, bean.enable, activity.disturbSwitchListener)
    }
}
