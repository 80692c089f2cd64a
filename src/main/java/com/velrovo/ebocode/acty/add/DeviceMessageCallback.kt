/*
 * Routes data from one device connection to the screen object passed in as target, with the
 * numeric type chosen at construction deciding both the cast and the handler. AV command replies
 * in onCommandReceived are read as fixed little-endian layouts. dispatchData instead feeds each
 * byte array, one unsigned byte at a time, into a new Parser and acts on each decoded packet by
 * its msgid. Handlers write into the target's lists, fields and LiveData, fire and clear one-shot
 * callbacks stored on it, and start follow-up requests or tasks. List replies are collected until
 * the list size equals the count each item carries, and that comparison also counts entries
 * already in the list.
 */
package com.velrovo.ebocode.acty.add

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import presenter.AutoModeEditPresenter
import presenter.AutoModeListPresenter
import callback.DataCallback
import model.CatCollarItem
import com.IxbeNex.Parser
import com.IxbeNex.InfoItemIds
import com.IxbeNex.DeviceSettings
import com.velrovo.ebocode.acty.automode.DeviceAutoModeEditActivity
import com.velrovo.ebocode.acty.automode.DeviceAutoModeListActivity
import com.velrovo.ebocode.acty.collar.CollarUiRunnable
import com.velrovo.ebocode.acty.collar.ConnectCatCollarActivity
import com.velrovo.ebocode.acty.collar.ConnectCatCollarPresenter
import com.velrovo.ebocode.acty.collar.ConnectCollarPollRunnable
import com.velrovo.ebocode.acty.main.home.MultiTypeComparator
import com.velrovo.ebocode.base.BaseActivity
import com.velrovo.ebocode.custom.model.UpdateHealthDataModel
import com.velrovo.ebocode.custom.other.ItemAutoClockModel
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.EquipBindInfo
import com.velrovo.ebocode.device.UpdateHealthDataTask
import com.velrovo.ebocode.device.about.DeviceAboutViewModel
import com.velrovo.ebocode.device.about.DeviceTokenCallback
import com.velrovo.ebocode.device.catCollar.CatCollarResultCallback
import com.velrovo.ebocode.device.catCollar.CatViewModel
import com.velrovo.ebocode.device.epet.ElectronicCustomTimeBean
import com.velrovo.ebocode.device.epet.viewModel.ElectronicPetViewModel
import com.velrovo.ebocode.device.epet.viewModel.invokePendingCallback
import com.velrovo.ebocode.device.epet.ElectronicTimeBean
import com.velrovo.ebocode.device.files.viewModel.BaseFilesViewModel
import com.velrovo.ebocode.device.live.DeviceChargeStatus
import com.velrovo.ebocode.device.live.DeviceHatStatus
import com.velrovo.ebocode.device.live.TrackingRectInfo
import com.velrovo.ebocode.device.live.viewModel.LiveSetViewModel
import com.velrovo.ebocode.device.live.viewModel.LiveViewModel
import com.velrovo.ebocode.device.report.ReportItemInfo
import com.velrovo.ebocode.device.report.ReportLiveDataHolder
import com.velrovo.ebocode.device.report.ReportViewModel
import com.velrovo.ebocode.device.security.CruiseTimeBean
import com.velrovo.ebocode.device.security.viewModel.ParametersSetViewModel
import com.velrovo.ebocode.device.security.viewModel.SecurityPushViewModel
import com.velrovo.ebocode.device.security.viewModel.SecuritySensitivityViewModel
import com.velrovo.ebocode.device.security.viewModel.SecurityViewModel
import com.velrovo.ebocode.device.settings.DeviceCommandCoroutine
import com.velrovo.ebocode.device.settings.DisturbSetModel
import com.velrovo.ebocode.device.settings.EboSetModel
import com.velrovo.ebocode.device.skill.SkillLibObject
import com.velrovo.ebocode.device.skill.viewModle.SendSkillResultCoroutine
import com.velrovo.ebocode.device.skill.viewModle.SkillLibSettingViewModel
import com.velrovo.ebocode.https.ServerApi
import com.velrovo.ebocode.login.LoginHelper
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.tutk.IOTC.Packet
import detect.DetectRect
import detect.DetectStatus
import detect.DetectTarget
import detect.StreamChannelParam
import detect.UserList
import mavlink.messages.AlarmCmdAckMsg
import mavlink.messages.AlarmItem
import mavlink.messages.CommandMini
import mavlink.messages.NecklaceScanAddAckMsg
import mavlink.messages.TimedTaskRequestList
import mavlink.messages.BatteryStatus
import mavlink.messages.DomainNameSetMessage
import mavlink.messages.FileServerCmdClose
import mavlink.messages.McuStatusReport
import mavlink.messages.ParamValueAutoAvoidanceMessage
import mavlink.messages.ParamValueIntelligentModeMessage
import mavlink.messages.ParamValueLedStatus
import mavlink.messages.ParamValueVolume
import mavlink.messages.ReportUploadLogStatus
import mavlink.messages.RobotHatStatus
import mavlink.messages.SystemInfo
import mavlink.messages.TimedTaskCmdAck
import mavlink.messages.TimedTaskItem
import mavlink.messages.UpgradeReport
import mavlink.messages.NecklaceDeleteAck
import mavlink.messages.NecklaceDeviceItem
import mavlink.messages.NecklaceSportDataItemMsg
import mavlink.message.InfoItemMessage
import mavlink.message.ParamValueMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.StreamEncodeParam
import org.xutils.http.RequestParams
import app.tasks.TaskRunnable
import util.CommonUtil
import app.util2.Logger2
import util.TaskScheduler
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * 设备通道回调，type 决定 target 的类型以及消息的处理方式
 */
class DeviceMessageCallback(@JvmField val type: Int, @JvmField val target: Any) : DataCallback() {
    /**
     * No type acts on sent data. The when names type 5 with an empty branch, and every other type
     * falls through, so this callback never changes state or throws.
     */
    override fun onDataSent(udid: String?, channel: Int, resultCode: Int, data: ByteArray?) {
        when (type) {
            5 -> {}
        }
    }

    /**
     * Handles replies on the AV command path, keyed by the numeric command. Only types 7, 8, 9 and
     * 16 act, and replies for other types are dropped. Unlike dispatchData, the payload here is
     * not MAVLink: each command has its own layout of little-endian integers at fixed offsets.
     */
    override fun onCommandReceived(udid: String?, channel: Int, command: Int, data: ByteArray?) {
        when (type) {
            5 -> {}

            7 -> {
                // Type 7 only logs. Command 39249 is logged as the file channel start response and
                // 39251 as the stop response, each followed by the first little-endian int of
                // data. Any other command is ignored.
                if (command != 39249) {
                    if (command == 39251) {
                        Log.e(
                            "MedialFilesViewModel",
                            "IOTYPE_USER_IPCAM_EBO_FILE_CHANNEL_STOP_RESP: " + Packet.byteArrayToInt_Little(data)
                        )
                    }
                } else {
                    Log.e(
                        "MedialFilesViewModel",
                        "IOTYPE_USER_IPCAM_EBO_FILE_CHANNEL_START_RESP: " + Packet.byteArrayToInt_Little(data)
                    )
                }
            }

            // Type 8 goes to the live-settings decoder, type 9 to the live-page decoder, which
            // also needs udid and channel for its log, and type 16 to the ebo settings decoder.
            // Each of them casts target to its own model class.
            8 -> handleLiveSetCommand(command, data)

            9 -> handleLiveCommand(udid, channel, command, data)

            16 -> handleEboSetCommand(command, data)
        }
    }

    /**
     * 直播设置界面的分辨率回复
     */
    private fun handleLiveSetCommand(command: Int, data: ByteArray?) {
        val model = target as LiveSetViewModel
        when (command) {
            // Commands 39175 and 39177 carry three little-endian ints: quality at offset 0,
            // bitrate at 4 and frame rate at 8. A payload shorter than 12 bytes sets all three to
            // 0, so resolution 0 is posted. A null payload throws at data!!.
            39175, 39177 -> {
                val frameRate: Int
                val quality: Int
                val bitrate: Int
                if (data!!.size < 12) {
                    frameRate = 0
                    quality = 0
                    bitrate = 0
                } else {
                    val order = ByteOrder.LITTLE_ENDIAN
                    quality = ByteBuffer.wrap(data, 0, 4).order(order).int
                    bitrate = ByteBuffer.wrap(data, 4, 4).order(order).int
                    frameRate = ByteBuffer.wrap(data, 8, 4).order(order).int
                }
                // A bitrate of exactly 1500 overrides the reported quality and posts resolution 2.
                // For example, quality 0 with bitrate 1500 still shows 2, while quality 1 with
                // bitrate 800 shows 1. The frame rate is only logged.
                if (bitrate == 1500) {
                    model.resolution.postValue(2)
                } else {
                    model.resolution.postValue(quality)
                }
                Logger2.log(4, "分辨率", "StreamChannelParam:$frameRate  $quality $bitrate")
            }

            // Commands 39179 and 39181 carry seven ints, 28 bytes in all: previous resolution and
            // bitrate, current resolution and bitrate, two reserved words and a reason. A shorter
            // payload leaves the StreamChannelParam as constructed, and that value still goes
            // through the posting and the comparison below.
            39179, 39181 -> {
                val param = StreamChannelParam()
                if (data!!.size >= 28) {
                    // Each getInt advances the buffer position by four bytes, so these seven reads
                    // must stay in this order to match the layout.
                    val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
                    param.lastResolution = buffer.int
                    param.lastBitrate = buffer.int
                    param.resolution = buffer.int
                    param.bitrate = buffer.int
                    param.reserved = buffer.int
                    param.reserved2 = buffer.int
                    param.reason = buffer.int
                }
                Logger2.log(4, "获取分辨率", "StreamChannelParamNewResp:$param")
                // The same 1500 rule applies here, but to the current bitrate: bitrate 1500 posts
                // 2, and any other bitrate posts the current resolution.
                if (param.bitrate == 1500) {
                    model.resolution.postValue(2)
                } else {
                    model.resolution.postValue(param.resolution)
                }
                // A toast appears only when the device changed the resolution or the bitrate.
                // Reason 0 or 1 picks the first tip, 2 or 3 the second, and any other reason only
                // logs. For example, previous 1 and 1500, current 0 and 800 with reason 2 shows
                // the second tip.
                if (!(param.resolution == param.lastResolution && param.lastBitrate == param.bitrate)) {
                    Logger2.log(6, "分辨率", "根据网络状况，已为您自动切换清晰度。")
                    val reason = param.reason
                    if (reason == 0 || reason == 1) {
                        ToastUtils.showToast(R.string.txt_resolution_auto_changed_tip)
                    } else if (reason == 2 || reason == 3) {
                        ToastUtils.showToast(R.string.txt_resolution_auto_changed_tip2)
                    }
                }
            }
        }
    }

