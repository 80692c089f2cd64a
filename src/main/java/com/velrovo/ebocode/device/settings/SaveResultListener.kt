/*
 * Finishes the disturb time screen with RESULT_OK once the save returns a bean whose id is zero or
 * more. Otherwise nothing happens and the loading dialog stays shown.
 */
package com.velrovo.ebocode.device.settings

import android.app.Activity
import com.velrovo.ebocode.device.security.CruiseTimeBean

class SaveResultListener(private val activity: DisturbSetTimeAct) : (CruiseTimeBean) -> Unit {
    override fun invoke(p1: CruiseTimeBean) {
        if (p1.id >= 0) {
            activity.loadingDialog.dismiss()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
