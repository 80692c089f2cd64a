package com.velrovo.ebocode.device.invite.viewModel

import android.app.Application
import com.zenlero.lib.base.BaseViewModel

/**
 * Holds no state and sends no requests; everything comes from BaseViewModel.
 */
class InviteDetailViewModel(app: Application) : BaseViewModel(app) {

}