    /**
     * 直播页面的 AV 命令回复
     */
    private fun handleLiveCommand(udid: String?, channel: Int, command: Int, data: ByteArray?) {
        // Decodes tracking and detection replies for the live page into LiveViewModel state. Each
        // branch reads little-endian values through Packet helpers or ByteBuffer, and a target
        // that is not a LiveViewModel throws on the cast above.
        val model = target as LiveViewModel
        Logger2.log(4, "LiveViewModel", "  receiveAVCommandCallback:$udid ,channel:$channel ,type:$command")
        when (command) {
            39191 -> {
                // The 39191 layout is frame index, frame width and frame height at offsets 0, 4
                // and 8, the box count at 12, and five class ids from 16 to 35. After them come up
                // to five boxes of four ints each, starting at offset 36.
                val frameIndex = Packet.byteArrayToInt_Little(data, 0)
                val frameWidth = Packet.byteArrayToInt_Little(data, 4)
                val frameHeight = Packet.byteArrayToInt_Little(data, 8)
                var total = Packet.byteArrayToInt_Little(data, 12)
                val classIds = IntArray(5)
                for (i in 0 until 5) {
                    classIds[i] = Packet.byteArrayToInt_Little(data, i * 4 + 16)
                }
                // At most five boxes are read because only five class ids exist, so a reported
                // total of 7 is treated as 5.
                if (total > 5) {
                    total = 5
                }
                val list = ArrayList<TrackingRectInfo>()
                for (i in 0 until total) {
                    val classId = classIds[i]
                    Logger2.log(
                        6, "LiveViewModel",
                        "trackingRectInfo classId: $classId total_num:$total $frameIndex"
                    )
                    // Boxes with class id 0 or 81 are skipped. Box i starts at 36 + 16 × i, so box
                    // 2 reads left, top, right and bottom at offsets 68, 72, 76 and 80.
                    if (classId != 0 && classId != 81) {
                        val offset = i * 4 * 4
                        val left = Packet.byteArrayToInt_Little(data, offset + 36)
                        val top = Packet.byteArrayToInt_Little(data, offset + 40)
                        val right = Packet.byteArrayToInt_Little(data, offset + 44)
                        val bottom = Packet.byteArrayToInt_Little(data, offset + 48)
                        // Boxes are kept only while the app is tracking. The list is posted either
                        // way, so when tracking is off an empty list replaces any boxes posted
                        // earlier.
                        if (model.isTracking) {
                            list.add(TrackingRectInfo(left, top, right, bottom, frameWidth, frameHeight))
                        }
                    }
                }
                model.trackingRects.postValue(list)
            }

            // 39201 holds a status int at offset 0 and a fail-reason byte at offset 4, so data
            // needs at least five bytes. Status 0 shows a toast, with reason 3 picking the
            // other-user message. It then closes the session's track channel, passing the
            // session's speakerState, and switches tracking off.
            39201 -> {
                val status = Packet.byteArrayToInt_Little(data, 0)
                val failReason = data!![4]
                Logger2.log(3, "EBO_DETECT_CHANNEL", "status:$status failReasons:$failReason")
                if (status == 0) {
                    if (failReason.toInt() == 3) {
                        ToastUtils.showToast(R.string.txt_device_tracking_failure_other_user)
                    } else {
                        ToastUtils.showToast(R.string.txt_device_tracking_failure)
                    }
                    val deviceInfo = model.deviceInfo
                    if (deviceInfo != null) {
                        val camera = deviceInfo.camera
                        if (camera != null) {
                            val session = camera.session
                            val sessionChannel = session.speakerState
                            session.recordChannel.value.closeTrackChannel(sessionChannel)
                        }
                    }
                    model.isTracking = false
                    model.trackingEnabled.postValue(model.isTracking)
                } else {
                    // Any non-zero status sends command 39204 with the model's trackingParams
                    // encoded as a little-endian int. Nothing is sent when there is no deviceInfo
                    // or no camera.
                    val deviceInfo = model.deviceInfo
                    if (deviceInfo != null) {
                        val camera = deviceInfo.camera
                        camera?.sendAvData(39204, Packet.intToByteArray_Little(model.trackingParams))
                    }
                }
            }

            39205 -> {
                // 39205 is read only when data is longer than four bytes. Status 0 is handled as
                // in 39201, except that no channel is closed. A non-zero status shows the
                // auto-tracking toast instead of sending parameters.
                if (data!!.size > 4) {
                    val status = Packet.byteArrayToInt_Little(data, 0)
                    val failReason = data[4]
                    Logger2.log(3, "EBO_DETECT_START", "status:$status failReasons:$failReason")
                    if (status == 0) {
                        if (failReason.toInt() == 3) {
                            ToastUtils.showToast(R.string.txt_device_tracking_failure_other_user)
                        } else {
                            ToastUtils.showToast(R.string.txt_device_tracking_failure)
                        }
                        model.isTracking = false
                        model.trackingEnabled.postValue(model.isTracking)
                    } else {
                        ToastUtils.showToast(R.string.txt_tracking_auto_toast)
                    }
                }
            }

            39209 -> {
                // For 39209, status 0 shows the setup-failed toast, and the second int is only
                // logged. Replies of four bytes or fewer are ignored.
                if (data!!.size > 4) {
                    val status = Packet.byteArrayToInt_Little(data, 0)
                    Logger2.log(
                        3, "EBO_DETECT_SET_RESP",
                        "status:$status result:" + Packet.byteArrayToInt_Little(data, 4)
                    )
                    if (status == 0) {
                        ToastUtils.showToast(R.string.txt_setup_failed)
                    }
                }
            }

            39211 -> {
                // The 39211 layout is: state at 0, an unused int at 4, frame width and height at 8
                // and 12, target id at 16 and target count at 20. Then comes one 100-byte record
                // per target from offset 24: id, class id and an unused float, then x, y, width
                // and height (28 bytes in all), then 18 points (72 bytes). Target 1 therefore
                // starts at 124.
                val detectStatus = DetectStatus()
                // Any read past the end of data throws and is caught here. A short payload
                // therefore keeps the fields and targets decoded up to that point, and still
                // reaches the posting below.
                try {
                    val order = ByteOrder.LITTLE_ENDIAN
                    detectStatus.state = ByteBuffer.wrap(data, 0, 4).order(order).int
                    ByteBuffer.wrap(data, 4, 4).order(order).int
                    detectStatus.frameWidth = ByteBuffer.wrap(data, 8, 4).order(order).int
                    detectStatus.frameHeight = ByteBuffer.wrap(data, 12, 4).order(order).int
                    detectStatus.targetId = ByteBuffer.wrap(data, 16, 4).order(order).int
                    detectStatus.targetCount = ByteBuffer.wrap(data, 20, 4).order(order).int
                    // targets gets a new list only when the count is positive. With count 0 the
                    // field keeps whatever DetectStatus gave it, and the loop below does not run.
                    if (detectStatus.targetCount > 0) {
                        detectStatus.targets = ArrayList()
                    }
                    var offset = 24
                    for (i in 0 until detectStatus.targetCount) {
                        val detectTarget = DetectTarget()
                        val points = detectTarget.points
                        detectTarget.id = ByteBuffer.wrap(data, offset, 4).order(order).int
                        offset += 4
                        detectTarget.classId = ByteBuffer.wrap(data, offset, 4).order(order).int
                        var next = offset + 4
                        ByteBuffer.wrap(data, next, 4).order(order).float
                        next += 4
                        val rect = DetectRect()
                        rect.x = ByteBuffer.wrap(data, next, 4).order(order).int
                        next += 4
                        rect.y = ByteBuffer.wrap(data, next, 4).order(order).int
                        next += 4
                        rect.width = ByteBuffer.wrap(data, next, 4).order(order).int
                        next += 4
                        rect.height = ByteBuffer.wrap(data, next, 4).order(order).int
                        offset = next + 4
                        detectTarget.rect = rect
                        // 每个目标带 18 个坐标点
                        for (j in 0 until 18) {
                            // Each point is two little-endian shorts, x then y, four bytes per
                            // point, which is why 18 points take 72 bytes of the record.
                            points[j].x = ByteBuffer.wrap(data, offset, 2).order(order).short
                            offset += 2
                            points[j].y = ByteBuffer.wrap(data, offset, 2).order(order).short
                            offset += 2
                        }
                        detectStatus.targets.add(detectTarget)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger2.log(
                    3, "EBO_DETECT_STATUS",
                    "state:" + detectStatus.state + " target_id:" + detectStatus.targetId + " " + detectStatus.targetCount
                )
                // State 0 while the app still believes it is tracking asks the camera for a fresh
                // status and turns tracking off; in that case this detectStatus is not posted. Any
                // other state, or state 0 while not tracking, is posted for the view.
                if (detectStatus.state == 0 && model.isTracking) {
                    val deviceInfo = model.deviceInfo
                    if (deviceInfo != null) {
                        val camera = deviceInfo.camera
                        camera?.requestStatus()
                    }
                    model.isTracking = false
                    model.trackingEnabled.postValue(model.isTracking)
                } else {
                    model.detectStatus.postValue(detectStatus)
                }
            }

            39223 -> {
                // 39223 is a count followed by that many user ids. The count is checked against
                // the bytes left: with a 12-byte payload, 8 bytes remain after the count, so a
                // count above 2 or below 0 throws. The exception is caught and leaves userList as
                // constructed, and the list is posted either way.
                val userList = UserList()
                try {
                    val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
                    val count = buffer.int
                    if (count < 0 || count > buffer.remaining() / 4) {
                        throw BufferUnderflowException()
                    }
                    userList.count = count
                    userList.userIds = IntArray(count)
                    for (i in 0 until count) {
                        userList.userIds[i] = buffer.int
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger2.log(6, "LiveViewModel", "USERLIST_GET:$userList")
                model.userList.postValue(userList)
            }
        }
    }

    /**
     * ebo 设置界面的编码参数回复
     */
    private fun handleEboSetCommand(command: Int, data: ByteArray?) {
        // 39265 and 39267 carry mode, level and flag ints in that order. A failed read is caught,
        // so a short payload posts whatever StreamEncodeParam(3) held for the fields that were not
        // read.
        if (command == 39265 || command == 39267) {
            val encodeParam = StreamEncodeParam(3)
            try {
                val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
                encodeParam.mode = buffer.int
                encodeParam.level = buffer.int
                encodeParam.flag = buffer.int
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Logger2.log(6, "EboSetModel", "EBO_STREAM_ENCODE:$encodeParam")
            // encodeMode and its LiveData always take the new mode. encodeCallback is a one-shot
            // hook: it gets mode and level from this reply and is then cleared, so a later reply
            // only updates the mode.
            val model = target as EboSetModel
            val mode = encodeParam.mode
            model.encodeMode = mode
            model.encodeModeLiveData.postValue(mode)
            model.encodeCallback?.invoke(encodeParam.mode, encodeParam.level)
            model.encodeCallback = null
        }
    }

    /**
     * Handles type 3 data for ConnectCatCollarPresenter, but only while the presenter still has a
     * context and only for its own udid. Packet 15 is only logged; packet 31 is the scan-add
     * acknowledgement and drives the next step.
     */
    private fun handleCollarDetectorMessage(udid: String?, data: ByteArray?) {
        val presenter = target as ConnectCatCollarPresenter
        if (presenter.context() != null) {
            if (udid == presenter.udid) {
                val parser = Parser()
                // Bytes are passed as values from 0 to 255, because Kotlin's Byte is signed: the
                // byte -1 (0xFF) becomes 255 after the mask. The other parsing loops in this class
                // use the same conversion.
                for (element in data!!) {
                    parser.mavlink_parse_char(element.toInt() and 0xff)?.let { packet ->
                        val tag = presenter.tag
                        when (packet.msgid) {

                            15 -> {
                                Logger2.log(
                                    3,
                                    tag as String,
                                    "收到system info消息  表示RDT通道正常连接,发送获取列表的消息"
                                )
                            }

                            // The acknowledgement ends the scan, so the pending scanTimer is
                            // cancelled and cleared before the result is read. Without a timer
                            // this step is skipped.
                            31 -> {
                                presenter.scanTimer?.let {
                                    it.cancel()
                                    presenter.scanTimer = null
                                }
                                val ackMsg = packet.unpack() as NecklaceScanAddAckMsg
                                val result = ackMsg.result
                                val uniqueId = ackMsg.unique_id
                                if (uniqueId != null) {
                                    // Each unique_id element keeps only its low eight bits through
                                    // toByte. The resulting bytes are turned into a hex string and
                                    // stored on the presenter, and the same value is logged with
                                    // the result.
                                    val allocate: ByteBuffer = ByteBuffer.allocate(uniqueId.size)
                                    for (i in uniqueId.indices) {
                                        allocate.put(uniqueId[i].toByte())
                                    }
                                    presenter.uniqueId = CommonUtil.bytesToHex(allocate.array())
                                    Log.i(
                                        tag as String,
                                        "receiveData: uniqueId = " + presenter.uniqueId + ",result = " + result.toInt()
                                    )
                                }

                                // Result 0 starts ConnectCollarPollRunnable at once. Any other
                                // result is shown on the UI thread through CollarUiRunnable with
                                // that result, and only while a view is attached.
                                if (result == 0.toShort()) {
                                    CommonUtil.runDelayed(
                                        ConnectCollarPollRunnable(
                                            presenter
                                        ), 0L
                                    )
                                } else if (presenter.view() != null) {
                                    val activity = presenter.view() as ConnectCatCollarActivity
                                    activity.runOnUiThread(
                                        CollarUiRunnable(
                                            result.toInt(), 0,
                                            activity
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills DeviceAboutViewModel from type 4 data: storage figures from info items, a token
     * request after packet 18, and the upgrade callback after packet 217. This handler does not
     * compare udid with any stored value.
     */
    private fun handleAboutMessage(udid: String?, data: ByteArray?) {
        val model = target as DeviceAboutViewModel
        val parser = Parser()
        for (mData in data!!) {
            val packet = parser.mavlink_parse_char(mData.toInt() and 0xff)
            if (packet != null) {
                when (packet.msgid) {
                    231 -> {
                        val message = packet.unpack() as InfoItemMessage
                        val itemId = message.getItem_Id()
                        // Only an SD status of exactly 0 shows the long no-card toast. Any other
                        // value is ignored, and the END item does nothing.
                        if (itemId == InfoItemIds.SDCARD_STATUS) {
                            if (message.item_value == 0f) {
                                ToastUtils.showToast(R.string.txt_no_sd_card, Toast.LENGTH_LONG)
                            }
                        } else if (itemId == InfoItemIds.SDCARD_SPACE1) {
                            // The float value is truncated to a Long. Available space has to
                            // arrive first, because the row below only uses it once the total
                            // arrives.
                            model.availableStorage = message.item_value.toLong()
                        } else if (itemId == InfoItemIds.SDCARD_SPACE2) {
                            // The storage row is built only when the total arrives after a
                            // non-zero available value. Both numbers are divided by 1024 before
                            // formatting: total 30720 and available 10240 reach the format string
                            // as 30.0 and 10.0. The row is set with the SD card label and 7.
                            model.totalStorage = message.item_value.toLong()
                            if (model.availableStorage != 0L) {
                                val format = model.app.getString(R.string.txt_format_available_storage)
                                val available = model.availableStorage / 1024f
                                model.setItem(
                                    R.string.txt_sd_card, 7,
                                    String.format(format, model.totalStorage / 1024f, available)
                                )

                                // Rows are re-sorted with MultiTypeComparator(5) only when there
                                // are at least two of them. The whole list is then posted.
                                val items = model.items
                                if (items.size > 1) {
                                    items.sortWith(MultiTypeComparator(5))
                                }
                                model.itemsLiveData.postValue(model.items)
                            }
                        } else if (itemId == InfoItemIds.END) {
                        }
                    }
                    18 -> {
                        // The DomainNameSetMessage content is not read. Its arrival alone triggers
                        // a POST of robot_id to the create_token endpoint, and DeviceTokenCallback
                        // holds the model for the reply. Nothing is sent when deviceItem or its
                        // deviceInfo is null.
                        val message = packet.unpack() as DomainNameSetMessage
                        val deviceItem = model.deviceItem
                        if (deviceItem != null) {
                            val deviceInfo = deviceItem.deviceInfo
                            if (deviceInfo != null) {
                                val uid = deviceInfo.robotId
                                val httpCallback = DeviceTokenCallback(model)
                                val params = RequestParams(
                                    ServerApi.buildUrl(
                                        "/api/v1/robots/",
                                        "create_token/"
                                    )
                                )
                                params.addBodyParameter("robot_id", uid.toString())
                                ServerApi.post(params, httpCallback)
                            }
                        }
                    }
                    217 -> {
                        val message = packet.unpack() as UpgradeReport
                        Logger2.log(
                            4,
                            "DeviceAboutViewModel",
                            "msg_upgrade_report：$message"
                        )
                        // upgradeCallback fires with true on the first upgrade report and is then
                        // cleared, so later reports are only logged.
                        val onResultCallback = model.upgradeCallback
                        if (onResultCallback != null) {
                            onResultCallback.invoke(true)
                        }
                        model.upgradeCallback = null
                    }
                }
            }
        }
    }

    /**
     * Handles type 1 data for AutoModeEditPresenter, only with a context and a matching udid.
     * Packet 5, the reply to setting a clock, is only logged. Packet 8, the delete
     * acknowledgement, shows a success toast and finishes the edit activity.
     */
    private fun handleAutoEditMessage(udid: String?, data: ByteArray?) {
        val model = target as AutoModeEditPresenter
        if (model.context() != null) {
            if (udid == model.udid) {
                val parser = Parser()
                for (i in data!!.indices) {
                    val packet = parser.mavlink_parse_char(data[i].toInt() and 0xff)
                    if (packet != null) {
                        val msgId = packet.msgid
                        val tag = model.tag as String
                        when (msgId) {
                            5 -> {
                                val pMsg = packet.unpack() as AlarmItem
                                Logger2.log(
                                    3,
                                    tag,
                                    "设置clock成功的回复消息 = $pMsg"
                                )
                            }
                            8 -> {
                                val ack = packet.unpack() as AlarmCmdAckMsg
                                Logger2.log(3, tag, "删除成功的回复消息 = $ack")
                                (model.view() as BaseActivity<*>).sendToastMessage(model.context().getString(R.string.txt_success))
                                (model.view() as DeviceAutoModeEditActivity).finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the clock list of AutoModeListPresenter (type 2) from AlarmItem packets, and requests
     * that list once packet 15 arrives. At the end of every call, when a view is attached, the
     * current clockCount and clockList go to the list activity on the UI thread, even if no packet
     * was decoded.
     */
    private fun handleAutoMessage(udid: String?, data: ByteArray?) {
        val model = target as AutoModeListPresenter
        if (model.context() != null) {
            if (udid == model.udid) {
                val parser = Parser()
                for (i in data!!.indices) {
                    val packet = parser.mavlink_parse_char(data[i].toInt() and 0xff)
                    if (packet != null) {
                        val msgId = packet.msgid
                        val tag = model.tag as String
                        when (msgId) {
                            5 -> {
                                (model.view() as BaseActivity<*>).hideLoading()
                                val pMsg = packet.unpack() as AlarmItem
                                Logger2.log(
                                    3,
                                    tag,
                                    "msgAlarmItem = $pMsg"
                                )
                                // clockCount is overwritten by every item, so the count in the
                                // latest item sets the target size. A count of 0 skips building a
                                // row.
                                model.clockCount = pMsg.count.toInt()
                                if (model.clockCount > 0) {
                                    val id = pMsg.id
                                    val duration_s = pMsg.duration_s
                                    val wdays = pMsg.wdays
                                    val hour = pMsg.hour
                                    val minute = pMsg.minute
                                    val state = pMsg.state
                                    val playMode = pMsg.play_mode
                                    // The row's display text is built first: the time from the
                                    // localized format with hour and minute, then the repeat, mode
                                    // and laser texts. The raw fields are copied onto the row
                                    // afterwards.
                                    val clockModel = ItemAutoClockModel()
                                    clockModel.textClock = String.format(
                                        model.context().getResources()
                                            .getString(R.string.auto_mode_time_format),
                                        hour,
                                        minute
                                    )
                                    var textRepeat = ""
                                    val repeatArray = model.context().getResources()
                                        .getStringArray(R.array.auto_mode_repeat_array)
                                    val mStringBuilder = StringBuilder()
                                    // wdays is a weekday bit mask. 127, all seven low bits set,
                                    // reads as every day and 0 reads as never repeat. Any other
                                    // positive value lists one name per set bit, taken from
                                    // repeatArray by bit position.
                                    if (wdays.toInt() == 127) {
                                        textRepeat =
                                            mStringBuilder.append(model.context().getString(R.string.txt_every_day))
                                                .toString()
                                    } else if (wdays > 0) {
                                        // Worked example: wdays 5 gives v = 2 and leaves 1, then v
                                        // = 0 and leaves 0. The text is repeatArray[2] followed by
                                        // repeatArray[0], highest bit first, each name followed by
                                        // a space.
                                        var wDay: Int = wdays.toInt()
                                        while (wDay != 0) {
                                            // 取最高位的 1 所在的位置，对应星期几
                                            val d = wDay.toDouble()
                                            val v = (Math.log(d) / Math.log(2.0)).toInt()
                                            wDay = (d - Math.pow(2.0, v.toDouble())).toInt()
                                            Logger2.log(
                                                3,
                                                tag,
                                                "v = $v"
                                            )
                                            mStringBuilder.append(repeatArray[v])
                                            mStringBuilder.append(" ")
                                        }
                                        Logger2.log(
                                            3,
                                            tag,
                                            mStringBuilder.toString()
                                        )
                                        textRepeat = mStringBuilder.toString()
                                    } else {
                                        textRepeat = model.context().getString(R.string.txt_never_repeat)
                                    }
                                    clockModel.textRepeat = textRepeat
                                    val modeTextArray = model.context().getResources()
                                        .getStringArray(R.array.auto_mode_mode_array)
                                    // parsePlayMode splits playMode into codes, where 0 marks
                                    // photo and 1 marks video. Both codes give index 3 in the mode
                                    // text array, photo alone gives 1, video alone 2, and neither
                                    // 0.
                                    val params = model.parsePlayMode(playMode)
                                    var isPhoto = false
                                    var isVideo1 = false
                                    var clockTextIndex = 0
                                    //检查拍照和录像的文本
                                    for (j in 0 until params.size) {
                                        if (0 == params[j]) {
                                            isPhoto = true
                                        } else if (1 == params[j]) {
                                            isVideo1 = true
                                        }
                                    }
                                    if (isPhoto && isVideo1) {
                                        clockTextIndex = 3
                                    } else if (isPhoto) {
                                        clockTextIndex = 1
                                    } else if (isVideo1) {
                                        clockTextIndex = 2
                                    }
                                    clockModel.textMode = modeTextArray[clockTextIndex]
                                    val laserArray = model.context().resources
                                        .getStringArray(R.array.auto_mode_lase_array)
                                    //检查激光是否开启
                                    val laserParams = model.parsePlayMode(playMode)
                                    var laserIndex = 0
                                    for (j in 0 until laserParams.size) {
                                        if (3 == laserParams[j]) {
                                            laserIndex = 1
                                            break
                                        }
                                    }
                                    clockModel.textLaser = laserArray[laserIndex]
                                    //检查是否录像
                                    val videoParams = model.parsePlayMode(playMode)
                                    var isVideo = 0
                                    for (j in 0 until videoParams.size) {
                                        if (5 == videoParams[j]) {
                                            isVideo = 1
                                            break
                                        }
                                    }
                                    clockModel.autoShootingStatus = isVideo
                                    clockModel.id = id
                                    clockModel.wdays = wdays.toInt()
                                    clockModel.duration = duration_s
                                    clockModel.hour = hour.toInt()
                                    clockModel.minute = minute.toInt()
                                    clockModel.switchStatus = state.toInt()
                                    clockModel.playMode = playMode.toInt()
                                    // A row is added only while the list is still short of
                                    // clockCount, wdays is at most 127 and no equal row is
                                    // present. Equality is whatever ItemAutoClockModel defines, so
                                    // a repeated item for the same clock may or may not be kept
                                    // out.
                                    if (model.clockList.size < model.clockCount && wdays <= 127) {
                                        Logger2.log(
                                            3,
                                            tag,
                                            "添加 = $id"
                                        )
                                        if (!model.clockList.contains(clockModel)) {
                                            model.clockList.add(clockModel)
                                        }
                                    }
                                }
                            }
                            15 -> {
                                Logger2.log(
                                    3,
                                    tag,
                                    "收到system info消息  表示RDT通道正常连接,发送获取列表的消息"
                                )
                                // The system-info packet shows the channel is up, so the pending
                                // timeout task is removed and cleared before the clock list is
                                // requested.
                                model.timeoutTask?.let {
                                    TaskScheduler.remove(it)
                                    model.timeoutTask = null
                                }

                                model.requestClockList()
                            }
                        }
                    }
                }
                // Runs once per call after all bytes are parsed. TaskRunnable mode 4 receives
                // clockList itself, while clockCount is set on the activity first.
                if (model.view() != null) {
                    (model.view() as DeviceAutoModeListActivity).clockCount = model.clockCount
                    val activity = model.view() as DeviceAutoModeListActivity
                    activity.runOnUiThread(TaskRunnable(4, activity, model.clockList))
                }
            }
        }
    }

    /**
     * 处理猫项圈的消息
     *
     * @param udid 设备的 UDID
     * @param data 接收到的数据
     */
    private fun handCatCommand(udid: String?, data: ByteArray?) {
        // Handles type 5 collar traffic for CatViewModel, only for its udid. It covers the collar
        // list (35), sport data upload (37) and delete acknowledgements (34). Packets 207 and 41
        // are only unpacked or logged, and every decoded msgid is logged.
        val viewmodel = target as CatViewModel
        if (udid == viewmodel.udid) {
            val parser = Parser()

            for (mData in data!!) {
                val packet = parser.mavlink_parse_char(mData.toInt() and 0xff)
                if (packet != null) {
                    Log.e("CatViewModel", "receiveData: " + packet.msgid)
                    val items: MutableList<CatCollarItem> = viewmodel.collarList
                    when (packet.msgid) {
                        207 -> {
                            val batteryStatus =
                                packet.unpack() as BatteryStatus
                        }

                        35 -> {
                            // Each device item first removes any queued message with what = 1 from
                            // the view model's handler, and only then stores the item.
                            viewmodel.handler.removeMessages(1)
                            val deviceItem = packet.unpack() as NecklaceDeviceItem
                            val count = deviceItem.count
                            val battery = deviceItem.battery
                            val valid = deviceItem.valid
                            val mUniqueId = deviceItem.unique_id
                            val uniqueIdStr = CommonUtil.uniqueIdToString(mUniqueId)
                            // Collar entries are collected by unique id until the list size equals
                            // count; a count of 0 compares the current list at once. A known id
                            // only gets its battery updated.
                            if (count > 0.toShort()) {
                                val collarItem = CatCollarItem()
                                collarItem.curPower = battery.toInt()
                                collarItem.machineCode = uniqueIdStr
                                // The card keeps its own copy of the incoming unique_id.
                                if (mUniqueId != null) {
                                    collarItem.uniqueId = mUniqueId.copyOf()
                                }
                                collarItem.available = valid.toInt() == 1
                                var model_temp: CatCollarItem? = null
                                for (model in items) {
                                    if (model.machineCode == uniqueIdStr) {
                                        model_temp = model
                                        break
                                    }
                                }
                                if (model_temp == null) {
                                    items.add(collarItem)
                                } else {
                                    model_temp.curPower = battery.toInt()
                                }
                                // The whole list is in: compare it with the cloud bindings.
                                if (items.size == count.toInt()) {
                                    viewmodel.handler.post { viewmodel.checkCollarList() }
                                }
                            } else {
                                viewmodel.handler.post { viewmodel.checkCollarList() }
                            }
                        }

                        41 -> {
                            val fileServerCmdClose =
                                packet.unpack() as FileServerCmdClose
                            val placeholder =
                                fileServerCmdClose.placeholder
                            Log.i(
                                "CatViewModel",
                                "receiveData: cmdClose = " + placeholder.toInt()
                            )
                        }

                        37 -> {
                            val itemMsg = packet.unpack() as NecklaceSportDataItemMsg

                            val count_sport = itemMsg.count
                            val uniqueIdString = CommonUtil.uniqueIdToString(itemMsg.unique_id)
                            // A sport item with count 0 is ignored. The timestamp is in seconds:
                            // it is multiplied by 1000, formatted by SimpleDateFormat in the
                            // phone's default time zone, and the date string is split on '-' into
                            // year, month and day.
                            if (count_sport > 0) {
                                val uTCTimestamp: Long = itemMsg.utc_timestamp
                                val time: Long = 1000L * uTCTimestamp

                                val sdfHuman = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                val timeStr = sdfHuman.format(Date(time))

                                val sdfDate = SimpleDateFormat("yyyy-MM-dd")
                                val dateStr = sdfDate.format(Date(time))
                                val sportItems = itemMsg.sport_items
                                val dates: Array<String> = Regex("-").split(dateStr, 0).toTypedArray()
                                val year = dates[0]
                                val month = dates[1]
                                val day = dates[2]
                                // sport_items are copied into a new mutable list, so slots can be
                                // set to -1 below without changing the message.
                                val heatlList: MutableList<Int> = ArrayList()
                                for (integer in sportItems) {
                                    heatlList.add(integer)
                                }
                                // Upload happens only when petHealthRequests holds a pending list
                                // for this collar id. Its first entry supplies the pet and
                                // equipment ids, and the EquipBindInfo with the same pet id is
                                // looked up in pendingList. With no match, nothing is uploaded.
                                val reportDataList =
                                    viewmodel.petHealthRequests[uniqueIdString] as MutableList<UpdateHealthDataModel>?
                                if (reportDataList != null) {
                                    val firstModel: UpdateHealthDataModel = reportDataList[0]
                                    val petId = firstModel.getPet_id()
                                    var equipBindInfo: EquipBindInfo? = null
                                    for (bindInfo in viewmodel.pendingList as List<EquipBindInfo>) {
                                        if (bindInfo.petId == petId) {
                                            equipBindInfo = bindInfo
                                            break
                                        }
                                    }
                                    if (equipBindInfo != null) {
                                        Logger2.debug("项链绑定时间 = " + equipBindInfo + ".bindTime")

                                        // 上报时间 + 1 天
                                        val aDayLater = uTCTimestamp + 60 * 60 * 24

                                        // The new day record takes the pet and equipment ids from
                                        // the first pending entry, the report timestamp in
                                        // seconds, and the year, month and day from the local
                                        // date.
                                        val lastModel: UpdateHealthDataModel =
                                            UpdateHealthDataModel()
                                        lastModel.setPet_id(firstModel.getPet_id())
                                        lastModel.setEquip_id(firstModel.getEquip_id())
                                        lastModel.setTimestamp(uTCTimestamp)
                                        lastModel.setYear(year)
                                        // Leading zeros are stripped from month and day, so '03'
                                        // becomes '3' and '09' becomes '9', while '10' stays '10'.
                                        val replaceAll =
                                            month.replace("^(0+)".toRegex(), "")
                                        lastModel.setMonth(replaceAll)
                                        val replace =
                                            day.replace("^(0+)".toRegex(), "")
                                        lastModel.setDay(replace)

                                        val bindTime = equipBindInfo.bindTime
                                        // The bind time decides how much of the day counts. A bind
                                        // at or before the report timestamp uploads all points. A
                                        // bind within the next 86400 seconds uploads only the
                                        // points from the bind slot on. A later bind returns from
                                        // handCatCommand at once, so the rest of data is not
                                        // parsed in this call.
                                        if (bindTime.toLong() <= uTCTimestamp) {
                                            //完全上传
                                            lastModel.setHealth_data(heatlList)
                                            Logger2.debug("完全上传 = $timeStr")
                                        } else if (bindTime.toLong() < aDayLater) {
                                            //部分上传 按照30分钟分段  按照24小时 一共是48个点
                                            val dayRamainder = bindTime % 86400
                                            Log.i(
                                                "HealthDataUtils",
                                                "dayRemainder = : $dayRamainder"
                                            )
                                            var finalValidStartIndex =
                                                dayRamainder / (30 * 60) // 计算部分上传时，开始上传的下标
                                            Log.i(
                                                "HealthDataUtils",
                                                "finalValidStartIndex = : $finalValidStartIndex"
                                            )
                                            // 边界检查
                                            if (finalValidStartIndex >= 48) finalValidStartIndex =
                                                47
                                            // 将开始下标之前的元素设为-1
                                            for (i in 0 until finalValidStartIndex) {
                                                heatlList[i] = -1
                                            }
                                            lastModel.setHealth_data(heatlList)
                                            Logger2.debug("部分上传 = $timeStr")
                                        } else {
                                            Logger2.debug("完全不上传 = $timeStr")
                                            return
                                        }
                                        // The new day is appended to the same pending list, so
                                        // each later sport item is sent together with every day
                                        // collected before it.
                                        reportDataList.add(lastModel)

                                        Logger2.debug(
                                            "健康数据 = " + firstModel.getEquip_id() + ",uniqueIdStr = " + uniqueIdString
                                        )
                                        Log.i(
                                            "CatViewModel",
                                            "receiveData: 收到了全部的健康数据 size = " + reportDataList.size
                                        )

                                        //将集合中的数据根据月分组
                                        val map: HashMap<String?, MutableList<UpdateHealthDataModel>> =
                                            HashMap<String?, MutableList<UpdateHealthDataModel>>()
                                        // Entries with an empty month are skipped. Each month
                                        // group becomes one request, in which each day maps to its
                                        // health data. A later entry for the same day replaces the
                                        // earlier one, since the day is the map key.
                                        for (model in reportDataList) {
                                            val month_m = model.getMonth()
                                            if (TextUtils.isEmpty(month_m)) {
                                                continue
                                            }
                                            var modelArrayList = map[month_m]
                                            if (modelArrayList == null) {
                                                modelArrayList =
                                                    ArrayList<UpdateHealthDataModel>()
                                            }
                                            modelArrayList.add(model)
                                            map[month_m] = modelArrayList
                                        }
                                        for ((key, value) in map) {
                                            val pieceDataMap: HashMap<String?, MutableList<Int>> =
                                                HashMap<String?, MutableList<Int>>()
                                            // The year, pet id and equipment id for each request
                                            // are taken from the first entry of that month group.
                                            val firstYear = value[0].getYear()
                                            for (model_d in value) {
                                                val day_m = model_d.getDay()
                                                val health_data: MutableList<Int> =
                                                    model_d.getHealth_data()
                                                pieceDataMap[day_m] = health_data
                                            }

                                            println("Key: $key Value: ${value.size}")
                                            val petId_temp = value[0].getPet_id()
                                            val equipId = value[0].getEquip_id()
                                            println("提交数据petId = $petId_temp,equip_id = $equipId")

                                            // One UpdateHealthDataTask per month is started at
                                            // once, with the current user id and a
                                            // CatCollarResultCallback in mode 4 on the view model.
                                            val userId = LoginHelper.getCurrentUserId()
                                            val callback = CatCollarResultCallback(
                                                viewmodel,
                                                4
                                            )
                                            CommonUtil.runDelayed(
                                                UpdateHealthDataTask(
                                                    petId_temp,
                                                    equipId,
                                                    userId,
                                                    firstYear,
                                                    key,
                                                    pieceDataMap,
                                                    callback
                                                ), 0L
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        34 -> {
                            val deleteAckMsg =
                                packet.unpack() as NecklaceDeleteAck
                            val result = deleteAckMsg.result
                            val uniqueIdString =
                                CommonUtil.uniqueIdToString(deleteAckMsg.unique_id)
                            // Only result 0 acts. The inner search stops at the first item whose
                            // machineCode equals the acknowledged id, so only that item's two
                            // binding flags are cleared. The outer loop repeats the same search.
                            // The whole list is posted afterwards.
                            if (result == 0.toShort()) {
                                for (i in items.indices) {
                                    var model: CatCollarItem? = null
                                    for (z in items) {
                                        if (z.machineCode == uniqueIdString) {
                                            model = z
                                            break
                                        }
                                    }
                                    model?.let {
                                        it.isBindingPet = false
                                        it.isBindingRobot = false
                                    }
                                }
                                viewmodel.collarLiveData.postValue(items)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps SkillLibSettingViewModel.skillList in step with timed-task items of type 5 and relays
     * command acknowledgements to it. dispatchData sends every type it does not list here.
     */
    private fun handleSkillLibMessage(udid: String?, data: ByteArray?) {
        val model = target as SkillLibSettingViewModel
        val parser = Parser()
        for (mData in data!!) {
            val packet = parser.mavlink_parse_char(mData.toInt() and 0xff)
            if (packet != null) {
                val skillLibs: MutableList<SkillLibObject> = model.skillList
                when (packet.msgid) {
                    154 -> {
                        val msgTimedTaskItem = packet.unpack() as TimedTaskItem
                        Logger2.info(
                            "SkillLibSettingViewModel msgTimedTaskItem:$msgTimedTaskItem"
                        )
                        val index = msgTimedTaskItem.index
                        // A non-negative index is an entry of a list reply. New ids are appended,
                        // and the list is posted once its size equals count: with count 3, nothing
                        // is posted until the third distinct id has arrived. A count of 0 posts
                        // the list as it stands.
                        if (index >= 0) {
                            // Only type 5 items are treated as skills; items of other types change
                            // nothing here.
                            if (msgTimedTaskItem.type.toInt() == 5) {
                                if (msgTimedTaskItem.count.toInt() != 0) {
                                    val model_d = SkillLibObject()
                                    model_d.setTimeItem(msgTimedTaskItem)
                                    var model1: SkillLibObject? = null
                                    for (modelTemp in skillLibs) {
                                        if (modelTemp.id == model_d.id) {
                                            model1 = modelTemp
                                            break
                                        }
                                    }
                                    if (model1 == null) {
                                        skillLibs.add(model_d)
                                    }
                                    if (skillLibs.size == msgTimedTaskItem.count.toInt()) {
                                        model.getSkillLiveData().postValue(skillLibs)
                                    }
                                } else {
                                    model.getSkillLiveData().postValue(skillLibs)
                                }
                            }
                        } else {
                            // A negative index is a single-item reply. An id of 0 or more adds the
                            // skill or, if the id is already known, updates it and fires
                            // onFailureResult(true) once, then posts the list. A negative id
                            // changes no list.
                            if (msgTimedTaskItem.type.toInt() == 5) {
                                val customSkill = SkillLibObject()
                                if (msgTimedTaskItem.id >= 0) {
                                    customSkill.setTimeItem(msgTimedTaskItem)
                                    var skillObject: SkillLibObject? = null
                                    for (o in skillLibs) {
                                        if (o.id == customSkill.id) {
                                            skillObject = o
                                            break
                                        }
                                    }
                                    if (skillObject == null) {
                                        skillLibs.add(customSkill)
                                    } else {
                                        skillObject.updateTimeInfo(customSkill)

                                        // 通知回调更新成功
                                        val onUpdateCallback = model.onFailureResult
                                        if (onUpdateCallback != null) {
                                            onUpdateCallback.invoke(true)
                                        }
                                        model.onFailureResult = null
                                    }
                                    model.getSkillLiveData().postValue(skillLibs)
                                }

                                // 通知添加结果
                                if (msgTimedTaskItem.id >= 0) {
                                    val onAddfollowingCallback = model.onDeleteResult
                                    if (onAddfollowingCallback != null) {
                                        onAddfollowingCallback.invoke(true)
                                    }
                                } else {
                                    val onAddfollowingCallback =
                                        model.onDeleteResult
                                    if (onAddfollowingCallback != null) {
                                        onAddfollowingCallback.invoke(false)
                                    }
                                }
                                model.onDeleteResult = null
                            }
                        }
                    }

                    157 -> {
                        val cmdAck = packet.unpack() as TimedTaskCmdAck
                        Logger2.info("msgTimedTaskCmd:$cmdAck")
                        val type = cmdAck.type.toInt()
                        // For type 5 acknowledgements, the entry with the same id is removed
                        // whatever the ack's result. The list is then posted, and
                        // SendSkillResultCoroutine runs on the main dispatcher for every
                        // acknowledgement type.
                        if (type == 5) {
                            //remove item
                            val timeList: MutableList<SkillLibObject> = model.skillList
                            var removeIndex = -1
                            var i = 0
                            // The loop stops at the first entry with a matching id, so only one
                            // entry is removed even if ids repeat; removeIndex stays -1 when none
                            // matches.
                            while (timeList.isNotEmpty() && i < timeList.size) {
                                val obj = timeList[i]
                                if (cmdAck.id == obj.id) {
                                    removeIndex = i
                                    break
                                }
                                i++
                            }
                            if (removeIndex != -1) {
                                timeList.removeAt(removeIndex)
                            }
                        }
                        model.getSkillLiveData().postValue(model.skillList)

                        model.viewModelScope.launch(Dispatchers.Main) {
                            SendSkillResultCoroutine(model, cmdAck)
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理配网时的消息
     * @param udid
     * @param data
     */
    private fun handleAddMessage(udid: String?, data: ByteArray?) {
        // Handles pairing data for DeviceConnector (type 0), only while it has a context. Only
        // packet 15 acts: it copies the device's system info into deviceInfo and starts the server
        // binding.
        val model = target as DeviceConnector
        if (model.context() != null) {
            Logger2.log(
                4,
                model.tag as String,
                "connectRTDCallback--- udid:$udid ,channel:1"
            )
            // Data for any other udid is ignored after the log above.
            if (udid == model.udid) {
                val tag = model.tag as String
                Logger2.log(4, tag, "收到MAVLINK_MSG_ID_SYSTEM_INFO")
                val parser = Parser()
                for (element in data!!) {
                    parser.mavlink_parse_char(element.toInt() and 0xff)?.let { packet ->
                        Logger2.log(
                            4,
                            tag,
                            " receiveData  packet.msgid:--" + packet.msgid
                        )
                        when (packet.msgid) {
                            15 -> {
                                // The timeout task is removed from TaskScheduler and timeoutCount
                                // is reset to 0. The timeoutTask field itself keeps the task.
                                model.timeoutTask?.let {
                                    TaskScheduler.remove(it)
                                    model.timeoutCount = 0
                                }

                                val systemInfo = packet.unpack() as SystemInfo
                                // Each SystemInfo field is an array of shorts that
                                // CommonUtil.shortsToString turns into text, and each value is
                                // logged before being stored.
                                var machineModel = systemInfo.machine_model
                                var model_temp = CommonUtil.shortsToString(machineModel)
                                Logger2.log(
                                    4,
                                    tag,
                                    " receiveData  model:--$model_temp"
                                )
                                var versionMcu = systemInfo.version_mcu
                                var versionMcuTemp = CommonUtil.shortsToString(versionMcu)
                                Logger2.log(
                                    4,
                                    tag,
                                    " receiveData  version_mcu:--$versionMcuTemp"
                                )
                                var snCode = systemInfo.machine_sn_code
                                var snCodeTemp = CommonUtil.shortsToString(snCode)
                                Logger2.log(
                                    4,
                                    tag,
                                    " receiveData  machine_sn_code:--$snCodeTemp"
                                )
                                var versionBle = systemInfo.version_ble
                                var versionBleTemp = CommonUtil.shortsToString(versionBle)
                                Logger2.log(
                                    4,
                                    tag,
                                    " receiveData  version_ble:--$versionBleTemp"
                                )
                                var versionIpc = systemInfo.version_ipc
                                var versionIpcTemp = CommonUtil.shortsToString(versionIpc)
                                Logger2.log(
                                    4,
                                    tag,
                                    " receiveData  version_ipc:--$versionIpcTemp"
                                )
                                var versionHardware = systemInfo.version_hardware
                                var versionHardwareTemp = CommonUtil.shortsToString(versionHardware)
                                Logger2.log(
                                    4,
                                    tag,
                                    " receiveData  version_hardware:--$versionHardwareTemp"
                                )
                                var wifiWsid = systemInfo.wifi_ssid
                                var wifiWsidTemp = CommonUtil.shortsToString(wifiWsid)
                                Logger2.log(
                                    4,
                                    tag,
                                    " receiveData  wifi_ssid:--$wifiWsidTemp"
                                )
                                var macAddr = systemInfo.mac_addr
                                var macAddrTemp = CommonUtil.shortsToString(macAddr)
                                Logger2.log(
                                    4,
                                    tag,
                                    " receiveData  mac_addr:--$macAddrTemp"
                                )
                                var ipv4Addr = systemInfo.ipv4_addr
                                var ipv4AddrTemp = CommonUtil.shortsToString(ipv4Addr)
                                Logger2.log(
                                    4,
                                    tag,
                                    " receiveData  ipv4_addr:--$ipv4AddrTemp"
                                )

                                // The decoded strings overwrite the matching deviceInfo fields;
                                // the machine model string becomes machineVersion.
                                val deviceInfo = model.deviceInfo
                                deviceInfo.ipv4Address = ipv4AddrTemp
                                deviceInfo.macAddress = macAddrTemp
                                deviceInfo.wifiSsid = wifiWsidTemp
                                deviceInfo.versionHardware = versionHardwareTemp
                                deviceInfo.versionBle = versionBleTemp
                                deviceInfo.versionIpc = versionIpcTemp
                                deviceInfo.versionMcu = versionMcuTemp
                                deviceInfo.machineSnCode = snCodeTemp
                                deviceInfo.machineVersion = model_temp
                                val index = model.udid
                                Logger2.log(
                                    4,
                                    tag,
                                    "开始向服务器  请求绑定信息"
                                )
                                // The bind timeout task is scheduled 1000 ms later, while the
                                // server binding (Add2DispatchRunnable mode 0) runs at once with
                                // the serial code, model string and udid read above.
                                TaskScheduler.schedule(
                                    model.bindTask,
                                    1000L,
                                    TimeUnit.MILLISECONDS
                                )
                                CommonUtil.runDelayed(
                                    Add2DispatchRunnable(
                                        snCodeTemp,
                                        model_temp,
                                        index,
                                        model,
                                        0
                                    ), 0L
                                )
                            }
                        }
                    }

                }
                // Logged once per call for the connector's udid, whether or not any packet was
                // decoded.
                Logger2.log(
                    4,
                    tag,
                    " receiveData  exe"
                )
            }
        }
    }

    /**
     * Handles type 13. A sensitivity parameter reply either completes a pending resultCallback or,
     * when none is pending, posts the value truncated to an int, so 2.0 becomes 2. Other
     * parameters are ignored.
     */
    private fun handleSecuritySensitivityMessage(data: ByteArray?) {
        val model = target as SecuritySensitivityViewModel
        val parser = Parser()
        for (mData in data!!) {
            val packet = parser.mavlink_parse_char(mData.toInt() and 0xff)
            if (packet != null) {
                when (packet.msgid) {
                    228 -> {
                        val msgParamValue = packet.unpack() as ParamValueMessage
                        Logger2.log(
                            6,
                            "SecuritySensitivityViewModel",
                            "msgParamValue:$msgParamValue"
                        )
                        if (msgParamValue.getParam_Id() == DeviceSettings.securitySensitivity.paramId) {
                            val onResultCallback = model.resultCallback
                            if (onResultCallback != null) {
                                // With a pending callback, the value is not posted and return
                                // leaves the method, so bytes after this packet are not parsed in
                                // this call.
                                onResultCallback.invoke(true)
                                model.resultCallback = null
                                return
                            }
                            model.sensitivity.postValue(msgParamValue.param_value.toInt())
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles type 10. Info items become report rows until the END item, and upload-log status
     * packets update progress. The ReportViewModel cast happens inside each branch, once per
     * packet.
     */
    private fun handleReportMessage(data: ByteArray?) {
        val parser = Parser()
        for (element in data!!) {
            parser.mavlink_parse_char(element.toInt() and 0xff)?.let { packet ->
                when (packet.msgid) {
                    231 -> {
                        val message = packet.unpack() as InfoItemMessage
                        val model: ReportViewModel = target as ReportViewModel

                        Logger2.log(
                            6,
                            "ReportViewModel",
                            "handleInfoItemRead: " + message.getItem_Id()
                        )

                        // END publishes the accumulated healthItems through the shared
                        // ReportLiveDataHolder. This handler only ever appends rows, so the list
                        // also holds rows from earlier reads that were not cleared elsewhere.
                        if (message.getItem_Id() == InfoItemIds.END) {
                            ReportLiveDataHolder.reportLiveData
                                .postValue(model.healthItems)
                        } else {
                            val itemId = message.getItem_Id()
                            val itemValue = message.item_value
                            val context = model.appContext

                            //  创建对象
                            val newModel: ReportItemInfo
                            // Each known item id maps to a localized label, a sort index from 0 to
                            // 18 and a value text. Data items show the raw float as text, while
                            // status items go through formatYesNo.
                            if (itemId == InfoItemIds.TOF_RANGE) {
                                newModel = ReportItemInfo(
                                    context.getString(R.string.txt_check_tof_range),
                                    itemValue.toString(),
                                    0, false
                                )
                            } else if (itemId == InfoItemIds.TOF_STATUS) {
                                newModel = ReportItemInfo(
                                    context.getString(R.string.txt_check_tof_status),
                                    model.formatYesNo(itemValue),
                                    1, false
                                )
                            } else if (itemId == InfoItemIds.MOTOR_LEFT_DATA) {
                                newModel = ReportItemInfo(
                                    context.getString(R.string.txt_check_motor_left_data),
                                    itemValue.toString(),
                                    2, false
                                )
                            } else if (itemId == InfoItemIds.MOTOR_LEFT_STATUS) {
                                newModel = ReportItemInfo(
                                    context.getString(R.string.txt_check_motor_left_status),
                                    model.formatYesNo(itemValue),
                                    3, false
                                )
                            } else if (itemId == InfoItemIds.MOTOR_RIGHT_DATA) {
                                newModel = ReportItemInfo(
                                    context.getString(R.string.txt_check_motor_right_data),
                                    itemValue.toString(),
                                    4, false
                                )
                            } else if (itemId == InfoItemIds.MOTOR_RIGHT_STATUS) {
                                newModel = ReportItemInfo(
                                    context.getString(R.string.txt_check_motor_right_status),
                                    model.formatYesNo(itemValue),
                                    5, false
                                )
                            } else if (itemId == InfoItemIds.INFRARED_AREA1_SEND_STATUS) {
                                newModel = ReportItemInfo(
                                    context.getString(R.string.txt_check_infrared_area1_send_status),
                                    model.formatYesNo(itemValue),
                                    6, false
                                )
                            } else if (itemId == InfoItemIds.INFRARED_AREA2_SEND_STATUS) {
                                newModel = ReportItemInfo(
                                    context.getString(R.string.txt_check_infrared_area2_send_status),
                                    model.formatYesNo(itemValue),
                                    7, false
                                )
                            } else if (itemId == InfoItemIds.INFRARED_AREA3_SEND_STATUS) {
                                newModel = ReportItemInfo(
                                    context.getString(R.string.txt_check_infrared_area3_send_status),
                                    model.formatYesNo(itemValue),
                                    8, false
                                )
                            } else if (itemId == InfoItemIds.INFRARED_HEAD_RECV_DATA) {
                                newModel = ReportItemInfo(
                                    context.getString(R.string.txt_check_infrared_head_recv_data),
                                    itemValue.toString(),
                                    9, false
                                )
                            } else if (itemId == InfoItemIds.INFRARED_HEAD_RECV_STATUS) {
                                newModel = ReportItemInfo(
                                    context.getString(R.string.txt_check_infrared_head_recv_status),
                                    model.formatYesNo(itemValue),
                                    10, false
                                )
                            } else if (itemId == InfoItemIds.INFRARED_LEFT_RECV_DATA) {
                                newModel = ReportItemInfo(
                                    context.getString(R.string.txt_check_infrared_left_recv_data),
                                    itemValue.toString(),
                                    11, false
                                )
                            } else if (itemId == InfoItemIds.INFRARED_LEFT_RECV_STATUS) {
                                newModel = ReportItemInfo(
                                    context.getString(R.string.txt_check_infrared_left_recv_status),
                                    model.formatYesNo(itemValue),
                                    12, false
                                )
                            } else if (itemId == InfoItemIds.INFRARED_RIGHT_RECV_DATA) {
                                newModel = ReportItemInfo(
                                    context.getString(R.string.txt_check_infrared_right_recv_data),
                                    itemValue.toString(),
                                    13, false
                                )
                            } else if (itemId == InfoItemIds.INFRARED_RIGHT_RECV_STATUS) {
                                newModel = ReportItemInfo(
                                    context.getString(R.string.txt_check_infrared_right_recv_status),
                                    model.formatYesNo(itemValue),
                                    14, false
                                )
                            } else if (itemId == InfoItemIds.INFRARED_TAIL1_RECV_DATA) {
                                newModel = ReportItemInfo(
                                    context.getString(R.string.txt_check_infrared_tail1_recv_data),
                                    itemValue.toString(),
                                    15, false
                                )
                            } else if (itemId == InfoItemIds.INFRARED_TAIL1_RECV_STATUS) {
                                newModel = ReportItemInfo(
                                    context.getString(R.string.txt_check_infrared_tail1_recv_status),
                                    model.formatYesNo(itemValue),
                                    16, false
                                )
                            } else if (itemId == InfoItemIds.INFRARED_TAIL2_RECV_DATA) {
                                newModel = ReportItemInfo(
                                    context.getString(R.string.txt_check_infrared_tail2_recv_data),
                                    itemValue.toString(),
                                    17, false
                                )
                            } else if (itemId == InfoItemIds.INFRARED_TAIL2_RECV_STATUS) {
                                newModel = ReportItemInfo(
                                    context.getString(R.string.txt_check_infrared_tail2_recv_status),
                                    model.formatYesNo(itemValue),
                                    18, false
                                )
                            } else {
                                // An unknown id becomes a row labelled with its numeric id, with
                                // sort index 0, the same index as the TOF range row.
                                newModel = ReportItemInfo(itemId.toString(), itemValue.toString(), 0, false)
                            }
                            model.healthItems.add(newModel)
                        }
                    }

                    159 -> {
                        val pMsg = packet.unpack() as ReportUploadLogStatus
                        val status = pMsg.status
                        val progress = pMsg.progress
                        val model = target as ReportViewModel
                        // Status and progress are posted as a pair of ints, and the pending
                        // uploadJob is cancelled on every status packet, not only the final one.
                        model.uploadStatus.postValue(Pair(status.toInt(), progress.toInt()))
                        model.uploadJob?.cancel(null)
                        Logger2.log(
                            6,
                            "UPLOAD_LOG_STATUS",
                            "status:" + status.toInt() + " " + progress.toInt()
                        )
                    }
                }
            }
        }
    }

    /**
     * 处理参数消息
     * @param data
     */
    private fun handleParametersSetMessage(data: ByteArray?) {
        // Handles type 11: three switch parameters and the four corners of the patrol range, all
        // read from ParamValueMessage packets. Other parameters are only logged.
        val model = target as ParametersSetViewModel
        val parser = Parser()
        for (mData in data!!) {
            val packet = parser.mavlink_parse_char(mData.toInt() and 0xff)
            if (packet != null) {
                when (packet.msgid) {
                    228 -> {
                        val msgParamValue = packet.unpack() as ParamValueMessage
                        Log.e(
                            "ParametersSetViewModel", "receiveRDTCommandCallback: $msgParamValue"
                        )
                        Log.e(
                            "ParametersSetViewModel", "receiveRDTCommandCallback: " + msgParamValue.getParam_Id()
                        )
                        val paramId = msgParamValue.getParam_Id()
                        if (paramId == DeviceSettings.securityPatrolEnable.paramId) {
                            // A switch is on only when the value is exactly 1.0. Any other value,
                            // 0.5 included, posts false.
                            model.mainSwitch.postValue(msgParamValue.param_value == 1.0f)
                        } else if (paramId == DeviceSettings.securityFixedEnable.paramId) {
                            model.subSwitch.postValue(msgParamValue.param_value == 1.0f)
                        } else if (paramId == DeviceSettings.securityFixedNotify.paramId) {
                            model.extraSwitch.postValue(msgParamValue.param_value == 1.0f)
                        } else if (paramId == DeviceSettings.securityRangePoint1X.paramId) {
                            model.rangeRect.left = msgParamValue.param_value
                        } else if (paramId == DeviceSettings.securityRangePoint1Y.paramId) {
                            model.rangeRect.top = msgParamValue.param_value
                        } else if (paramId == DeviceSettings.securityRangePoint2X.paramId) {
                            // left, top and right are only stored. The bottom value completes the
                            // area: it fires resultCallback once, clears it and posts the whole
                            // area, so bottom has to arrive last.
                            model.rangeRect.right = msgParamValue.param_value
                        } else if (paramId == DeviceSettings.securityRangePoint2Y.paramId) {
                            model.rangeRect.bottom = msgParamValue.param_value
                            val callback = model.resultCallback
                            if (callback != null) {
                                callback.invoke(true)
                            }
                            model.resultCallback = null
                            model.valueLive.postValue(model.rangeRect)
                        }
                    }
                }
            }
        }

    }


    /**
     * 处理直播页面消息
     */
    private fun handleLiveMessage(udid: String?, data: ByteArray?) {
        // Handles type 9 data for LiveViewModel: hat status (22), battery (207), info items for
        // temperature, overheat and live state (231), and the MCU tracking flag (48).
        val model = target as LiveViewModel
        val parser = Parser()
        for (element in data!!) {
            parser.mavlink_parse_char(element.toInt() and 0xff)?.let { packet ->

                when (packet.msgid) {
                    22 -> {
                        Logger2.log(
                            4,
                            "LiveViewModel",
                            " 收到帽子状态"
                        )
                        val robotHatStatus = packet.unpack() as RobotHatStatus
                        val haveLaser = robotHatStatus.have_laser
                        val type1 = robotHatStatus.type
                        val isLaserEnabled = robotHatStatus.is_laser_enabled
                        Logger2.log(
                            4,
                            "LiveViewModel",
                            " 收到帽子状态 type1 = $type1,have_laser = $haveLaser,is_laser_enabled = $isLaserEnabled"
                        )

                        val status = DeviceHatStatus(type1, haveLaser, isLaserEnabled)
                        model.hatStatus.postValue(status)
                    }

                    207 -> {
                        val batteryStatus = packet.unpack() as BatteryStatus

                        // The raw BatteryStatus is always posted. The charge status with a
                        // per-model battery level is posted only when the device item and its
                        // machine version are known.
                        model.batteryStatus.postValue(batteryStatus)

                        val deviceItem = model.deviceItem

                        if (deviceItem != null) {
                            val machineModel = deviceItem.machineVersion

                            if (machineModel != null) {
                                val percent = batteryStatus.percent
                                val chargeStatus = batteryStatus.charge_status
                                val percentFormat = DeviceSettingsHelper.batteryLevel(
                                    machineModel, percent.toInt()
                                )
                                // Any non-zero charge_status counts as charging, and the displayed
                                // level comes from DeviceSettingsHelper.batteryLevel for this
                                // machine model.
                                val status = DeviceChargeStatus(chargeStatus.toInt() != 0, percentFormat)
                                model.chargeStatus.postValue(status)
                            }
                        }
                    }

                    231 -> {
                        val message = packet.unpack() as InfoItemMessage
                        Logger2.log(
                            6, "LiveViewModel", "handleInfoItemRead: " + message.getItem_Id() + "  " + message.item_value
                        )
                        val itemId = message.getItem_Id()
                        // The temperature status items and END are received but ignored.
                        // TEMPERATURE1 and TEMPERATURE2 are stored under keys 0 and 1 for the
                        // overheat check.
                        if (itemId == InfoItemIds.END || itemId == InfoItemIds.TEMPERATURE1_STATUS) {
                        } else if (itemId == InfoItemIds.TEMPERATURE1) {
                            model.temperatureMap.put(0, message.item_value)
                        } else if (itemId == InfoItemIds.TEMPERATURE2_STATUS) {
                        } else if (itemId == InfoItemIds.TEMPERATURE2) {
                            model.temperatureMap.put(1, message.item_value)
                        } else if (itemId == InfoItemIds.OVERHEAT) {
                            // An OVERHEAT value of exactly 1 posts state 2. Otherwise the higher
                            // stored temperature decides: 60 and 66 give 66, which is at least 65,
                            // so state 1; 60 and 64 give state 0. A temperature not yet received
                            // counts as 0, so both must arrive before OVERHEAT to count.
                            val isDouble126 = message.item_value == 1f
                            if (isDouble126) {
                                model.overheatState.postValue(2)
                            } else {
                                val first = model.temperatureMap[0] ?: 0f
                                val second = model.temperatureMap[1] ?: 0f
                                val max = Math.max(first, second)
                                val temp = max >= 65
                                if (temp) model.overheatState.postValue(
                                    1
                                ) else model.overheatState.postValue(0)
                            }
                        } else if (itemId == InfoItemIds.LIVE_STATE) {
                            // LIVE_STATE posts its value truncated to an int.
                            model.itemValue.postValue(message.item_value.toInt())
                        }
                    }

                    // 是否在追踪
                    48 -> {
                        val mcuStatusReport = packet.unpack() as McuStatusReport
                        val isInTracking = mcuStatusReport.is_in_tracking
                        Log.i(
                            "LiveViewModel",
                            "receiveData: mIsTracing = " + model.isTracking + ",isInTracking = " + isInTracking.toInt()
                        )
                        // trackingState is true only when the app is tracking and the device
                        // reports is_in_tracking 1. If either side is off, false is posted.
                        if (model.isTracking && isInTracking.toInt() == 1) {
                            model.trackingState.postValue(true)
                        } else {
                            model.trackingState.postValue(false)
                        }
                    }
                }
            }


        }
    }

    /**
     * 处理 ebo pro 电子宠物的定时任务消息
     */
    private fun handleElectronicPetMessage(udid: String?, data: ByteArray?) {
        // Handles type 6 timed tasks for ElectronicPetViewModel. Task type 6 items are custom
        // tasks kept in pendingCustomList, and task type 4 items hold the default time in
        // pendingTimeList and defaultTime. Results go out as codes on resultLiveData and as (code,
        // defaultTime) pairs through eventLiveDataHolder.
        val model = target as ElectronicPetViewModel
        val parser = Parser()
        for (element in data!!) {
            parser.mavlink_parse_char(element.toInt() and 0xff)?.let { packet ->
                val customList: MutableList<ElectronicCustomTimeBean> = model.pendingCustomList
                when (packet.msgid) {
                    154 -> {
                        val msgTimedTaskItem = packet.unpack() as TimedTaskItem
                        Logger2.log(
                            6,
                            "ElectronicPetViewModel",
                            "msgTimedTaskItem:$msgTimedTaskItem"
                        )
                        val index = msgTimedTaskItem.index
                        val holder = model.eventLiveDataHolder
                        if (index >= 0) {
                            val itemType = msgTimedTaskItem.type.toInt()
                            if (itemType == 6) {
                                // List reply for custom tasks: new ids are appended, and
                                // resultLiveData gets 1 once the list holds count items, or at
                                // once when count is 0.
                                if (msgTimedTaskItem.count.toInt() != 0) {
                                    val timeBean = ElectronicCustomTimeBean()
                                    timeBean.setTimeItem(msgTimedTaskItem)
                                    var existing: ElectronicCustomTimeBean? = null
                                    for (modelTemp in customList) {
                                        if (modelTemp.id == msgTimedTaskItem.id) {
                                            existing = modelTemp
                                            break
                                        }
                                    }
                                    if (existing == null) {
                                        customList.add(timeBean)
                                    }
                                    if (customList.size == msgTimedTaskItem.count.toInt()) {
                                        model.resultLiveData.postValue(1)
                                    }
                                } else {
                                    model.resultLiveData.postValue(1)
                                }
                            } else if (itemType == 4) {
                                // When the default-time list is complete, its first entry is
                                // copied into defaultTime, id included, (1, defaultTime) is posted
                                // and requestTimedTaskList is called. An empty reply posts (0,
                                // defaultTime) and calls the same request.
                                if (msgTimedTaskItem.count.toInt() != 0) {
                                    val list = model.pendingTimeList
                                    var timedTaskItem: ElectronicTimeBean? = null
                                    for (listItem in list) {
                                        if (listItem.id == msgTimedTaskItem.id) {
                                            timedTaskItem = listItem
                                            break
                                        }
                                    }
                                    if (timedTaskItem == null) {
                                        list.add(ElectronicTimeBean().apply { setTimeItem(msgTimedTaskItem) })
                                    }
                                    if (list.size == msgTimedTaskItem.count.toInt()) {
                                        model.defaultTime.apply {
                                            updateTimeInfo(list[0])
                                            id = list[0].id
                                        }
                                        holder.value.postValue(
                                            Pair(
                                                1,
                                                model.defaultTime
                                            )
                                        )
                                        model.requestTimedTaskList()
                                    }
                                } else {
                                    holder.value.postValue(
                                        Pair(
                                            0,
                                            model.defaultTime
                                        )
                                    )
                                    model.requestTimedTaskList()
                                }
                            }
                        } else {
                            val itemType = msgTimedTaskItem.type.toInt()
                            // Single reply for a custom task: a non-negative id is added or merged
                            // into the known entry, and 2 is posted. customCallback receives
                            // whether the id was non-negative and is then cleared.
                            if (itemType == 6) {
                                if (msgTimedTaskItem.id >= 0) {
                                    val timeBean = ElectronicCustomTimeBean()
                                    timeBean.setTimeItem(msgTimedTaskItem)
                                    var existing: ElectronicCustomTimeBean? = null
                                    for (modelTemp in customList) {
                                        if (modelTemp.id == msgTimedTaskItem.id) {
                                            existing = modelTemp
                                            break
                                        }
                                    }
                                    if (existing == null) {
                                        customList.add(timeBean)
                                    }
                                    existing?.updateTimeInfo(timeBean)
                                    model.resultLiveData.postValue(2)
                                }
                                model.customCallback?.invoke(
                                    msgTimedTaskItem.id >= 0
                                )
                                model.customCallback = null
                            } else if (itemType == 4) {
                                // Single reply for the default time: a non-negative id updates
                                // defaultTime and posts code 2, while a negative id posts -1 with
                                // defaultTime unchanged. cruiseCallback gets the same success flag
                                // and is cleared.
                                if (msgTimedTaskItem.id >= 0) {
                                    model.defaultTime.setTimeItem(msgTimedTaskItem)
                                }
                                holder.value.postValue(
                                    Pair(
                                        if (msgTimedTaskItem.id >= 0) 2 else -1,
                                        model.defaultTime
                                    )
                                )
                                model.cruiseCallback?.invoke(
                                    msgTimedTaskItem.id >= 0
                                )
                                model.cruiseCallback = null
                            }
                        }
                    }

                    157 -> {
                        val msgTimedTaskCmd = packet.unpack() as TimedTaskCmdAck
                        Logger2.log(
                            6,
                            "ElectronicPetViewModel",
                            "msgTimedTaskCmd:$msgTimedTaskCmd"
                        )
                        // Only custom-task acknowledgements act. Result 0 removes the first entry
                        // with that id and posts 3. invokePendingCallback runs on the main
                        // dispatcher with the success flag, whether or not anything was removed.
                        if (msgTimedTaskCmd.type.toInt() == 6) {
                            val isSuccess = msgTimedTaskCmd.result.toInt() == 0
                            if (isSuccess) {
                                //remove item
                                val timeList: MutableList<ElectronicCustomTimeBean> = model.pendingCustomList
                                var removeIndex = -1
                                var i = 0
                                while (timeList.isNotEmpty() && i < timeList.size) {
                                    val obj = timeList[i]
                                    if (msgTimedTaskCmd.id == obj.id) {
                                        removeIndex = i
                                        break
                                    }
                                    i++
                                }
                                if (removeIndex != -1) {
                                    timeList.removeAt(removeIndex)
                                }
                                model.resultLiveData.postValue(3)
                            }

                            model.viewModelScope.launch(Dispatchers.Main) {
                                model.invokePendingCallback(isSuccess)
                            }

                        }
                    }
                }
            }

        }
    }

    /**
     * 直播设置界面的消息
     */
    private fun handleLiveSetMessage(udid: String?, data: ByteArray?) {
        // Handles type 8 parameter replies for LiveSetViewModel. Each known parameter posts its
        // value, and most also cancel the job stored for that parameter on the model.
        val model = target as LiveSetViewModel
        val parser = Parser()
        for (element in data!!) {
            parser.mavlink_parse_char(element.toInt() and 0xff)?.let { packet ->
                when (packet.msgid) {
                    228 -> {
                        val msgParamValue = packet.unpack() as ParamValueMessage
                        Log.e(
                            "TAG",
                            "receiveData msgParamValue:${msgParamValue.getParam_Id()} $msgParamValue"
                        )
                        // Auto avoidance is on only for exactly 1. After posting, enableJob is
                        // cancelled and onEnableStateReceived runs.
                        if (msgParamValue.getParam_Id() == DeviceSettings.autoAvoidance.paramId) {
                            model.enableState.postValue(msgParamValue.param_value == 1f)
                            val job = model.enableJob
                            job?.cancel(null)
                            model.onEnableStateReceived()

                        } else if (msgParamValue.getParam_Id() == DeviceSettings.fallArrest.paramId) {
                            // Fall arrest is on only for exactly 1; switchJob is cancelled
                            // afterwards, and no further hook is called.
                            if (msgParamValue.param_value == 1f) {
                                model.switchState.postValue(true)
                            } else {
                                model.switchState.postValue(false)
                            }
                            val job = model.switchJob
                            job?.cancel(null)

                        } else if (msgParamValue.getParam_Id() == DeviceSettings.controlSpeed.paramId) {
                            // 取值限制在 90 以内并换算成档位
                            var value = msgParamValue.param_value.toInt()
                            if (value < 10) {
                                value = 0
                            } else if (value > 90) {
                                value = 90
                            }
                            val level = (value - 10) / 20
                            model.level.postValue(level)
                            val job = model.levelJob
                            job?.cancel(null)
                            model.onLevelReceived()

                        } else if (msgParamValue.getParam_Id() == DeviceSettings.videoNightVision.paramId) {
                            // Night vision posts its value truncated to an int and cancels
                            // paramJob. Call volume only posts, with no job to cancel.
                            val valueInt = msgParamValue.param_value.toInt()
                            model.paramValue.postValue(valueInt)
                            val job = model.paramJob
                            job?.cancel(null)

                        } else if (msgParamValue.getParam_Id() == DeviceSettings.audioCallVolume.paramId) {
                            val paramValue = msgParamValue.param_value
                            model.extraParamValue.postValue(paramValue.toInt())
                        }
                    }
                }
            }

        }
    }


    /**
     * 安防命令通道
     * @param data
     */
    private fun handleSecurityMessage(data: ByteArray?) {
        // Handles type 14 for SecurityViewModel: timed-task acknowledgements and items for the
        // cruise list (task type 1) and the custom list (task type 2), plus the four corners of
        // the detection area.
        val model = target as SecurityViewModel
        val parser = Parser()
        for (mData in data!!) {
            val packet = parser.mavlink_parse_char(mData.toInt() and 0xff)
            if (packet != null) {
                when (packet.msgid) {
                    157 -> {
                        val msgTimedTaskCmd = packet.unpack() as TimedTaskCmdAck
                        Logger2.log(
                            6,
                            "TimeSetViewModel",
                            "msgTimedTaskCmd:$msgTimedTaskCmd"
                        )
                        // Type 1 acknowledgements remove the first cruise entry with the same id,
                        // and type 2 the first custom entry, whatever the ack's result.
                        // postTimeList and timedTaskResult then run for every acknowledgement.
                        when (msgTimedTaskCmd.type.toInt()) {
                            1 -> {
                                //remove item
                                val timeList: MutableList<CruiseTimeBean> = model.cruiseTimeList
                                var removeIndex = -1
                                var i = 0
                                while (timeList.isNotEmpty() && i < timeList.size) {
                                    val obj = timeList[i]
                                    if (msgTimedTaskCmd.id == obj.id) {
                                        removeIndex = i
                                        break
                                    }
                                    i++
                                }
                                if (removeIndex != -1) {
                                    timeList.removeAt(removeIndex)
                                }
                            }
                            2 -> {
                                //remove item
                                val timeList: MutableList<CruiseTimeBean> = model.customTimeList
                                var removeIndex = -1
                                var i = 0
                                while (timeList.isNotEmpty() && i < timeList.size) {
                                    val obj = timeList[i]
                                    if (msgTimedTaskCmd.id == obj.id) {
                                        removeIndex = i
                                        break
                                    }
                                    i++
                                }
                                if (removeIndex != -1) {
                                    timeList.removeAt(removeIndex)
                                }
                            }
                        }
                        model.postTimeList()

                        model.viewModelScope.launch(Dispatchers.Main) {
                            model.timedTaskResult(msgTimedTaskCmd)
                        }
                    }

                    154 -> {
                        val msgTimedTaskItem = packet.unpack() as TimedTaskItem
                        Log.e("TimeSetViewModel", "handMsgTimedTask msgTimedTaskItem: $msgTimedTaskItem")
                        val index = msgTimedTaskItem.index
                        // List replies fill cruiseTimeList for task type 1 and customTimeList for
                        // task type 2, adding only ids not already present.
                        if (index >= 0) {
                            val readItem = CruiseTimeBean()
                            readItem.setTimeItem(msgTimedTaskItem)
                            val itemType = msgTimedTaskItem.type.toInt()
                            if (itemType == 1) {
                                if (msgTimedTaskItem.count.toInt() != 0) {
                                    val timeList: MutableList<CruiseTimeBean> = model.cruiseTimeList
                                    var existing: CruiseTimeBean? = null
                                    for (modelTemp in timeList) {
                                        if (modelTemp.id == readItem.id) {
                                            existing = modelTemp
                                            break
                                        }
                                    }
                                    if (existing == null) {
                                        timeList.add(readItem)
                                    }
                                    if (timeList.size == msgTimedTaskItem.count.toInt()) {
                                        model.postTimeList()
                                    }
                                } else {
                                    model.postTimeList()
                                }
                            } else if (itemType == 2) {
                                if (msgTimedTaskItem.count.toInt() != 0) {
                                    val timeList: MutableList<CruiseTimeBean> = model.customTimeList
                                    var existing: CruiseTimeBean? = null
                                    for (modelTemp in timeList) {
                                        if (modelTemp.id == readItem.id) {
                                            existing = modelTemp
                                            break
                                        }
                                    }
                                    if (existing == null) {
                                        timeList.add(readItem)
                                    }
                                    // When the custom list is complete, or the reply is empty, a
                                    // list request for task type 1 is sent, so the cruise list is
                                    // read after the custom list. A complete or empty cruise list
                                    // ends with postTimeList.
                                    if (timeList.size == msgTimedTaskItem.count.toInt()) {
                                        val requestList = TimedTaskRequestList()
                                        requestList.type = 1
                                        val listPackset = requestList.pack().encodePacket()
                                        model.sendCommand(listPackset)
                                    }
                                } else {
                                    val requestList = TimedTaskRequestList()
                                    requestList.type = 1
                                    val listPackset = requestList.pack().encodePacket()
                                    model.sendCommand(listPackset)
                                }
                            }
                        } else {
                            // A negative index marks a reply to a single item rather than a list
                            // entry. It is posted as the current cruise item and also handed to
                            // cruiseEnabled.
                            val readItem = CruiseTimeBean()
                            readItem.setTimeItem(msgTimedTaskItem)
                            model.cruiseItem.postValue(readItem)

                            model.viewModelScope.launch(Dispatchers.Main) {
                                model.cruiseEnabled(readItem)
                            }
                        }
                    }

                    228 -> {
                        val msgParamValue = packet.unpack() as ParamValueMessage
                        val paramId = msgParamValue.getParam_Id()
                        // Corner values are stored as they arrive. Only the Point2Y value posts
                        // detectArea, so it has to come last for the posted area to be complete.
                        if (paramId == DeviceSettings.securityRangePoint1X.paramId) {
                            model.detectArea.left = msgParamValue.param_value
                        } else if (paramId == DeviceSettings.securityRangePoint1Y.paramId) {
                            model.detectArea.top = msgParamValue.param_value
                        } else if (paramId == DeviceSettings.securityRangePoint2X.paramId) {
                            model.detectArea.right = msgParamValue.param_value
                        } else if (paramId == DeviceSettings.securityRangePoint2Y.paramId) {
                            val area = model.detectArea
                            area.bottom = msgParamValue.param_value
                            model.detectAreaLiveData.postValue(area)
                        }
                    }
                }
            }

        }
    }


    /**
     * 处理免打扰
     */
    private fun handleDisturbSetMessage(udid: String?, data: ByteArray?) {
        // Handles type 15. Only single-item replies, those with a negative index, are passed to
        // onTimeItemCallback as a CruiseTimeBean, whatever their task type. List entries are
        // ignored, and the callback is not cleared.
        val model = target as DisturbSetModel
        val parser = Parser()
        for (mData in data!!) {
            val packet = parser.mavlink_parse_char(mData.toInt() and 0xff)
            if (packet != null) {
                when (packet.msgid) {
                    154 -> {
                        val msgTimedTaskItem = packet.unpack() as TimedTaskItem
                        Log.e("DisturbSetModel", "msgTimedTaskItem: $msgTimedTaskItem")
                        val index = msgTimedTaskItem.index
                        if (index < 0) {
                            val readItem = CruiseTimeBean()
                            readItem.setTimeItem(msgTimedTaskItem)

                            model.onTimeItemCallback?.invoke(readItem)
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理 ebo 设置
     */
    private fun handleEboSetMessage(udid: String?, data: ByteArray?) {
        // Handles type 16 for EboSetModel: volume and display parameters, the type 3 hat timed
        // task held in hatTimeList, several log-only value packets, and the settings read that
        // starts when packet 15 arrives.
        val model = target as EboSetModel
        val parser = Parser()
        for (mData in data!!) {
            val packet = parser.mavlink_parse_char(mData.toInt() and 0xff)
            if (packet != null) {
                // hatTimeList keeps the TimedTaskItem messages themselves, not beans built from
                // them.
                val timeList: MutableList<TimedTaskItem> = model.hatTimeList
                when (packet.msgid) {
                    228 -> {
                        val msgParamValue = packet.unpack() as ParamValueMessage
                        Logger2.log(
                            3,
                            "EboSetModel",
                            "msg_param_value: $msgParamValue"
                        )

                        // Volume posts the value truncated to an int; display is on only for
                        // exactly 1.
                        if (msgParamValue.getParam_Id() == DeviceSettings.audioVolume.paramId) {
                            val paramValue = msgParamValue.param_value
                            model.volume.postValue(paramValue.toInt())
                        } else if (msgParamValue.getParam_Id() == DeviceSettings.displayEnable.paramId) {
                            val paramValue = msgParamValue.param_value
                            model.displayEnabled.postValue(paramValue == 1f)
                        }
                    }

                    154 -> {
                        val msgTimedTaskItem = packet.unpack() as TimedTaskItem
                        Log.e(
                            "EboSetModel",
                            "handMsgTimedTask: $msgTimedTaskItem "
                        )
                        val index = msgTimedTaskItem.index
                        val holder = model.timeEventHolder
                        if (index >= 0) {
                            val itemType = msgTimedTaskItem.type.toInt()
                            if (itemType == 3) {
                                // Once hatTimeList holds count items, the first item becomes
                                // defaultTime and (1, defaultTime) is posted. Count 0 posts (0,
                                // defaultTime).
                                if (msgTimedTaskItem.count.toInt() != 0) {
                                    var model_d: TimedTaskItem? = null
                                    for (item in timeList) {
                                        if (item.id == msgTimedTaskItem.id) {
                                            model_d = item
                                            break
                                        }
                                    }
                                    if (model_d == null) {
                                        timeList.add(msgTimedTaskItem)
                                    }
                                    if (timeList.size == msgTimedTaskItem.count.toInt()) {
                                        model.defaultTime().setTimeItem(
                                            timeList[0]
                                        )
                                        holder.value.postValue(
                                            Pair(
                                                1,
                                                model.defaultTime()
                                            )
                                        )
                                    }
                                } else {
                                    holder.value.postValue(
                                        Pair(
                                            0,
                                            model.defaultTime()
                                        )
                                    )
                                }
                            }
                        } else {
                            val itemType = msgTimedTaskItem.type.toInt()
                            // A single reply with a non-negative id updates defaultTime and posts
                            // 1, and a negative id posts -1. Here success is 1, where the
                            // electronic pet handler uses 2.
                            if (itemType == 3) {
                                if (msgTimedTaskItem.id >= 0) {
                                    model.defaultTime().setTimeItem(msgTimedTaskItem)
                                }
                                holder.value.postValue(
                                    Pair(
                                        if (msgTimedTaskItem.id >= 0) 1 else -1,
                                        model.defaultTime()
                                    )
                                )
                            }
                        }
                    }

                    // Packets 24, 26, 38 and 46 are only unpacked and logged.
                    24 -> {
                        val msgParamVolume = packet.unpack() as ParamValueVolume
                        Logger2.log(
                            3,
                            "EboSetModel",
                            "获取的ebo sound = " + msgParamVolume.value
                        )
                    }

                    26 -> {
                        Logger2.log(
                            3,
                            "EboSetModel",
                            "获取的ebo face expression = " + (packet.unpack() as ParamValueLedStatus).value
                        )
                    }

                    38 -> {
                        Logger2.log(
                            3,
                            "EboSetModel",
                            "获取的ebo 避障状态 = " + (packet.unpack() as ParamValueAutoAvoidanceMessage).value
                        )
                    }

                    46 -> {
                        Logger2.log(
                            3,
                            "EboSetModel",
                            "获取到的intelligentModeValue = " + (packet.unpack() as ParamValueIntelligentModeMessage).value
                        )
                    }

                    // 通道连通后读取设置
                    15 -> {
                        // statusJob is cancelled first. Volume and display are then read with
                        // parameter-read packets when isParamReadSupported is true, and otherwise
                        // with CommandMini commands 40118 and 40119 to system 1, component 3.
                        val listener = model.statusJob
                        listener?.cancel(null)
                        val isParamReadSupported: Boolean = model.isParamReadSupported()
                        val channel = model.channel
                        if (isParamReadSupported) {
                            val cmd = DeviceSettingsHelper.readParamPacket(
                                DeviceSettings.audioVolume
                            )
                            model.send(channel, cmd)
                        } else {
                            val command = CommandMini()
                            command.command = 40118
                            command.target_component = 3
                            command.target_system = 1
                            val bytes = command.pack().encodePacket()
                            model.send(channel, bytes)
                        }
                        if (model.isParamReadSupported()) {
                            val cmd = DeviceSettingsHelper.readParamPacket(
                                DeviceSettings.displayEnable
                            )
                            model.send(channel, cmd)
                        } else {
                            val command = CommandMini()
                            command.command = 40119
                            command.target_component = 3
                            command.target_system = 1
                            val bytes = command.pack().encodePacket()
                            model.send(channel, bytes)
                        }
                        // hatTimeList is cleared and the type 3 task list is requested only when
                        // parameter reads are supported. Clearing first means the
                        // size-equals-count check for packet 154 counts only this read.
                        if (model.isParamReadSupported()) {
                            timeList.clear()
                            val requestList = TimedTaskRequestList()
                            requestList.type = 3
                            val listPackset = requestList.pack().encodePacket()
                            model.send(channel, listPackset)
                        }
                        // DeviceCommandCoroutine runs on the IO dispatcher after the reads are
                        // sent, whether or not parameter reads are supported.
                        model.viewModelScope.launch(Dispatchers.IO) {
                            DeviceCommandCoroutine(model).run()
                        }
                    }
                }
            }

        }
    }

    /**
     * For types 1, 2, 3 and 5, this casts the target and compares udid but takes no action; only
     * types 1 and 2 log the result. A target that does not match still throws on the cast. Other
     * types do nothing.
     */
    override fun onChannelConnectResult(udid: String?, resultCode: Int) {
        when (type) {
            1 -> {
                val model = target as AutoModeEditPresenter
                if (model.context() != null) {
                    Logger2.log(
                        3,
                        model.tag as String,
                        "connectRTDCallback--- udid:$udid ,channel:1 , resultCode:$resultCode"
                    )
                    if (udid == model.udid) {
                    }
                }
            }

            2 -> {
                val model = target as AutoModeListPresenter
                if (model.context() != null) {
                    Logger2.log(
                        3,
                        model.tag as String,
                        "connectRTDCallback--- udid:$udid ,channel:1 , resultCode:$resultCode"
                    )
                    if (udid == model.udid) {
                    }
                }
            }

            3 -> {
                val presenter = target as ConnectCatCollarPresenter
                if (presenter.context() != null) {
                    if (udid == presenter.udid) {
                    }
                }
            }

            5 -> {
                val model = target as CatViewModel
                if (udid == model.udid) {
                }
            }
        }
    }

    /**
     * Only type 0 logs the AV channel result. Types 1, 2, 3 and 5 cast the target and compare udid
     * with no further effect.
     */
    override fun onChannelConnected(udid: String?, resultCode: Int) {
        when (type) {
            0 -> {
                val presenter = target as DeviceConnector
                if (presenter.context() != null) {
                    Logger2.log(
                        4,
                        presenter.tag as String,
                        "connectAVChannelCallback--- udid:$udid ,channel:0 , resultCode:$resultCode"
                    )
                    if (udid == presenter.udid) {
                    }
                }
            }

            1 -> {
                val model = target as AutoModeEditPresenter
                if (model.context() != null) {
                    if (udid == model.udid) {
                    }
                }
            }

            2 -> {
                val model = target as AutoModeListPresenter
                if (model.context() != null) {
                    if (udid == model.udid) {
                    }
                }
            }

            3 -> {
                val presenter = target as ConnectCatCollarPresenter
                if (presenter.context() != null) {
                    if (udid == presenter.udid) {
                    }
                }
            }

            5 -> {
                val model = target as CatViewModel
                if (udid == model.udid) {
                }
            }
        }
    }

    /**
     * Only type 0 acts on the session result. Types 1, 2 and 3 cast and compare udid without
     * effect, and type 5 does nothing.
     */
    override fun onSessionResult(udid: String?, resultCode: Int) {
        when (type) {
            0 -> {
                val presenter = target as DeviceConnector
                if (presenter.context() != null) {
                    val tag = presenter.tag as String
                    Logger2.log(
                        4,
                        tag,
                        "connectSessionCallback--- udid:$udid , resultCode:$resultCode"
                    )
                    if (udid == presenter.udid) {
                        // Any negative code other than -101 counts as a failed session. 0,
                        // positive codes and -101 leave the connector unchanged.
                        if (resultCode != -101 &&
                            resultCode != 1 &&
                            resultCode != 4 &&
                            resultCode < 0
                        ) {
                            // Retries while connectNumber is below maxConnectNumber. With a
                            // maximum of 3, failures one to three each schedule
                            // QrCodeGenerateRunnable mode 2 after 2000 ms. The fourth shows the
                            // connection-failed text on Add4QrCodectivity through TaskRunnable
                            // mode 1, and only when a view exists.
                            if (presenter.connectNumber < presenter.maxConnectNumber) {
                                presenter.connectNumber++
                                Logger2.log(
                                    4,
                                    tag,
                                    "connectSessionCallback---重连 connectNumber:" + presenter.connectNumber
                                )
                                CommonUtil.runDelayed(
                                    QrCodeGenerateRunnable(
                                        presenter,
                                        2
                                    ), 2000L
                                )
                            } else if (presenter.view() != null) {
                                val view = presenter.view()
                                val message = presenter.context()!!.getString(R.string.txt_connection_failed)
                                val activity = view as Add4QrCodectivity
                                activity.runOnUiThread(
                                    TaskRunnable(
                                        1, activity,
                                        message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            1 -> {
                val model = target as AutoModeEditPresenter
                if (model.context() != null) {
                    if (udid == model.udid) {
                    }
                }
            }

            2 -> {
                val model = target as AutoModeListPresenter
                if (model.context() != null) {
                    if (udid == model.udid) {
                    }
                }
            }

            3 -> {
                val presenter = target as ConnectCatCollarPresenter
                if (presenter.context() != null) {
                    if (udid == presenter.udid) {
                    }
                }
            }

            5 -> {}
        }
    }

    /**
     * Only type 9 reacts. When recordingLiveData holds true, withCamera(null) is called first, and
     * streamState then gets (true, channel) for every stop.
     */
    override fun onStreamStopped(udid: String?, channel: Int, code: Int) {
        when (type) {
            9 -> {
                val model = target as LiveViewModel
                if (model.recordingLiveData.value == true) {
                    model.withCamera(null)
                }
                model.streamState.postValue(Pair(true, channel))
            }
        }
    }

    /**
     * type picks the handler and the class target is cast to: 0 DeviceConnector, 1
     * AutoModeEditPresenter, 2 AutoModeListPresenter, 3 ConnectCatCollarPresenter, 4 DeviceAboutViewModel,
     * 5 CatViewModel, 6 ElectronicPetViewModel, 7 BaseFilesViewModel, 8 LiveSetViewModel, 9
     * LiveViewModel, 10 ReportViewModel, 11 ParametersSetViewModel, 12 SecurityPushViewModel, 13
     * SecuritySensitivityViewModel, 14 SecurityViewModel, 15 DisturbSetModel, 16 EboSetModel. Any
     * other value goes to SkillLibSettingViewModel. A mismatched target throws ClassCastException
     * on the first call.
     */
    override fun dispatchData(udid: String?, data: ByteArray?) {
        when (type) {
            // 配网
            0 -> handleAddMessage(udid, data)

            // 编辑自动模式
            1 -> handleAutoEditMessage(udid, data)

            // 自动模式列表
            2 -> handleAutoMessage(udid, data)

            3 -> handleCollarDetectorMessage(udid, data)

            // 关于页面
            4 -> handleAboutMessage(udid, data)

            // 猫项圈
            5 -> handCatCommand(udid, data)

            6 -> handleElectronicPetMessage(udid, data)

            // Type 7 hands every decoded packet to BaseFilesViewModel.onMavlinkMessage without
            // filtering by msgid or udid.
            7 -> {

                val model = target as BaseFilesViewModel
                val parser = Parser()
                for (mData in data!!) {
                    val packet = parser.mavlink_parse_char(mData.toInt() and 0xff)
                    if (packet != null) {
                        model.onMavlinkMessage(packet)
                    }
                }

            }

            8 -> handleLiveSetMessage(udid, data)

            // 直播页面
            9 -> handleLiveMessage(udid, data)

            // 报告
            10 -> handleReportMessage(data)

            // 参数设置
            11 -> handleParametersSetMessage(data)

            // Type 12 reads only the notify-interval parameter. A pending onResultCallback gets
            // true, is cleared and ends the call with return, so later bytes are not parsed. With
            // no callback pending, the float value is posted to pet.
            12 -> {
                val securityPushViewModel = target as SecurityPushViewModel
                val parser = Parser()
                for (mData in data!!) {
                    val packet = parser.mavlink_parse_char(mData.toInt() and 0xff)
                    if (packet != null) {
                        when (packet.msgid) {
                            228 -> {
                                val msgParamValue = packet.unpack() as ParamValueMessage
                                Logger2.log(
                                    6,
                                    "SecurityPushViewModel",
                                    "msgParamValue:$msgParamValue"
                                )
                                if (msgParamValue.getParam_Id() == DeviceSettings.securityFixedNotifyInterval.paramId) {

                                    val onResultCallback = securityPushViewModel.onResultCallback
                                    if (onResultCallback != null) {
                                        onResultCallback.invoke(true)
                                        securityPushViewModel.onResultCallback = null
                                        return
                                    }
                                    securityPushViewModel.pet
                                        .postValue(msgParamValue.param_value)
                                }
                            }

                        }
                    }
                }
            }

            13 -> handleSecuritySensitivityMessage(data)

            14 -> handleSecurityMessage(data)

            // 免打扰设置
            15 -> handleDisturbSetMessage(udid, data)

            // ebo 设置
            16 -> handleEboSetMessage(udid, data)

            // 技能库设置
            else -> handleSkillLibMessage(udid, data)
        }
    }
}
