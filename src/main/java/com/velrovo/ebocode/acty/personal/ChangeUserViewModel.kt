package com.velrovo.ebocode.acty.personal

import android.app.Application
import com.zenlero.lib.base.BaseViewModel

class ChangeUserViewModel(context: Application) : BaseViewModel(context) {
    /**
     * Exposed so the captcha invokers can read the country from the Application context.
     */
    val application: Application = context
}
