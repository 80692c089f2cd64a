/*
 * Holds push setup and the events derived from push payloads. preInit runs first: it resolves the
 * distribution channel from the APK (cached in DelayUtils), stores a device UID in PushTokenStore
 * and pre-initialises Umeng. In a secondary process it goes straight on to initUmeng, while the
 * main process only marks itself done and calls initUmeng later, for example through runAppInit.
 * initUmeng installs MyUmengMessageHandler and, in the main process, a ROM-specific register. The
 * parse methods and the handler feed the shared LiveData streams.
 */
package com.velrovo.ebocode.service

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.velrovo.ebocode.acty.main.MainEvents
import com.velrovo.ebocode.https.ServerApi
import com.google.gson.JsonObject
import com.uc.crashsdk.export.CrashApi
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.ut.device.UTDevice
import ebo.app.PushTokenStore
import app.util2.JsonFieldUtils
import app.util2.JsonUtils
import app.util2.Logger2
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Arrays
import util.DelayUtils
import coroutine.CoroutineLauncher
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar
import org.xutils.http.RequestParams
import event.DeviceEvent
import event.InviteEvent
import event.InviteNotice
import apk.ApkSigningBlock
import apk.SignatureBlockNotFoundException
import app.util.AppHelper

object PushHelper {
    /**
     * Defaults to EBO. preInit replaces it with a non-empty channel read from the APK, and both
     * UMConfigure calls pass it.
     */
    var channel = "EBO"
    var pushInitialized = false
    /**
     * Set only by a main-process preInit call.
     */
    var preInitDone = false
    var firebaseInitialized = false
    /**
     * Written with postValue, so any thread may write them. Observers see only the latest value
     * when several posts arrive before delivery.
     */
    val inviteEvents = MutableLiveData<InviteEvent>()
    val robotEvents = MutableLiveData<InviteNotice>()
    val deviceEvents = MutableLiveData<DeviceEvent>()
    /**
     * Starts false. Each parser sets it to true once a payload's category has been read.
     */
    val pushReceived = MutableLiveData<Boolean>(false)

