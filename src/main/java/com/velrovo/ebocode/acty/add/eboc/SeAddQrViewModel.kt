/*
 * Builds a QR payload from the Wi-Fi credentials in the activity's intent, then polls the server
 * until the robot's binding reaches an outcome. init renders the code and schedules the first poll
 * 15 s later. Each pollBindStatus sends a signed JSON POST, and callback either schedules another
 * poll after 3 s or calls openCheckState. openCheckState stops polling and starts
 * SeCheckAddStateActivity for a result. All scheduling goes through one main-looper handler, which
 * release clears.
 */
package com.velrovo.ebocode.acty.add.eboc

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import com.velrovo.ebocode.https.ServerApi
import com.velrovo.ebocode.login.LoginHelper
import com.velrovo.ebocode.qr.QrCodeUtil
import com.zenlero.lib.base.BaseViewModel
import com.google.gson.JsonObject
import java.lang.ref.WeakReference
import java.util.TreeMap
import app.util2.JsonUtils
import com.velrovo.ebocode.https.ApiSign
import org.xutils.common.Callback
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams

class SeAddQrViewModel(app: Application) : BaseViewModel(app) {
    val handler = Handler(Looper.getMainLooper())
    /**
     * Read from the intent in init; it is embedded in the QR payload and sent with every poll.
     */
    var bindKey: String? = null
    /**
     * Last intermediate state recorded from a response; it is handed to openCheckState only when
     * the poll limit runs out.
     */
    var currentState = 0
    val maxPollCount = 60
    /**
     * pollCount is pre-incremented, so with maxPollCount 60 the 61st call opens the check screen
     * without sending: at most 60 requests per chain.
     */
    var pollCount = 0
    /**
     * Checked at the start of pollBindStatus and onSuccess, so polls already posted and responses
     * already in flight do nothing once it is set.
     */
    var stopped = false
    var retryCount = 0
    /**
     * Weak, so this view model does not hold the activity alive.
     */
    var activityRef: WeakReference<SeAddQrCodeActivity>? = null
    /**
     * Keeps repeated init calls from scheduling more than one poll chain.
     */
    private var pollStarted = false

    override fun release() {
        stopped = true
        handler.removeCallbacksAndMessages(null)
    }

    fun init(activity: SeAddQrCodeActivity) {
        activityRef = WeakReference(activity)
        val extras = activity.intent.extras
        if (extras != null) {
            val ssid = extras.getString("ssid") ?: ""
            val password = extras.getString("password") ?: ""
            bindKey = extras.getString("bindKey")
            // Without both an SSID and a bind key, no code is drawn and polling never starts; an
            // empty password is allowed.
            if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(bindKey)) {
                val qrContent = buildQrContent(ssid, if (TextUtils.isEmpty(password)) "" else password)
                val width = activity.resources.displayMetrics.widthPixels
                // Square bitmap as wide as the screen.
                val height = width
                // Converts 20 dp to pixels with rounding; for example, density 2.0 gives 40.5,
                // which truncates to 40.
                val padding = (20 * activity.resources.displayMetrics.density + 0.5f).toInt()
                val bitmap = QrCodeUtil.createQrBitmap(qrContent, width, height, padding)
                activityRef?.get()?.viewBinding?.imageQrcode?.setImageBitmap(bitmap)
                if (!pollStarted) {
                    pollStarted = true
                    handler.postDelayed({ pollBindStatus() }, 15000)
                }
            }
        }
    }

    // Wi-Fi credentials, bind key and server region for the robot to scan
    fun buildQrContent(ssid: String, password: String): String {
        // Each field is standard Base64 without URL escaping; for example, SSID "ab" becomes
        // "YWI=", giving "s=YWI=&p=…&m=2&k=…&r=…".
        val region = if (ServerApi.isCN) "CN" else "INT"
        val base64Ssid = Base64.encodeToString(ssid.toByteArray(), Base64.NO_WRAP)
        val base64Password = Base64.encodeToString(password.toByteArray(), Base64.NO_WRAP)
        val base64Key = Base64.encodeToString((bindKey ?: "").toByteArray(), Base64.NO_WRAP)
        val base64Region = Base64.encodeToString(region.toByteArray(), Base64.NO_WRAP)
        return "s=" + base64Ssid + "&p=" + base64Password + "&m=2&k=" + base64Key + "&r=" + base64Region
    }

    fun pollBindStatus() {
        if (stopped) return
        if (++pollCount > maxPollCount) {
            openCheckState(currentState)
            return
        }
        val userId = LoginHelper.getCurrentUserId()
        val key = bindKey
        val url = ServerApi.buildUrl("/api/v1/robots/", "bind_status/")
        val params = RequestParams(url)
        // TreeMap keeps the keys sorted when the map is signed. "sign" is added only after
        // signing, so it is not part of its own input.
        val map = TreeMap<String, Any?>()
        map["user_id"] = userId as Any?
        map["bind_key"] = key
        // The signed path is written out in full here, separately from the URL that buildUrl
        // returns.
        val signature = ApiSign.sign(map, HttpMethod.POST.toString(), "/api/v1/robots/bind_status/")
        map["sign"] = signature
        val jsonString = JsonUtils.toJson<TreeMap<String, Any?>?>(map)
        params.bodyContent = jsonString
        params.setBodyContentType("application/json; charset=utf-8")
        ServerApi.post(params, callback)
    }

    /**
     * Two response codes end polling with the fixed states 3 or 5. Two others record currentState
     * 2 or 0 and keep polling. Every other code polls again after 3 s.
     */
    val callback: Callback.CommonCallback<String> = object : Callback.CommonCallback<String> {
        override fun onSuccess(result: String) {
            if (stopped) return
            val root = JsonUtils.fromJson(JsonObject::class.java, result)
            val code = root.get("code").asInt
            root.get("error")
            if (code == 2103450) {
                openCheckState(3)
            } else if (code == 2012425) {
                currentState = 2
                handler.postDelayed({ pollBindStatus() }, 3000)
            } else if (code == 2101443) {
                currentState = 0
                handler.postDelayed({ pollBindStatus() }, 3000)
            } else if (code == 194400) {
                openCheckState(5)
            } else {
                handler.postDelayed({ pollBindStatus() }, 3000)
            }
        }

        // Network errors keep polling every 3 s, and each retry still counts toward maxPollCount,
        // because the counter lives in pollBindStatus.
        override fun onError(throwable: Throwable?, b: Boolean) {
            handler.postDelayed({ pollBindStatus() }, 3000)
        }

        // A cancelled request schedules no further poll.
        override fun onCancelled(cex: Callback.CancelledException) {
        }

        override fun onFinished() {
        }
    }

    fun openCheckState(state: Int) {
        // Pending polls are dropped so none fires while the next screen is open. Resetting
        // pollCount gives a fresh budget if onActivityResult resumes polling. If the activity is
        // gone, nothing starts, but polling stays stopped.
        handler.removeCallbacksAndMessages(null)
        stopped = true
        pollCount = 0
        activityRef?.get()?.let { activity ->
            val intent = Intent(activity, SeCheckAddStateActivity::class.java)
            intent.putExtra("bindKey", bindKey)
            intent.putExtra("currentState", state)
            intent.putExtra("retryCount", retryCount)
            // Request code 101 matches the check in SeAddQrCodeActivity.onActivityResult.
            activity.startActivityForResult(intent, 101)
        }
    }
}
