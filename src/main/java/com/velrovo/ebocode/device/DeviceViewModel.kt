/*
 * Receives byte streams for one device, picked by udid, through serviceCallback, decodes them
 * packet by packet with Parser and branches on each message id. Version info updates statusFlags
 * and the offline state. Device-list items fill collarList. Timezone values start syncTimezone
 * when they differ from the phone's offset. Sport items become UpdateHealthDataModel uploads, and
 * heartbeats rearm a 20 second watchdog. PollingHandler runs self-reposting 2 second loops on the
 * main looper, and loops 0 and 1 end when their reply branch removes the message.
 * refreshCollarData reconciles collarList with bindModels and refills healthDataMap and
 * pendingCollars, whose entries, indexed by pollIndex, drive sport-data polling.
 */
package com.velrovo.ebocode.device

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.base.EBOApplication
import com.velrovo.ebocode.custom.model.CollarBindEboModel
import com.velrovo.ebocode.custom.model.PetDetailModel
import com.velrovo.ebocode.custom.model.UpdateHealthDataModel
import com.zenlero.lib.base.BaseViewModel
import com.umeng.umzid.pro.a00
import com.umeng.umzid.pro.a10
import mavlink.message.HeartbeatMessage
import com.umeng.umzid.pro.b00
import com.umeng.umzid.pro.b10
import com.umeng.umzid.pro.c00
import com.umeng.umzid.pro.d00
import com.umeng.umzid.pro.d10
import mavlink.message.ParamValueMessage
import mavlink.messages.BatteryStatus
import com.umeng.umzid.pro.j90
import mavlink.messages.CommandMini
import mavlink.MavlinkPacketFactory
import mavlink.messages.ParamSetTimezone
import com.umeng.umzid.pro.n73
import mavlink.messages.NecklaceDeleteAck
import com.umeng.umzid.pro.o50
import mavlink.messages.FileServerCmdClose
import mavlink.messages.ParamValueTimezone
import mavlink.messages.NecklaceDeleteDevice
import com.umeng.umzid.pro.py
import mavlink.messages.NecklaceDeviceItem
import com.umeng.umzid.pro.r00
import com.IxbeNex.DeviceSettings
import com.velrovo.ebocode.camera.CameraChannel
import com.umeng.umzid.pro.s1
import com.IxbeNex.Parser
import com.umeng.umzid.pro.t00
import mavlink.messages.UpstreamNecklaceRequestDeviceList
import com.umeng.umzid.pro.u80
import com.umeng.umzid.pro.uz
import com.umeng.umzid.pro.v00
import callback.DataCallback
import com.umeng.umzid.pro.vz
import com.umeng.umzid.pro.w00
import mavlink.messages.NecklaceSportDataItemMsg
import com.umeng.umzid.pro.w50
import com.umeng.umzid.pro.w80
import mavlink.messages.NecklaceSyncSportData
import com.umeng.umzid.pro.xz
import com.umeng.umzid.pro.y00
import com.umeng.umzid.pro.z00
import mavlink.messages.SystemInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.TimeZone

class DeviceViewModel(app: Application) : BaseViewModel(app) {

    // 状态标志
    var connected = false
    /**
     * Selects the DeviceSettingsHelper parameter packets over the legacy packets in the msgid 15
     * branch and in syncTimezone, is required for statusFlags.c, and makes loadCollars return at
     * once.
     */
    var paramSupported = false
    /**
     * Last value posted to offlineLiveData; a new value is posted only when the computed state
     * differs from this one.
     */
    var offlineFlag = false

    /**
     * Index into pendingCollars read by handler messages 2 and 4; message 4 resets it to 0 when it
     * is past the end.
     */
    @Volatile
    var pollIndex = 0
    /**
     * Callbacks from dispatchData and onSessionResult for any other udid are ignored.
     */
    var udid = ""
    /**
     * Passed to loadCollars by handler message 3 and into each health-data submission; -1 until
     * assigned.
     */
    var robotId = -1

