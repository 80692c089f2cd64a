/*
 * Runs the startup screen. It applies the saved locale, parses any push payload from the launching
 * Intent, and hands a SplashPrivacyCoroutine to launchWhenResumed. checkLoginAndRoute initializes
 * the TUTK SDK while CameraChannel.initCount is 0. It then sends a logged-in user to the main
 * screen, either directly or through a full-screen ad, and sends everyone else to the login
 * screen. adDialog is kept as a field so that onActivityResult and onDestroy can reach it.
 */
package com.velrovo.ebocode.login

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import ebo.app.AdPosterInfo
import ebo.app.LiveStates
import com.velrovo.ebocode.acty.main.MainActivityKt
import com.velrovo.ebocode.acty.main.PosterViewModel
import com.velrovo.ebocode.acty.main.helper.DeviceHelper
import com.velrovo.ebocode.camera.CameraChannel
import com.velrovo.ebocode.databinding.ActySplashBinding
import com.velrovo.ebocode.dialog.PrivacyTipsDialog
import com.velrovo.ebocode.dialog.ad.FullScreenAdDialog
import com.velrovo.ebocode.https.ApiCallBackAdapter
import com.velrovo.ebocode.https.ServerApi
import com.velrovo.ebocode.service.PushHelper
import com.zenlero.lib.base.BaseVBActivity
import com.tencent.mmkv.MMKV
import com.tutk.IOTC.AVAPIs
import com.tutk.IOTC.IOTCAPIs
import com.tutk.IOTC.RDTAPIs
import com.tutk.IOTC.TUTKGlobalAPIs
import app.media2.CommonUtils
import java.io.File
import org.xutils.http.RequestParams
import util.DelayUtils
import common.MmkvStore
import app.util2.JsonUtils
import app.util2.Logger2

open class SplashActivity : BaseVBActivity<ActySplashBinding>() {

    var adDialog: FullScreenAdDialog? = null
    var dialog: PrivacyTipsDialog? = null
    val posterViewModel: PosterViewModel by viewModels()

    override fun setupBeforeLayout() {
        DeviceHelper.connecting = true
        // The locale is applied only when the current one differs from the saved one.
        if (!CommonUtils.isLocaleCurrent(this)) {
            CommonUtils.applyLocale(this)
        }
    }

    override fun adjustResources(resources: Resources) {
        CommonUtils.updateLocale(this, resources)
    }

