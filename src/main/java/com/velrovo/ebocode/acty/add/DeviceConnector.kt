/*
 * Runs local pairing of a device from the QR-code add screen and then hands it to the TUTK camera
 * layer. initialize reads ssid and password from the launching intent, holds a Wi-Fi multicast
 * lock, starts a worker thread, schedules QR code generation at once and registers a camera
 * listener. After startTcpConnection schedules the single allowed connect, receiveTcpData feeds
 * socket bytes to a MAVLink parser: message 17 yields the decrypted UID and token and triggers
 * sendDomainSetting, and message 18 ends reading and schedules the next step. connectByTutk builds
 * the camera channel from that state. onPause and clearReferences close the sockets, cancel
 * callbacks and tasks, and release the lock, listener and shared executor.
 */
package com.velrovo.ebocode.acty.add

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.util.Log
import com.IxbeNex.MAVLinkPacket
import com.IxbeNex.Parser
import com.velrovo.ebocode.acty.main.helper.DeviceHelper
import com.velrovo.ebocode.base.ContextRefHolder
import com.velrovo.ebocode.bean.DeviceInfo
import com.velrovo.ebocode.camera.CameraChannel
import com.velrovo.ebocode.https.ServerApi
import com.velrovo.ebocode.login.LoginHelper
import com.zenlero.ebo.intl.R
import app.task.RunnableTask
import app.tasks.TaskRunnable
import app.threading.WorkerThread
import app.util2.JsonFieldUtils
import app.util2.Logger2
import app.util2.ThreadUtils
import mavlink.messages.DomainNameSetMessage
import mavlink.messages.UidReportMessage
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.DatagramSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.util.concurrent.ScheduledFuture

class DeviceConnector   : ContextRefHolder(0){
    /** Log tag: the class name kept by ContextRefHolder. */
    val TAG: String
        get() = tag as String

    /** The bound page's context; the page is bound before initialize runs. */
    val hostActivity: Context
        get() = getContext2()!!

    fun context(): Context? = getContext2()

    /** The bound page (Add4QrCodectivity), or null once it is gone. */
    fun view(): Any? = getPage()

    /** The robot's TUTK UID once its UID report arrived (the same as deviceUid). */
    val udid: String
        get() = deviceUid

    /** Retries of the server binding; reset when the binding succeeds. */
    var retryCount = 0
    /** The pending connect timeout, cancelled when the robot's system info arrives. */
    var timeoutTask: ScheduledFuture<*>? = null
    var timeoutCount = 0
    var connectNumber = 0
    val maxConnectNumber = 3

    /** Binds the robot to the account once its system info is known (set by DeviceMessageCallback). */
    var bindTask: Runnable? = null

    var qrBitmap: Bitmap? = null
    /**
     * Decrypted from the UID report; connectByTutk dereferences it with !!, so it must be set
     * before that call.
     */
    var token: String? = null
    /**
     * Must be non-null by the time message 17 arrives, because that branch builds a CameraChannel
     * with userId!!.
     */
    @JvmField var userId: String? = null

    /**
     * Exposed as a plain field so the worker thread code can create and use it.
     */
    @JvmField var udpSocket: DatagramSocket? = null
    /**
     * Reset to 0 by onPause together with cancelling wifiCallback.
     */
    @JvmField
    var udpState: Int = 0
    @JvmField var tcpSocket: Socket? = null
    @JvmField
    var tcpState = 0
    /**
     * Stays empty until a UID report is decoded; connectByTutk uses it as-is, so an earlier call
     * passes an empty UID.
     */
    var deviceUid = ""//从设备TCP数据中解析得到的device UID
    var ssid: String? = null
    var password: String? = null

    /**
     * Cleared by onPause so loops that poll it can stop.
     */
    @JvmField
    var running: Boolean = true
    /**
     * One-shot gate for startTcpConnection; nothing in this class sets it back to true, so every
     * later call with another IP is ignored.
     */
    var connectAllowed: Boolean = true
    var cameraClient: CameraChannel? = null

