package com.velrovo.ebocode.acty.main.home

import android.app.Application
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.zenlero.lib.base.BaseViewModel

class DeviceInfoViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Must be assigned before the first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deviceInfo: DeviceWrapInfo

}
