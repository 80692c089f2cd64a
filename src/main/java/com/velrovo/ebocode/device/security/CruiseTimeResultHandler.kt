/*
 * Handles the reply to a cruise-time save: after the loading dialog is dismissed, a negative bean
 * id counts as failure and shows a toast, and any other id ends the screen with an OK result.
 */
package com.velrovo.ebocode.device.security

import android.app.Activity
import android.content.Intent
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class CruiseTimeResultHandler(private val activity: SecurityCruiseSetAct) : (CruiseTimeBean) -> Unit {
    override fun invoke(bean: CruiseTimeBean) {
                activity.loadingDialog.dismiss()

                if (bean.id < 0) {
                    ToastUtils.showToast(R.string.txt_setup_failed)
                } else {
                    // The bean and the fixed-area string travel under fixed string keys, so the
                    // receiver of this result must read those same keys.
                    val resultIntent = Intent()
                        .putExtra("cruise_object_key", bean)
                        .putExtra("fixed_area_str", activity.fixedAreaStr)
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                }
            }
}
