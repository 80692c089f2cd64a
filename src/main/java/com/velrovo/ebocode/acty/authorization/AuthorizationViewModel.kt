/*
 * Holds the device list that backs the authorization adapter, so it outlives activity recreation.
 */
package com.velrovo.ebocode.acty.authorization

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo

class AuthorizationViewModel(app: Application) : AndroidViewModel(app) {
    val devices = ArrayList<DeviceWrapInfo>()
}
