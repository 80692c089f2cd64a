/*
 * Runs as a bound service that reacts to two kinds of broadcasts: app foreground or background
 * actions, and connectivity changes. A foreground action schedules a liveness request five seconds
 * later and may refresh the device list. A background action schedules a device disconnect ten
 * seconds later, and each repeat of an action cancels its own pending job first. Connectivity
 * changes are tracked in networkState and, when the transport switches to mobile data or Wi‑Fi,
 * published through the shared connectionLiveData. The inBackground flag, set by the app-state
 * receiver, makes the connectivity receiver ignore changes while the app is in the background.
 */
package com.velrovo.ebocode.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Binder
import android.os.IBinder
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.util2.Logger2
import com.velrovo.ebocode.acty.main.helper.DeviceHelper
import com.velrovo.ebocode.https.ServerApi
import com.velrovo.ebocode.netstatus.NetworkStateManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.xutils.common.Callback
import org.xutils.common.util.LogUtil
import org.xutils.http.RequestParams

class EBOService: Service() {

    /**
     * Both receivers are created and registered in onCreate and unregistered in onDestroy; they
     * stay null until onCreate runs.
     */
    var appStateReceiver: MyBroadcast? = null
    var mobileChangeReceiver: MobileChangeBroadcast? = null

    /**
     * Keeping each job handle lets a repeated broadcast cancel the earlier job, so only the latest
     * delay counts.
     */
    var startJob: Job? = null
    var stopJob: Job? = null
    var inBackground = false
    /**
     * Delayed jobs run on the IO dispatcher, off the main thread where the receivers' onReceive
     * runs.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    // -2: unknown, -1: no network, 0: wifi, 1: mobile data
    var networkState = -2

    /**
     * Returns a plain Binder with no methods, so a binding client gets a connection but no API.
     */
    override fun onBind(intent: Intent): IBinder? {
        return Binder()
    }
    override fun onCreate() {
        super.onCreate()
        Logger2.log(Log.INFO , "EBOService", "----[onCreate]")
        appStateReceiver = MyBroadcast()
        val appStateFilter = IntentFilter()
        // Only intents with these exact actions are delivered; the receiver then matches them by
        // prefix.
        appStateFilter.addAction("app_start_action")
        appStateFilter.addAction("app_stop_action")
        // Android 14 requires the export flag for receivers registered at run time.
        ContextCompat.registerReceiver(this, appStateReceiver, appStateFilter, ContextCompat.RECEIVER_NOT_EXPORTED)

        mobileChangeReceiver = MobileChangeBroadcast()
        val mobileFilter = IntentFilter()
        // Protected system broadcasts such as this one still reach a receiver registered as not
        // exported.
        mobileFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        ContextCompat.registerReceiver(this, mobileChangeReceiver, mobileFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
    override fun onDestroy() {
        super.onDestroy()
        Logger2.log(Log.INFO , "EBOService", "[onDestroy]")
        appStateReceiver?.let {
            unregisterReceiver(appStateReceiver)
        }
        mobileChangeReceiver?.let {
            unregisterReceiver(mobileChangeReceiver)
        }
        // Cancelling the pending stop job keeps a scheduled disconnect from running after the
        // service is destroyed.
        stopJob?.cancel()
        stopJob = null
    }

    /**
     * Builds the liveness URL with an empty first argument and sends it; every callback only logs,
     * so the outcome changes no state here.
     */
    private fun livenessUser() {
        val url = ServerApi.buildUrl("", "/liveness/")
        ServerApi.request(RequestParams(url), object : Callback.CommonCallback<String> {
            override fun onSuccess(result: String) {
                LogUtil.d("livenessUser--请求结果：$result")
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                LogUtil.d("livenessUser--onError：$ex")
            }

            override fun onCancelled(cex: Callback.CancelledException) {
                LogUtil.d("livenessUser--onCancelled ：")
            }

            override fun onFinished() {
                LogUtil.d("livenessUser--onFinished：")
            }
        })
    }

    inner class MyBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Logger2.log(Log.INFO, "EBOService", "[onReceive]-action = $action")
            // A null or blank action ends the call before any state changes.
            if (action.isNullOrBlank()) return
            if (action.startsWith("app_start_action")) { //app回到前台
                Logger2.log(Log.INFO, "EBOService", "收到广播，后台切换到前台")
                inBackground = false

                // Cancel then relaunch: two start broadcasts within five seconds send one liveness
                // request, five seconds after the second.
                startJob?.cancel()
                startJob = scope.launch {
                    delay(5000L)
                    livenessUser()
                }
                // With a device connection active, a pending background disconnect is dropped, so
                // returning within ten seconds keeps the device connected.
                if (DeviceHelper.connecting) {
                    stopJob?.cancel()
                    stopJob = null
                    DeviceHelper.refreshDeviceList()
                }

                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                // The check against 1 stops duplicate posts: from state 0 with mobile connected
                // this posts true and sets 1, and a second start broadcast posts nothing.
                if (mobileInfo?.isConnected == true && networkState != 1) {
                    connectionLiveData.postValue(true)
                    networkState = 1
                    Logger2.i("使用移动数据 isBackWork")
                }
            }else if (action.startsWith("app_stop_action")) { //app回到后台
                Logger2.log(Log.INFO, "EBOService", "收到广播，前台切换到后台")
                inBackground = true

                // A start broadcast within these ten seconds cancels the disconnect only when
                // DeviceHelper.connecting is true.
                stopJob?.cancel()
                stopJob = scope.launch {
                    delay(10000L)
                    DeviceHelper.disconnectCurrentDevice()
                }
            }
        }
    }

    inner class MobileChangeBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger2.i("网络监听", networkState, inBackground)
            try {
                // While in the background, networkState keeps its old value, so the next start
                // broadcast rechecks only mobile data.
                if (inBackground) return
                if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                    val isNetAvailable = NetworkStateManager.isNetworkAvailable(context)
                    //网络未连接
                    if (!isNetAvailable && networkState != -1) {
                        networkState = -1
                        Logger2.i("网络未连接")
                    }

                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                    val wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    // Both checks run in order, so with both transports connected from state -1,
                    // mobile posts true, then Wi‑Fi posts false and leaves state 0.
                    if (mobileInfo?.isConnected == true && networkState != 1) {
                        connectionLiveData.postValue(true)
                        networkState = 1
                        Logger2.i("使用移动数据")
                    }
                    if (wifiInfo?.isConnected == true && networkState != 0) {
                        networkState = 0
                        connectionLiveData.postValue(false)
                        Logger2.i("使用wifi数据")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Shared by every instance and exposed as a static field for Java callers; true means
         * mobile data became active, false means Wi‑Fi did.
         */
        @JvmField
        val connectionLiveData = MutableLiveData<Boolean>()
    }
}
