package com.velrovo.ebocode.device.security

import android.content.Context
import android.view.View
import com.zenlero.lib.base.utils.ClickThrottle
import com.zenlero.lib.base.utils.ToastUtils

/** Click listener that drops rapid repeat taps (ClickThrottle). */
internal fun View.singleClick(block: (View) -> Unit) {
    setOnClickListener { v ->
        if (!ClickThrottle.isRapidClick()) block(v)
    }
}

/** Short toast of a string resource. */
internal fun Context.toast(resId: Int) {
    ToastUtils.showMessage(getString(resId))
}