    val maxRetries: Int = 10
    /**
     * Holds the future from startTcpConnection; clearReferences cancels it with interruption.
     */
    var connectTask: ScheduledFuture<*>?= null

    /**
     * Filled twice: by message 17 with userId as account, and again by connectByTutk with the
     * current login id as account and a new CameraChannel.
     */
    @JvmField
    val deviceInfo: DeviceInfo =DeviceInfo()

    /**
     * Both timed callbacks are cancelled through ThreadUtils.cancel in onPause.
     */
    val wifiCallback=BindSendTimeTask(this,1)
    @JvmField
    val networkCallback=BindSendTimeTask(this,0)

    /**
     * Added in initialize and removed in clearReferences, so the two calls must be paired.
     */
    val cameraListener = DeviceMessageCallback(0, this)

    /**
     * Acquired in initialize and released in clearReferences only while still held, which avoids
     * releasing twice.
     */
    @JvmField var multicastLock: WifiManager.MulticastLock? = null
    var pendingCount: Int = 0
    /**
     * onPause shows the keep-in-foreground dialog only while this is false.
     */
    var foregroundHintShown = false

    override fun initialize() {
        // Without extras, ssid and password remain null.
        val extras = (hostActivity as Activity).intent.extras
        if (extras != null) {
            ssid = extras.getString("ssid")
            password = extras.getString("password")
        }
        Logger2.log(4,TAG, " 开始监听UDP信息")
        val wifiMgr= (hostActivity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
        // A held multicast lock lets the Wi-Fi stack deliver multicast packets to the app, which
        // the UDP listening relies on.
        multicastLock = wifiMgr.createMulticastLock("multicast.test")
        multicastLock?.acquire()
        WorkerThread(1,this).start()
        // Schedules QrCodeGenerateRunnable in mode 0 with no delay; receiveTcpData later schedules
        // mode 1.
        JsonFieldUtils.schedule(QrCodeGenerateRunnable(this,0), 0L)
        CameraChannel.addListener(cameraListener)
    }

    // Leaving the screen stops the LAN pairing and asks the user to keep the app in front.
    override fun onPause() {
        this.running = false
        // udpSocket may still be null if the worker thread has not created it yet.
        udpSocket?.close()
        // tcpSocket is set to null only when close succeeds; after an IOException the closed
        // socket stays referenced.
        if (tcpSocket != null) {
            try {
                tcpSocket!!.close()
                tcpSocket = null
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        udpState = 0
        ThreadUtils.cancel(wifiCallback)
        tcpState = 0
        ThreadUtils.cancel(networkCallback)
        if (view != null) {
            // The cast requires the bound page to be an Add4QrCodectivity; another type throws
            // ClassCastException.
            if (!foregroundHintShown) (view as Add4QrCodectivity).showStatusDialog(
                hostActivity.getString(R.string.txt_connection_failed),
                hostActivity.getString(R.string.txt_keep_foreground_hint),
                hostActivity.getString(R.string.txt_not_now),
                hostActivity.getString(R.string.txt_try_again)
            )
        }

    }

    override fun clearReferences() {
        // The base cleanup runs first, then this class's sockets, task, listener and lock.
        super.clearReferences()
        if (tcpSocket != null) {
            try {
                tcpSocket!!.close()
                tcpSocket = null
                Logger2.log(Log.INFO, TAG, " unbind--socket.close()")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        if (this.connectTask != null) {
            this.connectTask!!.cancel(true)
            this.connectTask = null
        }
        // The listener is removed whether or not a device UID has been parsed.
        CameraChannel.removeListener(cameraListener)
        multicastLock?.let { if (it.isHeld) it.release() }
       // shutdownNow cancels queued tasks and interrupts running ones in the shared executor;
       // nothing happens if none exists.
       val executor = JsonFieldUtils.executor
        when (executor) {
            null -> {}
            else -> executor.shutdownNow()
        }
    }
    override fun onResume() {
    }

    override fun handleMessage(message: android.os.Message) {
    }

    fun connectByTutk() {
        Logger2.log(Log.INFO, TAG, "主动开始tutk连接")
        // Kotlin string concatenation turns a null user id into the text "null" rather than
        // failing.
        var viewAccount = ""+LoginHelper.getCurrentUserId()
        Logger2.log(Log.INFO,TAG, "viewAccount = $viewAccount")
        // token!! throws NullPointerException if no UID report has been decoded yet.
        cameraClient = CameraChannel(deviceUid,viewAccount,token!!,1)
        Logger2.log(
            Log.INFO,
            TAG,
            " 主动开始tutk连接  viewAccount:" + viewAccount
        )

        deviceInfo.setUDID(deviceUid)
        deviceInfo.setUserId(userId)
        deviceInfo.setPwd(token)
        deviceInfo.setAccount(viewAccount)
        Logger2.log(Log.INFO, TAG, " 设置mDeviceInfo:")
        deviceInfo.setCamera(cameraClient)

        // The device map is keyed by UDID before connecting, so DeviceHelper can look up this
        // entry by deviceUid.
        DeviceHelper.devices.put(deviceInfo.getUDID(), DeviceHelper.updateDevice(deviceInfo))
        DeviceHelper.connectDevice(deviceUid)
    }
    fun receiveTcpData() {
        //和设备的TCP连接完成以后开始接收Device端的数据
        Logger2.log(
            Log.INFO,
            TAG,
            "TCP连接成功 receiveTCPData-- 接受来自Device的数据"
        )
        var `is`: InputStream? = null
        try {
            // If the stream cannot be opened, is stays null and the parse block below returns
            // without reading.
            `is` = DataInputStream(tcpSocket!!.getInputStream())
        } catch (e: IOException) {
            e.printStackTrace()
            Logger2.log(
                Log.INFO,
                TAG,
                "DataInputStream-- IOException--  error:" + e.message
            )
        }
        try {
            val mav = Parser()
            if (`is` == null) {
                return
            }
            //获取到DeviceUid
            var tmpData: MAVLinkPacket?
            var read: Int
            // Reads one byte at a time, blocking; -1 means the peer closed the stream and ends the
            // loop.
            while (-1 != `is`.read().also { read = it }) {
                //解析到数据包
                tmpData = mav.mavlink_parse_char(read)

                //还没解析出完整的数据包就继续读取
                if (tmpData == null) {
                    continue
                }
                Logger2.log(
                    Log.INFO,
                    TAG,
                    " 收到msg_uid_request的返回消息 :" + tmpData.msgid
                )
                // Only message ids 17 and 18 are acted on; every other packet is logged and
                // skipped.
                when (tmpData.msgid) {
                    17 -> {
                        val uidReport: UidReportMessage =
                            tmpData.unpack() as UidReportMessage
                        // A report without a UID is ignored and reading continues with the next
                        // byte.
                        if (uidReport.tutk_uid == null) {
                            continue
                        }
                        // Each array element is narrowed with toByte, keeping its low 8 bits:
                        // 0x141 becomes 0x41.
                        val uid = ByteBuffer.allocate(uidReport.tutk_uid.size)
                        val tutkToken = ByteBuffer.allocate(uidReport.tutk_token_value.size)
                        val tuktId = ByteBuffer.allocate(uidReport.tutk_token_id.size)
                        for (i in uidReport.tutk_uid.indices) {
                            uid.put(uidReport.tutk_uid[i].toByte())
                        }
                        for (i in uidReport.tutk_token_value.indices) {
                            tutkToken.put(uidReport.tutk_token_value[i].toByte())
                        }
                        for (i in uidReport.tutk_token_id.indices) {
                            tuktId.put(uidReport.tutk_token_id[i].toByte())
                        }
                        deviceUid = JsonFieldUtils.decrypt(uid.array())
                        Logger2.log(
                            Log.INFO,
                            TAG,
                            "getDevice   uid = " + deviceUid + ",len = " + deviceUid.length
                        )
                        token = JsonFieldUtils.decrypt(tutkToken.array())
                        Logger2.log(
                            Log.INFO,
                            TAG,
                            "receiveTCPData: token len = " + if (token != null) token!!.length else null
                        )
                        val tokenId = JsonFieldUtils.decrypt(tuktId.array())
                        Logger2.log(
                            Log.INFO,
                            TAG,
                            "receiveTCPData: tokenId len = " + tokenId.length
                        )
                        Logger2.log(Log.INFO,TAG, " sendTcpDomain---end")
                        deviceInfo.setUDID(deviceUid)
                        deviceInfo.setUserId(userId)
                        deviceInfo.setPwd(token)
                        deviceInfo.setAccount(userId)
                        Logger2.log(Log.INFO, TAG, " 设置mDeviceInfo:")

                        deviceInfo.setCamera(CameraChannel(deviceUid, userId!!, token!!, 1))
                        // Sending the domain right after decoding the UID is what leads to message
                        // 18, the branch that moves pairing on.
                        sendDomainSetting()
                    }
                    18 -> {
                        Logger2.log(
                            Log.INFO,
                            TAG,
                            "  设备成功收到domain--开始TUTK连接设备"
                        )
                        // break stops reading but leaves the socket open; onPause or
                        // clearReferences close it.
                        JsonFieldUtils.schedule(QrCodeGenerateRunnable(this, 1), 1000L)
                        break
                    }
                }
            }
            Logger2.log(
                Log.INFO,
                TAG,
                " receiveTCPData-- end"
            )
        } catch (e: IOException) {
            // A read error ends this method quietly after logging; no retry is scheduled here.
            e.printStackTrace()
            Logger2.log(
                Log.INFO,
                TAG,
                " receiveTCPData-- IOException" + e.message
            )
        }
        Logger2.log(
            Log.INFO,
            TAG,
            "  receiveTCPData ---end   2"
        )
    }
    //向device端发送设置域名的信息
    fun sendDomainSetting() {
        Logger2.log(Log.INFO, TAG, "TCP连接成功  发送设置域名的消息---")
        val setDomain:   DomainNameSetMessage = DomainNameSetMessage()
        setDomain.domain_type = 0
        Logger2.log(
            Log.INFO,
            TAG,
            "当前准备绑定的域名 = " + ServerApi.host
        )
        // Copies each character code into domain as a short; the host must not be longer than the
        // domain array or the index goes out of bounds.
        for (i in ServerApi.host.toCharArray().indices) {
            setDomain.domain[i] = ServerApi.host.toCharArray()[i].code.toShort()
        }
        setDomain.port = 80
        val packet = setDomain.pack()
        try {
            // tcpSocket!! is not covered by the IOException catch, so a null socket throws
            // NullPointerException to the caller.
            val os = DataOutputStream(tcpSocket!!.getOutputStream())
            val data = packet.encodePacket()
            os.write(data)
            os.flush()
        } catch (e: IOException) {
            e.printStackTrace()
            Logger2.log(
                Log.INFO,
                TAG,
                "  socket.flush---packet" + e.message
            )
        }
    }

    /**
     * Synchronized so that, with connectAllowed, only the first of concurrent callers schedules a
     * connect.
     */
    @Synchronized
    fun startTcpConnection(ip: String) {
        if (connectAllowed) {
            Logger2.log(
                Log.INFO,
                TAG,
                "开始TCP通信 ip = " + ip
            )
            connectAllowed = false
            // The returned future is kept so clearReferences can cancel the connect.
            connectTask = JsonFieldUtils.schedule(
                androidx.constraintlayout.motion.widget.DeferredAction(7, this, ip),
                0L
            )
            // UI changes are posted with runOnUiThread because this may run on a worker thread.
            if (view != null) {
                val activity = view as Add4QrCodectivity
                activity.runOnUiThread(RunnableTask(5, activity))
                val message = hostActivity.getString(R.string.txt_connecting_with_point)
                val activity1 = view as Add4QrCodectivity
                activity1.runOnUiThread(TaskRunnable(1, activity1, message))
            }
        }
    }
}
