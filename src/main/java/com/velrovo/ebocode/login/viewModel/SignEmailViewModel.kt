package com.velrovo.ebocode.login.viewModel

import android.app.Application
import com.zenlero.lib.base.BaseViewModel

/**
 * appContext is a public val so the register callbacks can save login info.
 */
class SignEmailViewModel(val appContext: Application) : BaseViewModel(appContext) {

}
