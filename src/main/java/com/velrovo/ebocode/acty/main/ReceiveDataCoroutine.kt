/*
 * Turns raw bytes from the robot into MAVLink messages and reacts to each by message id. It
 * updates live values on the connection status, merges device info into the stored record, derives
 * feature and update flags from firmware versions, and sends follow-up requests.
 * ReceiveDataCoroutine is the entry point: it hands its bytes to receiveData, which feeds them one
 * at a time into a Parser created for that call. The system-info branch (15) sends parameter
 * requests whose replies come back through branch 228. There, time zone, language and region
 * values are compared with the phone's settings and written back to the robot when they differ.
 */
package com.velrovo.ebocode.acty.main

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import app.util2.CountryUtils
import app.util2.DbHolder
import app.util2.Logger2
import app.util2.VersionUtils
import com.IxbeNex.Parser
import com.IxbeNex.DeviceSettings
import com.velrovo.ebocode.acty.main.helper.StartCameraAction
import com.velrovo.ebocode.acty.main.home.ConnectState
import com.velrovo.ebocode.device.ChargeStatus
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.DeviceSystemInfo
import com.velrovo.ebocode.device.NewFirmwareVersionCallback
import com.velrovo.ebocode.https.ServerApi
import ebo.app.DeviceModels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mavlink.message.HeartbeatMessage
import mavlink.message.ParamValueMessage
import mavlink.messages.BatteryStatus
import mavlink.messages.CommandMini
import mavlink.messages.ParamValueTimezone
import mavlink.messages.SystemInfo
import mavlink.messages.UpgradeReport
import util.DelayUtils
import java.util.TimeZone

/**
 * Handles the bytes a robot sent on the data channel (started by ConnectChannelListener).
 */
class ReceiveDataCoroutine(
    private val model: ConnectViewModel,
    private val data: ByteArray?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to the receiveData extension on the model; a null array parses nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.receiveData(data)
    }
}

/** value unless it is null or blank, else this one (the fallback). */
private fun String?.fallbackIfBlank(value: String?): String =
    ConnectViewModel.fallbackIfBlank(this ?: "", value)