    fun initUmeng(ctx: Context, mainProcess: Boolean) {
        // Takes the channel as preInit left it, so preInit needs to run first for a read channel
        // to be used.
        UMConfigure.init(ctx, "YOUR_UMENG_APPKEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET")

        // If getInstance yields null, none of the agent settings or handlers are installed.
        PushAgent.getInstance(ctx)?.let { pushAgent ->

            pushAgent.setNotificationPlaySound(0)
            pushAgent.setNotificaitonOnForeground(false)

            pushAgent.displayNotificationNumber = 10
            pushAgent.setResourcePackageName("com.velrovo.ebocode")
            // The registration result goes to AppHelper.pushRegisterCallback rather than being
            // handled here.
            pushAgent.register(AppHelper.pushRegisterCallback)
            pushAgent.messageHandler = MyUmengMessageHandler()
            pushAgent.setNotificationClickHandler(NotificationClickHandler())
        }
        // 关闭友盟CrashSdk的捕获
        val bundle = Bundle()
        bundle.putBoolean("mCallNativeDefaultHandler", false)
        CrashApi.getInstance().updateCustomInfo(bundle)
        // Only the main process registers a ROM channel. The first matching ROM check wins, and
        // other ROMs register none.
        if (mainProcess) {
            Logger2.log(6, "PushHelper", "主进程Umeng init")
            when {
                JsonFieldUtils.isRom("EMUI") -> {
                    // This register takes an Application, hence the cast of the application
                    // context.
                    HuaWeiRegister.register(ctx.applicationContext as Application)
                }
                JsonFieldUtils.isRom("MIUI") -> {
                    MiPushRegistar.register(ctx, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
                }
                JsonFieldUtils.isRom("OPPO") -> {
                    OppoRegister.register(ctx, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
                }
                JsonFieldUtils.isRom("VIVO") -> {
                    VivoRegister.register(ctx)
                }
            }
        } else {
            Logger2.log(6, "PushHelper", "子进程Umeng init")
        }
    }

    @JvmStatic
    fun sendRegistrationToServer(token: String) {
        // The token reaches only the callback. The request carries just the device_id that preInit
        // stored under UID_KEY.
        val callback = SendRegistrationCallback(token)
        val url = ServerApi.buildUrl("/api/v1/users/", "app_token/")
        val params = RequestParams(url)
        params.addParameter("device_id", PushTokenStore.kv.decodeString("UID_KEY"))
        ServerApi.get(params, callback)
    }

    /**
     * Categories 1 and 2 become InviteEvents, and 10 to 15 all call MainEvents.postToggle(false).
     * Other categories are ignored after pushReceived is set.
     */
    fun parseUmMessage(message: String) {
        val json = JsonUtils.fromJson(JsonObject::class.java, message) as JsonObject
        val inviteType = JsonFieldUtils.optInt(json.get("category")) ?: return
        Logger2.log(6, "PushHelper", "parseUMMessage:$message")
        pushReceived.postValue(true)
        when (inviteType) {
            1, 2 -> { // 收到邀请
                // A missing invite id returns before posting, the same as in the handler.
                val inviteId = JsonFieldUtils.optInt(json.get("invite_id")) ?: return// 邀请id
                val fromUserNickName = JsonFieldUtils.optString(json.get("from_user_nickname")) ?: "" // 邀请昵称
                val invite = InviteEvent(inviteId, inviteType, fromUserNickName)
                inviteEvents.postValue(invite)
            }
            10, 11, 12, 13, 14, 15 -> {
                MainEvents.postToggle(false)
            }
        }
    }

    /**
     * Returns true only when an event was produced: an invite, or a category from 10 to 15. An
     * absent category becomes -1 and ends in false.
     */
    fun parseFcmMessage(data: Bundle): Boolean {
        val inviteType = (data.getString("category") ?: "-1").toInt()
        Logger2.log(6, "PushHelper", "parseFCMMessage:$inviteType")
        pushReceived.postValue(true)
        when (inviteType) {
            1, 2 -> { // 收到邀请
                val inviteIdText = data.getString("invite_id") ?: "-1" // 邀请id
                val fromUserNickName = data.getString("from_user_nickname") ?: "" // 邀请昵称
                // Unlike the Umeng paths, FCM invites also carry the avatar URL.
                val avatarUrl = data.getString("from_user_avatar") ?: ""// 头像url

                // Only a present but empty invite_id is rejected. An absent one became "-1" above
                // and is posted as id -1.
                if (TextUtils.isEmpty(inviteIdText)) return false

                val invite = InviteEvent(inviteIdText.toInt(), inviteType, fromUserNickName, avatarUrl)
                inviteEvents.postValue(invite)
                return true
            }
            10, 11, 12, 13, 14, 15 -> {
                MainEvents.postToggle(false)
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun preInit(ctx: Context, mainProcess: Boolean) {
        // Other processes are never marked done, so each of their calls repeats the work and ends
        // in initUmeng.
        if (preInitDone && mainProcess) return
        // The channel is read once per process and cached. An empty result is not null, so it
        // counts as cached and is not reread.
        if (DelayUtils.channelName == null) {
            DelayUtils.channelName = readChannelName(ctx)
        }
        // An empty channel keeps the default. For example, "" leaves channel as EBO.
        DelayUtils.channelName?.takeIf { it.isNotEmpty() }?.let { channel = it }

        UMConfigure.setLogEnabled(false)
        // The UID is "Android" followed by the UT device id, stored under UID_KEY for
        // sendRegistrationToServer.
        val uid = "Android" + UTDevice.getUtdid(ctx.applicationContext)
        PushTokenStore.kv.encode("UID_KEY", uid)
        // The push SDK served (6.0.1) has no PushAgent.setup: UMConfigure.init in initUmeng passes
        // the message secret.
        UMConfigure.preInit(ctx, "YOUR_UMENG_APPKEY", channel)
        // runAppInit later switches this to AUTO.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL)

        if (mainProcess) {
            preInitDone = true
        } else initUmeng(ctx, false)
    }

    // Reads the channel from the APK signing block, falling back to the zip comment
    private fun readChannelName(ctx: Context): String? {
        // A failure reading applicationInfo is printed and gives null.
        val sourceDir: String? = try {
            ctx.applicationInfo?.sourceDir
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        val file = File(sourceDir!!)
        println("try to read channel info from apk : " + file.absolutePath)
        var v1Channel = ""
        var channelName: String?
        if (file.exists() && file.isFile) {
            // I/O errors or a missing signing block give null, which leads to an empty channel and
            // the zip-comment fallback.
            val idValueMap: Map<Int, ByteBuffer>? = try {
                ApkSigningBlock.readIdValues(file)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } catch (e: SignatureBlockNotFoundException) {
                println("APK : " + file.absolutePath + " not have apk signature block")
                null
            }
            println("getByteBufferValueById , destApk " + file.absolutePath + " IdValueMap = " + idValueMap)
            // Takes the value stored under this fixed id among the signing block's id-value pairs.
            val buffer = idValueMap?.get(-2012129793)
            println("getByteValueById , id = -2012129793 , value = " + buffer)
            val bytes = if (buffer != null) {
                // Copies only the buffer's bytes from position to limit within the backing array.
                // For example, arrayOffset 0, position 8 and limit 12 copy array[8..11].
                Arrays.copyOfRange(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.arrayOffset() + buffer.limit())
            } else {
                null
            }
            channelName = if (bytes != null && bytes.isNotEmpty()) {
                // Decoded as UTF-8 and trimmed, so surrounding whitespace is dropped.
                String(bytes, Charsets.UTF_8).trim()
            } else {
                ""
            }
        } else {
            channelName = ""
        }
        Log.i("ChannelReaderUtil", "getChannelByV2 , channel = " + channelName)
        // Only an empty signing-block result triggers the zip comment fallback.
        if (channelName.isEmpty()) {
            var apkPath: String? = null
            try {
                val applicationInfo = ctx.applicationInfo
                if (applicationInfo != null) {
                    apkPath = applicationInfo.sourceDir
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            val apkFile = File(apkPath!!)
            try {
                // A null comment or a read exception leaves v1Channel empty, so the method returns
                // "" rather than null.
                v1Channel = CoroutineLauncher.readZipComment(apkFile) ?: ""
            } catch (e: Exception) {
                println("APK : " + apkFile.absolutePath + " not have channel info from Zip Comment")
            }
            Log.i("ChannelReaderUtil", "getChannelByV1 , channel = " + v1Channel)
            channelName = v1Channel
        }
        return channelName
    }
}