    val collarListLiveData = MutableLiveData<List<py>>()
    val statusLiveData = MutableLiveData<d10>()
    val offlineLiveData = MutableLiveData<Boolean>()
    /**
     * One shared instance: the msgid 15 branch overwrites its three flags and posts the same
     * object again.
     */
    val statusFlags = d10()
    /**
     * Filled from device-list packets and from loadCollars, and matched to bindModels and
     * healthDataMap by the device code in g.
     */
    val collarList = Collections.synchronizedList(mutableListOf<py>())
    /**
     * Bindings compared by machine code against collar g in refreshCollarData; collars without a
     * match are marked unbound.
     */
    val bindModels = arrayListOf<CollarBindEboModel>()
    /**
     * Looked up by pet id in the sport-data branch; field b is converted with toLong and used as
     * the binding timestamp in seconds.
     */
    val petBindings = arrayListOf<a10>()
    /**
     * Keyed by device code; index 0 is the template with pet and equip id set by
     * refreshCollarData, and later entries are accepted sport uploads.
     */
    val healthDataMap = HashMap<String, MutableList<UpdateHealthDataModel>>()
    /**
     * Collars that matched a binding in the last refreshCollarData; cleared and refilled on each
     * refresh.
     */
    val pendingCollars = ArrayList<py>()