private suspend fun ConnectViewModel.receiveData(data: ByteArray?) {
        if (data != null) {
            val parser = Parser()
            for (byte in data) {
                // Byte is signed, so masking maps it to 0..255 before parsing: a byte of -1
                // becomes 255.
                val byt = byte.toInt() and 0xFF
                val mavlink = parser.mavlink_parse_char(byt)
                // Only non-null results are handled; every other byte just adds to the packet the
                // parser is building.
                if (mavlink != null) {
                    Logger2.log(3, "ConnectViewModel", "receiveData: " + mavlink.msgid)
                    // Ids with no branch below are ignored after logging.
                    when (mavlink.msgid) {
                        222 -> {
                            val heart = mavlink.unpack() as HeartbeatMessage
                            Logger2.log(3, "RDTChannelHelper", " 收到心跳 = " + heart.extra_value)
                            // The heartbeat's extra_value sets needUpdate.status: below 0x1000
                            // gives 0, otherwise 1. For example, 0x0FFF gives 0 and 0x1000 gives
                            // 1. The value is posted only when the status changes, so observers
                            // are not notified again for the same state.
                            if (heart.extra_value < 0x1000) {
                                connection?.status?.let {
                                    val needUpdate = it.needUpdate
                                    if (needUpdate.status != 0) {
                                        needUpdate.status = 0
                                        it.needUpdateLive.postValue(needUpdate)
                                    }
                                }
                            } else {
                                connection?.status?.let {
                                    val needUpdate = it.needUpdate
                                    if (needUpdate.status != 1) {
                                        needUpdate.status = 1
                                        it.needUpdateLive.postValue(needUpdate)
                                    }
                                }
                            }
                        }

                        207 -> {
                            val battery = mavlink.unpack() as BatteryStatus
                            // The percent is passed through as an Int, and any non-zero
                            // charge_status counts as charging. For example, percent 80 with
                            // status 0 posts ChargeStatus(false, 80).
                            val battery1 = battery.percent.toInt()
                            val status = battery.charge_status
                            val isCharge = status.toInt() != 0
                            connection?.status?.messageLive?.postValue(ChargeStatus(isCharge, battery1))
                        }

                        217 -> {
                            val report = mavlink.unpack() as UpgradeReport
                            // Every upgrade report is posted as-is before its state is checked.
                            connection?.status?.connectStageLive?.postValue(report)
                            // State 3 clears the needUpdate flag once and posts it. Later reports
                            // with state 3 find the flag already false and post nothing.
                            if (report.state.toInt() == 3) {
                                connection?.status?.let {
                                    val needUpdate = it.needUpdate
                                    if (needUpdate.needUpdate) {
                                        needUpdate.needUpdate = false
                                        it.needUpdateLive.postValue(needUpdate)
                                    }
                                }
                            }
                            // Any state above 2, including 3, launches StartCameraAction with the
                            // connection on a new IO scope, so this loop is not blocked.
                            if (report.state > 2) {
                                connection?.let { helper ->
                                    CoroutineScope(Dispatchers.IO).launch(block = StartCameraAction(helper))
                                }
                            }
                        }

                        15 -> {
                            Logger2.log(3, "ConnectViewModel", "receiveData: MAVLINK_MSG_ID_SYSTEM_INFO")
                            // Removes messages with what 0 from handler once system info has
                            // arrived.
                            handler.removeMessages(0)

                            // Only the super owner asks for the DeviceSettings.timeZone parameter; a MAVLink reply
                            // comes back through the 228 branch under DeviceSettings.timeZone.paramId.
                            if (connection?.isSuperOwner() == true) {
                                // Both paths use request code 40120. With MAVLink, a parameter
                                // request is built for DeviceSettings.timeZone. Otherwise a
                                // CommandMini addressed to system 1, component 3 is packed and
                                // encoded.
                                if (useMavLink) {
                                    sendPacket(
                                        40120,
                                        DeviceSettingsHelper.buildParamRequest(DeviceSettings.timeZone)
                                    )
                                } else {
                                    val data: ByteArray = CommandMini().apply {
                                        command = 40120
                                        target_component = 3
                                        target_system = 1
                                    }.pack().encodePacket()
                                    sendPacket(40120, data)
                                }
                            }

                            val deviceSystemInfo =
                                DeviceSystemInfo(mavlink.unpack() as SystemInfo).apply {
                                    Logger2.log(6, "ConnectViewModel", "deviceSystemInfo:$this")
                                    // For each field, the robot's value is stored unless it is blank,
                                    // when the stored one stays; the result is copied back. Both
                                    // objects end up equal, and machineSn always comes from the
                                    // stored info. Nothing here runs when connection.info is null.
                                    connection?.info?.let { info ->
                                        info.versionBle =
                                            info.versionBle.fallbackIfBlank(this.versionBle)
                                        this.versionBle = info.versionBle
                                        info.versionIpc =
                                            info.versionIpc.fallbackIfBlank(this.versionIpc)
                                        this.versionIpc = info.versionIpc
                                        info.versionMcu =
                                            info.versionMcu.fallbackIfBlank(this.versionMcu)
                                        this.versionMcu = info.versionMcu
                                        info.versionHardware =
                                            info.versionHardware.fallbackIfBlank(this.versionHardware)
                                        this.versionHardware = info.versionHardware
                                        info.wifiSsid = info.wifiSsid.fallbackIfBlank(this.wifiSsid)
                                        this.wifiSsid = info.wifiSsid
                                        info.macAddress =
                                            info.macAddress.fallbackIfBlank(this.macAddr)
                                        this.macAddr = info.macAddress
                                        info.ipv4Address =
                                            info.ipv4Address.fallbackIfBlank(this.ipv4Addr)
                                        this.ipv4Addr = info.ipv4Address
                                        this.machineSn = info.machineSnCode
                                        DbHolder.getDatabase().save(info)
                                        connection?.status?.sessionLive?.postValue(true)
                                    }
                                }
                            // Posted after the merge above. When connection.info exists, observers
                            // therefore see the combined values, not only the robot's.
                            connection?.status?.errorLive?.postValue(deviceSystemInfo)
                            val mcuVersionName = deviceSystemInfo.versionMcu
                            val ipcVersionName = deviceSystemInfo.versionIpc
                            val machineModel = deviceSystemInfo.machineModel
                            // The numeric device type chooses the version thresholds below.
                            val deviceTypeId = DeviceModels.getDeviceTypeId(machineModel)
                            // compareFirmwareVersion is used here as a sign test: a result of 0 or
                            // more means at least the given version, and above 0 means strictly
                            // newer.
                            val mcuS = VersionUtils.compareFirmwareVersion(mcuVersionName, "V1.5.0")
                            var show4G = false
                            var showAutoMode: Boolean
                            var mcuS1: Int
                            // Types 1 and 2 both need MCU V1.2.0 for auto mode, but they compare
                            // the IPC against different versions: V0.6.0 for type 1 and V0.2.0 for
                            // type 2. Any other type gets no auto mode, and mcuS1 = -1, which
                            // keeps addCatCollar false.
                            when (deviceTypeId) {
                                1 -> {
                                    showAutoMode = VersionUtils.compareFirmwareVersion(mcuVersionName, "V1.2.0") >= 0
                                    mcuS1 = VersionUtils.compareFirmwareVersion(ipcVersionName, "V0.6.0")
                                }
                                2 -> {
                                    showAutoMode = VersionUtils.compareFirmwareVersion(mcuVersionName, "V1.2.0") >= 0
                                    mcuS1 = VersionUtils.compareFirmwareVersion(ipcVersionName, "V0.2.0")
                                }
                                else -> {
                                    showAutoMode = false
                                    mcuS1 = -1
                                }
                            }
                            // show4G needs both the MAVLink protocol and IPC V1.2.2 or newer; it
                            // is stored as showV122.
                            if (useMavLink && VersionUtils.compareFirmwareVersion(
                                    ipcVersionName,
                                    "V1.2.2"
                                ) >= 0
                            ) {
                                show4G = true
                            }

                            // The flag needs both thresholds. For example, type 1 with IPC V0.6.0
                            // and MCU V1.5.0 gives true, but with MCU V1.4.9 it gives false.
                            device.addCatCollar = mcuS1 >= 0 && mcuS >= 0
                            device.showAutoMode = showAutoMode
                            device.showV122 = show4G
                            // The device is posted now with local flags only. It is posted again
                            // at the end of the callback, once server versions have set the update
                            // flags.
                            connection?.status?.resultLive?.postValue(device)
                            // The results map holds the server's "master_control" (MCU) and "camera" (IPC)
                            // versions. A missing key, or a value that is not strictly newer, leaves the
                            // update flag false.
                            DeviceSettingsHelper.getNewFirmwareVersion(machineModel) { results: MutableMap<String, String>? ->
                                connection?.status?.versionLiveData?.postValue(results)
                                // If results is null, only the null map is posted and updateMcu
                                // and updateIpc keep their earlier values.
                                results?.apply {
                                    val deviceNewInfoMcu = get("master_control")
                                    // A server version of V1.6.0 against a device version of
                                    // V1.5.0 gives true. Equal or older versions give false.
                                    device.updateMcu =
                                        if (deviceNewInfoMcu != null) VersionUtils.compareFirmwareVersion(
                                            deviceNewInfoMcu,
                                            mcuVersionName
                                        ) > 0 else false
                                    val deviceNewInfoIpc = get("camera")
                                    device.updateIpc =
                                        if (deviceNewInfoIpc != null) VersionUtils.compareFirmwareVersion(
                                            deviceNewInfoIpc,
                                            ipcVersionName
                                        ) > 0 else false
                                    connection?.status?.resultLive?.postValue(device)
                                }
                            }
                            // The server is also queried for firmware versions, passing the
                            // device's MCU and IPC versions and this model to the callback.
                            ServerApi.getFirmwareVersions(machineModel, NewFirmwareVersionCallback(FirmwareVersionCallback(mcuVersionName, ipcVersionName, this)))
                            // DeviceReady is posted after the flags, while the parameter replies
                            // requested here may still be on their way.
                            connectState.postValue(ConnectState.DeviceReady)

                            //查询息屏时间
                            if (useMavLink && VersionUtils.compareFirmwareVersion(
                                    ipcVersionName,
                                    "v1.3.0"
                                ) >= 0
                            ) {
                                // The reply lands in the DeviceSettings.powerSleep.paramId branch, which sets the state.
                                // Without this query the state is 5, the same as a non-1 reply.
                                val param = DeviceSettings.powerSleep
                                sendPacket(
                                    40120,
                                    DeviceSettingsHelper.buildParamRequest(param)
                                )
                            } else {
                                connection?.status?.setState(5)
                            }

                            //查询设备语言
                            if (needsIpcUpgrade()) {
                                // The language query is sent only when needsIpcUpgrade() holds,
                                // and it uses code 226, not 40120.
                                val param = DeviceSettings.systemLanguage
                                sendPacket(
                                    226,
                                    DeviceSettingsHelper.buildParamRequest(param)
                                )
                            }
                            //查询设备区域代码
                            if (isSupportedModel(true)) {
                                // The region query depends on isSupportedModel(true); its reply is
                                // handled in branch 228 under isSupportedModel(false).
                                val param = DeviceSettings.systemRegionCodes
                                sendPacket(
                                    226,
                                    DeviceSettingsHelper.buildParamRequest(param)
                                )
                            }
                        }
                        28 -> {
                            // The device's time zone value is compared with the phone's current
                            // UTC offset in seconds. getOffset includes daylight saving at the
                            // given instant. For example, UTC+8 gives 28800000 ms / 1000 = 28800,
                            // so a device reporting 0 gets sendSetting(28800).
                            val timeZone = mavlink.unpack() as ParamValueTimezone
                            Logger2.log(3, "ConnectViewModel", "时区 = ${timeZone.value}")
                            val date = System.currentTimeMillis()
                            val default = TimeZone.getDefault()
                            val offset = default.getOffset(date) / 1000
                            if (timeZone.value != offset) sendSetting(offset)
                        }

                        228 -> {
                            val value = mavlink.unpack() as ParamValueMessage
                            // param_Id selects the setting; a reply whose id matches none of these
                            // four is ignored.
                            when (value.param_Id) {
                                DeviceSettings.timeZone.paramId -> {
                                    // param_value arrives as a float and toInt truncates it before
                                    // the comparison. The comparison follows the same rule as
                                    // branch 28.
                                    val timeZone = value.param_value.toInt()
                                    val offset =
                                        TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000
                                    Logger2.log(
                                        6,
                                        "ConnectViewModel",
                                        "receiveData time_timezone:$timeZone $offset"
                                    )
                                    if (timeZone != offset) sendSetting(offset)
                                }

                                DeviceSettings.powerSleep.paramId -> {
                                    Logger2.log(6, "ConnectViewModel", "receiveData power_sleep: $value")
                                    // Shadows the message with its integer value: only 1 sets
                                    // status state 4, and any other value sets 5.
                                    val value = value.param_value.toInt()
                                    connection?.status?.setState(
                                        if (value == 1) 4
                                        else 5)
                                }

                                DeviceSettings.systemLanguage.paramId -> {
                                    Logger2.log(6, "ConnectViewModel", "system_language: $value")
                                    val result = value.param_value.toInt()
                                    if (needsIpcUpgrade()) {
                                        // DelayUtils maps the phone language to a type number;
                                        // types 2 and 10 map to device code 1, and all others map
                                        // to 0.
                                        val systemLan = DelayUtils.getLanguageType(context)
                                        val code =
                                            if (systemLan == 2 || systemLan == 10) 1 else 0
                                        //系统语言和设备语言不一致
                                        if (code != result) {
                                            Logger2.log(
                                                6,
                                                "ConnectViewModel",
                                                "system_language set:$code"
                                            )
                                            val param = DeviceSettings.systemLanguage
                                            val packet =
                                                DeviceSettingsHelper.buildParamSet(code.toFloat(), param)
                                            sendPacket(226, packet)
                                        }
                                    }
                                }

                                DeviceSettings.systemRegionCodes.paramId -> {
                                    Logger2.log(6, "ConnectViewModel", "system_country: $value")
                                    val recType = value.param_value.toInt()
                                    // The raw packed value is kept in lastStage before it is
                                    // decoded for logging.
                                    connection?.status?.lastStage = recType
                                    // each byte of the value is one character of the region code
                                    val chars = StringBuilder()
                                    for (i in 0 until 4) {
                                        // Bytes are read from the highest byte first, and
                                        // characters below 'A', such as zero padding, are dropped.
                                        // For example, 0x00004142 yields "AB".
                                        val c = (recType shr (3 - i) * 8 and 0xFF).toChar()
                                        if (c >= 'A') {
                                            chars.append(c)
                                        }
                                    }
                                    Logger2.log(
                                        6,
                                        "ConnectViewModel",
                                        "system_country set:$chars"
                                    )

                                    if (isSupportedModel(false)) {
                                        // Uses the first system locale's country, or an empty
                                        // string when there is none.
                                        val locale =
                                            ConfigurationCompat.getLocales(Resources.getSystem().configuration)
                                                .get(0)?.country ?: ""
                                        val code = CountryUtils.packCharsToInt(locale)
                                        // Compares against the raw device value, not the decoded
                                        // string; when they differ, the phone's packed code is
                                        // written as a float with code 226.
                                        if (code != recType) { //系统区域和设备区域不一致
                                            val param = DeviceSettings.systemRegionCodes
                                            val packet =
                                                DeviceSettingsHelper.buildParamSet(code.toFloat(), param)
                                            sendPacket(226, packet)
                                        }
                                    }


                                }
                            }


                        }
                    }

                }

            }
        }

    }
