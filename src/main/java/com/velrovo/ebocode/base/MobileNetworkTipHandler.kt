/*
 * When the flag is exactly true, sets EBOService's connection state to false and shows the
 * mobile-network notice for 8000 ms with two fixed colors. A false or null flag is ignored.
 */
package com.velrovo.ebocode.base

import android.graphics.Color
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.service.EBOService
import com.zenlero.ebo.intl.R
import app.util.AppHelper

internal class MobileNetworkTipHandler(val activity : EboBaseActivity<*>) : Function1<Boolean?, Unit> {
    override fun invoke(mobileNet: Boolean?) {
        if (mobileNet != true) {
            return
        }
        EBOService.connectionLiveData.value = false
        // The connection flag is set before the message is shown, so observers see the change even
        // while the notice is visible.
        AppHelper.showMessage(
            activity,
            activity.getString(R.string.txt_using_mobile_network),
            8000L,
            Color.parseColor("#FDFDFF"),
            Color.parseColor("#373B43"),
            0,
            0,
            // Width and gravity keep their defaults (150 dp, centered).
            48
        )
    }
}