    /**
     * Each message what value is a separate loop that reposts itself after 2000 ms; removeMessages
     * with that value ends the loop.
     */
    inner class PollingHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    // Repeats until a SystemInfo packet (msgid 15) arrives and removes message 0.
                    val bytes = MavlinkPacketFactory.create(40109).encodePacket()
                    sendData(40109, bytes)
                    sendEmptyMessageDelayed(0, 2000)
                }

                1 -> {
                    // Requests the device list every 2 s until the first NecklaceDeviceItem (msgid
                    // 35) removes message 1.
                    val pack = UpstreamNecklaceRequestDeviceList().pack()
                    val bytes = pack.encodePacket()
                    sendData(32, bytes)
                    sendEmptyMessageDelayed(1, 2_000)
                }

                2 -> {
                    // Stops without rescheduling once pollIndex reaches the list size; unlike
                    // message 4, it does not wrap back to 0.
                    if (pendingCollars.size > pollIndex) {
                        val item = pendingCollars[pollIndex]
                        requestSportData(item.k)
                        sendEmptyMessageDelayed(2, 2_000)
                    }
                }

                // Runs only after 20 s with no heartbeat, because each msgid 222 packet removes
                // and reschedules it. It reloads collars, posts 2 to r00.c, and calls onCleared,
                // which drops serviceCallback and every pending handler message.
                3 -> {
                    loadCollars(robotId)
                    r00.c.postValue(2)
                    onCleared()
                }

                // An empty list returns without rescheduling, which ends the loop. A list that
                // shrank below pollIndex restarts from index 0, so with 2 items and pollIndex 5
                // item 0 is requested.
                4 -> {
                    if (pendingCollars.isEmpty()) return
                    if (pollIndex >= pendingCollars.size) {
                        pollIndex = 0
                    }
                    val item = pendingCollars[pollIndex]
                    requestSportData(item.k)
                    sendEmptyMessageDelayed(4, 2_000)
                }
            }
        }
    }

    val pollHandler = PollingHandler()

    companion object {
        @JvmStatic
        fun startPolling(viewModel: DeviceViewModel) {
            if (viewModel.pendingCollars.isNotEmpty()) {
                viewModel.pollHandler.sendEmptyMessageDelayed(2, 2_000)
            }
        }
    }


    /**
     * onCleared removes this callback from CameraChannel; all device traffic for the view model
     * enters through dispatchData.
     */
    val serviceCallback = object : DataCallback() {
        override fun onCommandReceived(udid: String, channel: Int, command: Int, data: ByteArray) {

        }

        override fun dispatchData(udid: String, data: ByteArray?) {
            if (udid != this@DeviceViewModel.udid) return
            // Masks each byte to 0..255 before parsing, so -1 becomes 255. A null array returns
            // without parsing anything.
            val stream = data?.map { it.toInt() and 0xFF } ?: return
            // A fresh Parser per call, so parser state does not carry over from one dispatchData
            // call to the next.
            val decoder = Parser()
            for (byte in stream) {
                // mavlink_parse_char returns null until a complete packet has been read, and the
                // loop then moves on to the next byte.
                val pack = decoder.mavlink_parse_char(byte) ?: continue
                when (pack.msgid) {
                    // Version reply: ends the message 0 loop, requests the device timezone in the
                    // format paramSupported selects, then derives the capability flags from the
                    // reported versions.
                    15 -> {
                        pollHandler.removeMessages(0)
                        // 查询设备时区
                        if (paramSupported) {
                            sendData(40120, DeviceSettingsHelper.buildParamRequest(DeviceSettings.timeZone))
                        } else {
                            val pack2 = CommandMini().apply {
                                command = 40120
                                target_component = 3
                                target_system = 1
                            }.pack()
                            val bytes = pack2.encodePacket()
                            sendData(40120, bytes)
                        }

                        val version = pack.unpack() as SystemInfo
                        // 版本信息
                        r00.d.postValue(t00(version))
                        n73.E(s1.p1(version.machine_model)).toString()
                        val busMcuVer = n73.E(s1.p1(version.version_mcu)).toString()
                        val ipcVer = n73.E(s1.p1(version.version_ipc)).toString()
                        val hardwareType = o50.c("")

                        // Both values stay -1 when hardwareType is neither 1 nor 2, which makes
                        // statusFlags.a and statusFlags.b false.
                        var localMcuC = -1
                        var localIpcB = -1

                        val minMcuB = "V" + "1.5.0"
                        // The results of w80.a are treated as meeting the minimum at 0 or more and
                        // as below it at -1.
                        val resultB = w80.a(busMcuVer, minMcuB)

                        when (hardwareType) {
                            1 -> {
                                val minMcuC = "V" + "1.2.0"
                                localMcuC = w80.a(busMcuVer, minMcuC)
                                localIpcB = w80.a(ipcVer, "V" + "0.2.0")
                            }

                            2 -> {
                                val minMcuC = "V" + "1.2.0"
                                localMcuC = w80.a(busMcuVer, minMcuC)
                                localIpcB = w80.a(ipcVer, "V" + "0.6.0")
                            }
                        }

                        // Requires both paramSupported and an IPC version that meets V1.2.2.
                        val newParam = paramSupported && w80.a(
                            ipcVer,
                            "V" + "1.2.2"
                        ) >= 0

                        // For hardware type 2 with MCU meeting V1.5.0 and V1.2.0 and IPC meeting
                        // V0.6.0, a and b are both true.
                        statusFlags.a = (localMcuC >= 0)
                        statusFlags.b = (localIpcB >= 0 && resultB >= 0)
                        statusFlags.c = newParam
                        statusLiveData.postValue(statusFlags)


                        // Skipped while either bound of versionRange is empty. Otherwise the
                        // device counts as offline when either comparison returns exactly -1.
                        if (versionRange.a.isNotEmpty() && versionRange.b.isNotEmpty()) {
                            val detectA = w80.a(busMcuVer, versionRange.a)
                            val detectB = w80.a(ipcVer, versionRange.b)
                            val isOff = (detectA == -1 || detectB == -1)
                            if (isOff != offlineFlag) {
                                offlineFlag = isOff
                                offlineLiveData.postValue(isOff)
                            }
                        }
                    }

                    // Each packet carries one device plus the total count. A new device code is
                    // appended; a known one only gets its battery value updated.
                    35 -> {
                        pollHandler.removeMessages(1)
                        val value = pack.unpack() as NecklaceDeviceItem
                        val count = value.count
                        val quantity = value.battery
                        val isBinding = value.valid.toInt()
                        val unique_id = value.unique_id
                        val deviceCode: String? = s1.D0(unique_id)
                        if (count > 0) {
                            val model = py()
                            model.c = quantity.toInt()
                            model.g = deviceCode
                            // Copies into the existing model.k array, so k must be at least as
                            // long as unique_id.
                            if (unique_id != null) {
                                System.arraycopy(unique_id, 0, model.k, 0, unique_id.size)
                            }
                            model.d = isBinding == 1
                            val existing = collarList.find { it.g == deviceCode }
                            if (existing == null) {
                                collarList.add(model)
                            } else {
                                existing.c = quantity.toInt()
                            }
                            // With count 3, the refresh runs after the third distinct device. Once
                            // the size equals count, each further item for a known device
                            // refreshes again.
                            if (collarList.size == count.toInt()) {
                                refreshCollarData()
                            }
                        } else {
                            refreshCollarData()
                        }
                    }

                    // Parameter-protocol timezone reply. Both sides are in seconds, and getOffset
                    // includes daylight saving at the current moment.
                    228 -> {
                        val paramValue = pack.unpack() as ParamValueMessage
                        if (paramValue.getParam_Id() == DeviceSettings.timeZone.paramId) {
                            val eboTimeZoneValue = paramValue.param_value.toInt()
                            val rawOffsetSecond = TimeZone.getDefault()
                                .getOffset(System.currentTimeMillis()) / 1000

                            u80.h(Log.DEBUG, "DeviceViewModel", "时区 eboTimeZoneValue= $eboTimeZoneValue")
                            u80.h(Log.DEBUG, "DeviceViewModel", "时区 rawOffsetSecond= $rawOffsetSecond")
                            // On a UTC+8 phone rawOffsetSecond is 28800; a device reporting 0 gets
                            // syncTimezone(28800).
                            if (eboTimeZoneValue != rawOffsetSecond) {
                                syncTimezone(rawOffsetSecond)
                            }
                        }
                    }

                    // Legacy timezone reply, handled the same way as the parameter reply but read
                    // from ParamValueTimezone.value.
                    28 -> {
                        val r = pack.unpack() as ParamValueTimezone
                        val timeRawOffset = r.value
                        val rawOffsetSecond = TimeZone.getDefault()
                            .getOffset(System.currentTimeMillis()) / 1000

                        u80.h(Log.DEBUG, "DeviceViewModel", "时区 = $timeRawOffset")

                        if (timeRawOffset != rawOffsetSecond) {
                            syncTimezone(rawOffsetSecond)
                        }
                    }

                    // Sport data for one device and one day. It is used only when
                    // refreshCollarData registered the device code and petBindings holds the
                    // template's pet id.
                    37 -> {
                        val sportData = pack.unpack() as NecklaceSportDataItemMsg
                        val count = sportData.count
                        val unique_id = sportData.unique_id
                        val deviceCode: String? = s1.D0(unique_id)
                        if (count > 0) {
                            val utcTimestamp = sportData.utc_timestamp
                            // Converts device seconds to milliseconds for Date; both formats use
                            // the phone's default timezone.
                            val utcTimestampMillis = utcTimestamp * 1000
                            val format =
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            val format2 = SimpleDateFormat("yyyy-MM-dd")
                            val timeFormat = format.format(Date(utcTimestampMillis))
                            val formattedDate = format2.format(Date(utcTimestampMillis))
                            val sport_items = sportData.sport_items
                            // Splitting on "-" gives year, month and day strings; the month and
                            // day lose leading zeros below, so "05" becomes "5".
                            val fromList = "-".toRegex().split(formattedDate, 0).toTypedArray()
                            val year = fromList[0]
                            val month = fromList[1]
                            val day = fromList[2]
                            val healthData = arrayListOf<Int>()
                            for (item in sport_items) healthData.add(
                                item.toInt()
                            )

                            val currentUtcTimestamp = utcTimestamp
                            if (healthDataMap[deviceCode] != null) {
                                val model = healthDataMap[deviceCode]!![0]
                                val bindModel = petBindings.find { it.a == model.getPet_id() }
                                if (bindModel != null) {
                                    u80.a("项链绑定时间 = " + bindModel.b)
                                    // 86400 seconds after the packet timestamp.
                                    val nextDayTimestamp = currentUtcTimestamp + 24 * 60 * 60

                                    var skipUpload = false
                                    val uploadRequest = UpdateHealthDataModel().apply {
                                        setPet_id(model.getPet_id())
                                        setEquip_id(model.getEquip_id())
                                        setTimestamp(currentUtcTimestamp)
                                        setYear(year)
                                        setMonth(month.replace("^(0+)".toRegex(), ""))
                                        setDay(day.replace("^(0+)".toRegex(), ""))
                                        val firstTimestamp = bindModel.b.toLong()
                                        // A binding at or before the timestamp uploads every item.
                                        // A binding within the next 86400 s, for example timestamp
                                        // plus 3600, overwrites the first s1.x0 entries with -1. A
                                        // later binding skips the packet.
                                        when {
                                            firstTimestamp <= currentUtcTimestamp -> {
                                                setHealth_data(healthData)

                                                u80.a("完全上传 = $timeFormat")
                                            }

                                            firstTimestamp < nextDayTimestamp -> {
                                                val keepCount = s1.x0(bindModel.b)
                                                for (i in 0 until keepCount) {
                                                    healthData[i] = -1
                                                }
                                                setHealth_data(healthData)
                                                u80.a("部分上传 = $timeFormat")
                                            }

                                            else -> {
                                                u80.a("完全不上传 = $timeFormat")
                                                // This packet is skipped, and bytes after it in the
                                                // same data are still decoded.
                                                skipUpload = true
                                                // return@apply leaves only the apply block, so the
                                                // flag is needed for the continue below to skip this
                                                // packet.
                                                return@apply
                                            }
                                        }
                                    }
                                    if (skipUpload) continue
                                    // Appends to the same list as the template, so the list grows
                                    // with every accepted packet, and everything in it is
                                    // regrouped and submitted again.
                                    healthDataMap[deviceCode]?.add(uploadRequest)
                                    u80.a("健康数据 = " + model.getEquip_id() + ",uniqueIdStr = " + deviceCode)
                                    Log.i(
                                        "DeviceViewModel",
                                        "receiveData: 收到了全部的健康数据 size = " + healthDataMap[deviceCode]?.size
                                    )

                                    val a = s1.s1(healthDataMap[deviceCode])
                                    for (entry in a.entries) {
                                        // Days are the keys, so a later bean for the same day
                                        // replaces an earlier one; the year is taken from the
                                        // first bean of the group.
                                        val dMap = HashMap<String, List<Int>>()
                                        val year = entry.value[0].getYear()
                                        for (healthDataBean in entry.value) {
                                            val replaceFirst = healthDataBean.getDay()
                                            val healthData1 = healthDataBean.getHealth_data()
                                            dMap[replaceFirst] = healthData1
                                        }
                                        println("Key: " + entry.key + " Value: " + entry.value.size)
                                        val petId = entry.value[0].getPet_id()
                                        val equipId = entry.value[0].getEquip_id()
                                        println("提交数据petId = $petId,equip_id = $equipId")
                                        j90.a(
                                            d00(
                                                petId, equipId,
                                                robotId, year, entry.key, dMap,
                                                z00(this@DeviceViewModel)
                                            ), 0L
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Delete acknowledgement: a result of 0 clears the e and f flags of the collar
                    // with the matching code, then posts the list.
                    34 -> {
                        val r = pack.unpack() as NecklaceDeleteAck
                        val result = r.result
                        val unique_id = r.unique_id
                        val deviceCode: String? = s1.D0(unique_id)
                        if (result.toInt() == 0) {
                            var i = 0
                            val size = collarList.size
                            while (i < size) {
                                collarList.find { it.g == deviceCode }?.let {
                                    it.e = false
                                    it.f = false
                                }

                                i++
                            }
                            collarListLiveData.postValue(collarList)
                        }
                    }

                    41 -> {
                        val r = pack.unpack() as FileServerCmdClose
                        Log.e("DeviceViewModel", "receiveData: cmdClose = ${r.placeholder}")
                    }

                    // Heartbeat: sets r00.c to 1 if needed and pushes handler message 3 another 20
                    // s into the future.
                    222 -> {
                        if (r00.c.value != 1) {
                            r00.c.postValue(1)
                        }
                        pollHandler.removeMessages(3)
                        pollHandler.sendEmptyMessageDelayed(3, 20_000)
                        pack.unpack() as HeartbeatMessage
                    }

                    207 -> {
                        val r = pack.unpack() as BatteryStatus
                        val percent = r.percent
                        // Local value that shadows the connected field: true for any charge_status
                        // other than 1; the field itself is left unchanged.
                        val connected = r.charge_status != 1.toShort()
                        r00.e.postValue(uz(connected, percent))
                    }

                    else -> {

                    }
                }
            }
        }

        override fun onChannelConnected(udid: String, resultCode: Int) {
        }

        override fun onSessionResult(udid: String, error: Int) {
            Log.i("DeviceViewModel", "connectSessionCallback: $error")
            // -101 is only logged. Any other negative error clears connected, and results of 0 or
            // more change nothing.
            if (udid == this@DeviceViewModel.udid) {
                when (error) {
                    -101 -> {
                        Log.i("DeviceViewModel", "connectSessionCallback: 设备不在线")
                    }

                    else -> if (error != 4 && error < 0) connected = false
                }

            }
        }
    }

    fun refreshCollarData() {
        pendingCollars.clear()
        // Bindings on the server whose machine code is absent from collarList each get a DELETE
        // request with their pet equip id.
        val unbindCollars = bindModels.filter { model ->
            collarList.none { it.g == model.getMachine_code() }
        }

        Log.i("DeviceViewModel", "onSuccess: 后台数据不为空   机器人数据为空")
        if (unbindCollars.isNotEmpty()) {
            unbindCollars.forEach { collar ->
                val petEquipId = collar.getPet_equip_id()
                val callBack = c00(y00())
                val params = RequestParams(com.velrovo.ebocode.https.ServerApi.buildUrl("/api/v1/pet_equips/", "support/"))
                params.addBodyParameter("equip_id", petEquipId)
                w50.n(HttpMethod.DELETE, params, callBack)
            }
        }

        // Collars with no binding are marked with f true and e false, and their name is cleared.
        val needUnbindCollars = collarList.filter { collar ->
            bindModels.none { it.getMachine_code() == collar.g }
        }
        if (needUnbindCollars.isNotEmpty()) {
            needUnbindCollars.forEach {
                it.f = true
                it.e = false
                it.b = ""
            }
        }

        // Matched collars copy binding and pet data, and healthDataMap for the device is reset to
        // a single template, which drops accumulated uploads. Every matched collar is returned,
        // even when it has no pet, and so lands in pendingCollars.
        val needSyncCollars = collarList.mapNotNull { collar ->
            val matchedModel = bindModels.find { it.getMachine_code() == collar.g }
            matchedModel?.let {
                collar.e = it.isIs_binding_pet
                collar.f = it.isIs_binding_pet
                collar.b = ""
                val petModel = it.getPet()
                petModel?.let { pet ->
                    val petName = pet.getPet_name()
                    if (TextUtils.isEmpty(petName)) {
                        collar.b = ""
                    } else {
                        collar.b = petName
                    }
                    collar.a = pet.getPet_avatar()
                    collar.h = pet.getPet_id()
                    collar.i = it.getPet_equip_id()

                    val healthBean = UpdateHealthDataModel().apply {
                        setPet_id(petModel.getPet_id())
                        setEquip_id(it.getPet_equip_id())
                    }

                    val equipBindBeans = arrayListOf<UpdateHealthDataModel>()
                    equipBindBeans.add(healthBean)
                    healthDataMap[it.getMachine_code()] = equipBindBeans
                    Log.i(
                        "DeviceViewModel",
                        "onSuccess: 添加的项链个数 = " + healthDataMap.size
                    )
                }
                collar
            }
        }
        collarListLiveData.postValue(collarList)
        pendingCollars.addAll(needSyncCollars)

        val petsCallBack = a00(w00(this))
        w50.l(
            RequestParams(com.velrovo.ebocode.https.ServerApi.buildUrl("/api/v1/pets/", "list_pets/")),
            petsCallBack)

        // Two further requests go out, a pet list and the binds for all current equip ids, with
        // callbacks that receive this view model.
        val bindEquipIds = bindModels.map { it.getPet_equip_id() }
        val bindsCallBack = xz(v00(this))
        w50.l(
            RequestParams(com.velrovo.ebocode.https.ServerApi.buildUrl("/api/v1/pet_equips/", "equip_binds/")).apply {
                addBodyParameter("equip_ids", bindEquipIds.toTypedArray())
                addBodyParameter("all", 0)
            }, bindsCallBack)
    }

    // 删除宠物项链
    fun deleteCollar(itemCatCollarModel: py) {
        u80.h(Log.DEBUG,"DeviceViewModel", "准备删除的项链id = ${itemCatCollarModel.g}")
        val pack = NecklaceDeleteDevice().apply {
            unique_id = itemCatCollarModel.k
        }.pack()
        val bytes = pack.encodePacket()
        sendData(33, bytes)
    }

    // 查询宠物运动健康数据
    fun requestSportData(unique_id: ShortArray) {
        // Copies the id into the packet's own unique_id array and asks for 7 days;
        // NecklaceSportDataItemMsg replies arrive as msgid 37.
        val pack = NecklaceSyncSportData().apply {
            System.arraycopy(unique_id, 0, this.unique_id, 0, unique_id.size)
            this.days_request = 7
        }.pack()
        val bytes = pack.encodePacket()
        sendData(36, bytes)
    }

    /**
     * 同步时区数据到设备
     *
     * 该方法根据设备支持的参数情况，选择不同的协议格式发送时区同步命令：
     * - 支持新参数协议时：使用参数协议格式发送
     * - 不支持新参数协议时：使用通用消息格式发送
     */
    fun syncTimezone(timeRawOffset: Int) {
        // timeRawOffset is seconds from UTC, computed by the callers as getOffset divided by 1000.
        if (paramSupported) {
            sendData(29, DeviceSettingsHelper.buildParamSet(timeRawOffset, DeviceSettings.timeZone))
        } else {
            sendData(29, ParamSetTimezone().apply { value = timeRawOffset }.pack().encodePacket())
        }
    }

    fun sendData(type: Int, data: ByteArray){
        viewModelScope.launch(Dispatchers.Default) {
        }
    }


    /**
     * collarList is cleared before the user check, so with no user the list stays empty and
     * nothing is posted. Otherwise cached collars are shown first, then active pets absent from
     * the list by pet id h are appended with i set to -1.
     */
    fun loadCollars(robot_id: Int) {
        if (paramSupported) return
        collarList.clear()
        val user = EBOApplication.getInstance().user ?: return
        val local = s1.x(s1.Y(robot_id, user.getUser_id()))
        if (local != null) collarList.addAll(local)
        collarListLiveData.postValue(collarList)
        w50.i(
            "active",
            b00(object : vz {
                override fun a() {}
                override fun onSuccess(objects: Any?) {
                    val list = objects as List<PetDetailModel>?
                    list?.forEach {
                        val connected = it.isIs_monitored
                        val model = py()
                        val name = it.pet_name
                        if (TextUtils.isEmpty(name)) {
                            model.b = ""
                        } else {
                            model.b = name
                        }
                        model.a = it.pet_avatar
                        model.h = it.pet_id
                        model.i = -1
                        model.e = connected
                        model.f = connected
                        Log.e("DeviceViewModel", "onSuccess petId: " + model.h)
                        var found = false
                        for (collar in collarList) {
                            Log.e("DeviceViewModel", "onSuccess petId: " + collar.h)
                            if (collar.h == model.h) {
                                found = true
                                break
                            }
                        }
                        if (!found) {
                            collarList.add(model)
                        }
                    }
                    collarListLiveData.postValue(collarList)
                }
            })
        )

    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /**
     * Also called from handler message 3, not only by the framework.
     */
    override fun onCleared() {
        super.onCleared()
        CameraChannel.removeListener(serviceCallback)
        pollHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 版本信息
     */
    var versionRange = b10("", "")

}
