package com.velrovo.ebocode.acty.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.velrovo.ebocode.acty.main.helper.DeviceHelper
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.acty.main.home.DeviceListStatus
import com.velrovo.ebocode.acty.main.home.None
import com.velrovo.ebocode.acty.news.GetUnreadCountCallback
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.lib.base.BaseViewModel
import org.xutils.http.RequestParams
import util.DelayUtils

/**
 * Activity-scoped state of the main screen: the unread message count and the user's robots.
 */
class MeViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Unread message count (-1 when it could not be read). The main screen shows it as a badge and
     * the me tab stops its refresh spinner on each value.
     */
    @JvmField
    val pageIndex = MutableLiveData<Int>()

    /** State of the robot list request. */
    val deviceListStatus = MutableLiveData<DeviceListStatus>(None)

    /** Robots shown on the home tab, one card each, in the order of DeviceHelper.devices. */
    val devices = ArrayList<DeviceWrapInfo>()

    /** The same list as [devices]; the home tab refills it from DeviceHelper.deviceListLive. */
    val deviceList: MutableList<DeviceWrapInfo>
        get() = devices

    /** Region of the user, used for the activation e-mail request. */
    @JvmField
    var countryCode: String = DelayUtils.getCountryCode(app)

    /** True while a robot list request is running. */
    @Volatile
    var loadingDevices = false

    fun loadUnreadCount() {
        val callback = GetUnreadCountCallback(ClearLiveDataTask(this, 0))
        val url = ServerApi.buildUrl("/api/v1/pushs/", "message_history/unread_count/")
        ServerApi.get(RequestParams(url), callback)
    }

    /**
     * GET /api/v1/robots/robot/ lists the robots of the user; DeviceListCallback registers them in
     * DeviceHelper, which posts the list to the home tab.
     */
    fun loadDeviceList() {
        loadingDevices = true
        val url = ServerApi.buildUrl("/api/v1/robots/", "robot/")
        ServerApi.get(RequestParams(url), DeviceListCallback(this))
    }

    /**
     * Pull-to-refresh of the home tab. The robot at position stays selected after the reload.
     * Returns false when no new request was started.
     */
    fun refresh(position: Int): Boolean {
        if (loadingDevices) return false
        devices.getOrNull(position)?.let { DeviceHelper.lastUdid = it.info.getUDID() }
        loadDeviceList()
        return true
    }

    /** Pull-to-refresh of the me tab; the new unread count ends the spinner. */
    fun refresh() {
        loadUnreadCount()
    }
}