    override fun createViewBinding(): ActySplashBinding {
        return ActySplashBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        Logger2.log(6, "SplashActivity", "hasReleased: initViews:")
        // Any exception during parsing is caught and logged, so a malformed payload does not stop
        // startup.
        try {
            // The extras are first tried as an FCM message, and customPushJson goes to
            // parseUmMessage only when that returns false. With no extras the test is null ==
            // false, which is false, so neither parser runs.
            if (intent.extras?.let { PushHelper.parseFcmMessage(it) } == false) {
                intent.getStringExtra("customPushJson")?.let { PushHelper.parseUmMessage(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.log(6, "SplashActivity", "getCustomPush:$Unit")
        }

        // launchWhenResumed holds the block until the activity is resumed and suspends it whenever
        // the activity leaves that state.
        lifecycleScope.launchWhenResumed(SplashPrivacyCoroutine(this))
    }

    fun checkLoginAndRoute() {
        // TUTK IOTC/AV/RDT 只初始化一次
        val lock = CameraChannel.initLock
        // The return value is discarded; only the call's side effect of creating the app-specific
        // directory remains.
        getExternalFilesDir("tuTk")
        // The lock stops two callers from both seeing initCount at 0. IOTC, AV and RDT start in
        // that order, each only if the previous one returned a non-negative code. initCount rises
        // only when all three succeed, so any failure leaves it at 0 and the next call tries
        // again.
        synchronized(lock) {
            if (CameraChannel.initCount == 0) {
                TUTKGlobalAPIs.TUTK_SDK_Set_License_Key("YOUR_TUTK_LICENSE_KEY")
                val initResult = IOTCAPIs.IOTC_Initialize2(0)
                Logger2.log(4, "IOCamera", "IOTC_Initialize2() returns $initResult")
                if (initResult >= 0) {
                    val avInitialize = AVAPIs.avInitialize(64)
                    Logger2.log(4, "IOCamera", "avInitialize() = $avInitialize")
                    if (avInitialize >= 0) {
                        val rdtResult = RDTAPIs.RDT_Initialize()
                        Logger2.log(4, "IOCamera", "RDT_Initialize() = $rdtResult")
                        if (rdtResult >= 0) {
                            Logger2.log(4, "IOCamera", "-------------")
                            CameraChannel.initCount++
                            IOTCAPIs.IOTC_Setup_Session_Alive_Timeout(30)
                        }
                    }
                }
            }
        }
        PushHelper.preInit(this@SplashActivity, true)

        LiveStates.stateLive.postValue(-1)
        LiveStates.messageLive.postValue(-1)
        if (DelayUtils.getPreference(this@SplashActivity, "IsLogin", false)) {
            // MMKV must be initialized before mmkvWithID, so it is set up here if no root
            // directory exists yet.
            if (MMKV.getRootDir() == null) {
                MMKV.initialize(applicationContext)
            }
            val userId = DelayUtils.getUserId(this@SplashActivity).toString()
            // Each user gets a separate store keyed by userId. Later reads fall back to the
            // default store when MmkvStore.mmkv is null.
            val userMmkv = MMKV.mmkvWithID(userId)
            MmkvStore.mmkv = userMmkv
            // VERSION_CODE reads -1 when absent, so a new user store gets 1 written. A stored
            // value of 1 or more is left alone.
            if (userMmkv.getInt("VERSION_CODE", -1) < 1) {
                (MmkvStore.mmkv ?: MMKV.defaultMMKV()).encode("VERSION_CODE", 1)
            }

            val language = CommonUtils.getLanguageCode(DelayUtils.getLanguageType(this@SplashActivity))
            val setLangCallback = object : ApiCallBackAdapter<String>() {
                override fun onSuccess(result: String) {
                    Logger2.log(6, "ApiCallBackAdapter", "setLang:$language $result")
                }
            }
            // The language request is sent without waiting for a reply. Only success is logged,
            // and routing continues either way.
            val params = RequestParams(ServerApi.buildUrl("/setlang/", ""))
            params.addParameter("language", language)
            ServerApi.request(params, setLangCallback)

            //需要先看广告，看完广告之后，再进入主界面
            val str = (MmkvStore.mmkv ?: MMKV.defaultMMKV()).decodeString("ad_poster_key")
            // A poster qualifies only if count is below show_times, the current time in seconds
            // lies within start_time to end_time inclusive, and its file exists. For example,
            // start 100, end 200, now 150 and count 1 of 3 qualifies, but now 201 or count 3 of 3
            // does not.
            var posterInfo: AdPosterInfo? = null
            if (str != null) {
                val tempPosterInfo: AdPosterInfo = JsonUtils.fromJson(AdPosterInfo::class.java, str)
                if (tempPosterInfo.count < tempPosterInfo.show_times) {
                    val currentTimeStamp = System.currentTimeMillis() / 1000
                    val startTimeStamp = tempPosterInfo.start_time
                    if (currentTimeStamp <= tempPosterInfo.end_time && startTimeStamp <= currentTimeStamp) {
                        if (tempPosterInfo.filePath?.let { path -> File(path).exists() } == true) {
                            posterInfo = tempPosterInfo
                        }
                    }
                }
            }
            if (posterInfo == null) {
                startActivity(Intent(this@SplashActivity, MainActivityKt::class.java))
                finish()
            } else {
                val fullScreenAdDialog = FullScreenAdDialog(this@SplashActivity)
                fullScreenAdDialog.clickListener = SplashAdPosterCallback(
                    posterInfo,
                    this@SplashActivity,
                    fullScreenAdDialog
                )
                adDialog = fullScreenAdDialog
                val filePath = posterInfo.filePath
                val lifecycleSelf: LifecycleCoroutineScope = this@SplashActivity.lifecycleScope
                // With no file path the listener is called at once with -3 instead of starting
                // playback. Otherwise the dialog plays the file in the activity's lifecycleScope.
                if (filePath.isNullOrEmpty()) {
                    fullScreenAdDialog.clickListener?.invoke(
                        fullScreenAdDialog,
                        -3
                    )
                } else {
                    fullScreenAdDialog.start(lifecycleSelf, filePath)
                }
            }
        } else {
            startActivity(Intent(this@SplashActivity, SignLoginActivity::class.java))
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 is handled, and only when an ad dialog was created.
        if (requestCode == 1001) {
            adDialog?.let {
                finishWithDialog(it)
            }
        }
    }

    /**
     * Starts the main screen before dismissing the dialog and finishing this activity.
     */
    fun finishWithDialog(dialog: Dialog) {
        startActivity(Intent(this@SplashActivity, MainActivityKt::class.java))
        dialog.dismiss()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The privacy dialog and the ad dialog are dismissed here.
        dialog?.dismiss()
        adDialog?.dismiss()
    }


}
