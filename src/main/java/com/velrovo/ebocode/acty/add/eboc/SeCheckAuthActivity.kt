/*
 * Checks whether the current user may open a device, given by the "uid" extra, and then opens
 * either the live view or the device info screen. initData shows a loading dialog, registers
 * avCallback with CameraChannel and calls w50.k with the user id and robot id. From there the
 * callback drives the flow. Failed session results schedule connectTask to retry, channel results
 * arm timeoutTask, and a command on index 39217 decides success or failure. Both delayed tasks run
 * on the main-looper handler, and showErrorDialog or onDestroy cancels them and removes the
 * listener.
 */
package com.velrovo.ebocode.acty.add.eboc

import android.app.AlertDialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.base.EBOApplication
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.SeCheckAuthActivityBinding
import com.velrovo.ebocode.device.DeviceInfoAct
import com.velrovo.ebocode.device.live.DeviceLiveActivity
import com.zenlero.ebo.intl.R
import com.tutk.IOTC.Packet
import com.umeng.umzid.pro.or
import com.velrovo.ebocode.camera.CameraChannel
import com.umeng.umzid.pro.u70
import com.umeng.umzid.pro.u80
import callback.DataCallback
import com.umeng.umzid.pro.w50

class SeCheckAuthActivity : EboBaseActivity<ViewBinding>() {

    private var deviceUid: String? = null
    var userId = 0
    private val checkEnabled = true
    /**
     * 0 opens DeviceLiveActivity after a successful check and 1 opens DeviceInfoAct; any other
     * value only finishes the activity.
     */
    private var authState = 0
    /**
     * Posted on handler to run startConnect for a retry.
     */
    private val connectTask = DelayedAction(0, this)
    /**
     * Posted on handler to end the attempt with the timeout message.
     */
    private val timeoutTask = DelayedAction(1, this)
    /**
     * Counts startConnect calls; onSessionResult compares it against 5 to decide when to stop
     * retrying.
     */
    private var retryCount = 0
    private val bind: u70? = null
    /**
     * section: init
     */
    override fun createBinding(): ViewBinding {
        return SeCheckAuthActivityBinding.inflate(layoutInflater)
    }

    override fun initData() {
        userId = EBOApplication.getInstance().userInfo.user_id
        deviceUid = intent.getStringExtra("uid")
        authState = intent.getIntExtra("ebo_se_auth_state", 0)
        val robotId = intent.getIntExtra("robot_id", -1)
        // Without a uid there is nothing to check, so the activity closes before any listener is
        // registered or any dialog is shown.
        if (TextUtils.isEmpty(deviceUid)) {
            finish()
            return
        }
        // Registered before the request is sent. It is paired with CameraChannel.removeListener in showErrorDialog and
        // onDestroy.
        CameraChannel.addListener(avCallback)
        val dialog = getLoadingDialog()
        dialog.a?.text = "checkDevice..."
        // The user cannot dismiss the dialog, so it stays up until a response arrives or an error
        // dialog replaces it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        w50.k(userId, robotId, or(this))
    }

    /**
     * Ends the check with msg. Removing the listener and every pending handler task first stops
     * later callbacks, retries or timeouts from opening a second dialog or screen. The alert goes
     * through runOnUiThread so it can be called from the listener callbacks as well as from
     * handler tasks.
     */
    private fun showErrorDialog(msg: String) {
        CameraChannel.removeListener(avCallback)
        handler.removeCallbacksAndMessages(null)
        getLoadingDialog().dismiss()
        runOnUiThread {
            AlertDialog.Builder(
                this,
                R.style.Theme_AppCompat_Light_Dialog_Alert
            )
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(
                    R.string.base_ok
                ) { dialog, which ->
                    if (authState == 1) {
                        val i = Intent(this, DeviceInfoAct::class.java)
                        i.putExtra("uid", deviceUid)
                        i.putExtra("ebo_se_key", true)
                        i.putExtra("device_state", false)
                        i.putExtra("device_robot_id", intent.getIntExtra("robot_id", -1))
                        startActivity(i)
                    }
                    finish()
                }
                .setCancelable(false)
                .show()
        }
    }

    private val avCallback: DataCallback = object : DataCallback() {
        override fun onSessionResult(udid: String, resultCode: Int) {
            Log.e(
                TAG, "connectSessionCallback udid: " + udid
                        + ",resultCode:" + resultCode
            )
            // 2 is ignored, -42 and -90 end with their own messages, any other negative code
            // retries, and other non-negative codes are ignored.
            when (resultCode) {
                2 -> {}
                -42 -> {
                    val mMsg = getString(R.string.ebo_device_connect_fail)
                    showErrorDialog(mMsg)
                }
                -90 -> {
                    val mMsg = getString(R.string.device_is_offline)
                    showErrorDialog(mMsg)
                }
                else -> if (resultCode < 0) {
                    // retryCount only grows in startConnect. Failures seen at counts 0 through 5
                    // each schedule a retry, and the failure after the sixth startConnect (count
                    // 6) shows the offline message.
                    if (retryCount > 5) {
                        Log.e("device_is_offline", "connectSessionCallback: $retryCount")
                        val mMsg = getString(R.string.device_is_offline)
                        showErrorDialog(mMsg)
                        return
                    }
                    //需要重试
                    handler.removeCallbacks(connectTask)
                    handler.removeCallbacks(timeoutTask)
                    handler.postDelayed(connectTask, 2000)
                }
            }
        }

        override fun onChannelConnected(udid: String, resultCode: Int) {
            u80.a(
                TAG, "receiveAVCommandCallback udid: " + udid + ",resultCode:"
                        + resultCode
            )
            // Result 4 replaces any running timeout with a 15 s one, within which the response on
            // index 39217 has to arrive.
            if (resultCode == 4) {
                handler.removeCallbacks(timeoutTask)
                handler.removeCallbacks(connectTask)
                handler.postDelayed(timeoutTask, 15000)
            } else if (resultCode == -20009) {
                val mMsg = getString(R.string.ebo_device_connect_fail)
                showErrorDialog(mMsg)
            }
        }

        override fun onCommandReceived(udid: String, i: Int, avIndex: Int, data: ByteArray) {
            u80.c(
                TAG,
                "receiveAVCommandCallback udid: " + udid + ",data:" + data
            )
            // EBO_VISIT_RESP
            if (avIndex == 39217) {
                // The result is the first four bytes of data, read little-endian.
                val ret = Packet.byteArrayToInt_Little(data, 0)
                Log.e(TAG, "EBO_VISIT_RESP: $ret")
                getLoadingDialog().dismiss()
                // Auth check
                if (authSucceeded) {
                    return
                }
                // 0 and 1 both count as allowed; any other value shows the authentication failure
                // dialog.
                if (ret == 0 || ret == 1) {
                    authSucceeded = true
                    //auth ok
                    if (authState == 0) {
                        val i = Intent(this@SeCheckAuthActivity, DeviceLiveActivity::class.java)
                        i.putExtra("uid", deviceUid)
                        i.putExtra("ebo_se_key", true)
                        startActivity(i)
                    } else if (authState == 1) {
                        val i = Intent(this@SeCheckAuthActivity, DeviceInfoAct::class.java)
                        i.putExtra("uid", deviceUid)
                        i.putExtra("ebo_se_key", true)
                        i.putExtra("device_state", true)
                        i.putExtra("device_robot_id", intent.getIntExtra("robot_id", -1))
                        startActivity(i)
                    }
                    finish()
                } else {
                    val mMsg = getString(R.string.authentication_failed)
                    showErrorDialog(mMsg)
                }
            }
        }
    }
    /**
     * Main-looper handler for connectTask and timeoutTask, so both run on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    @Volatile
    private var authSucceeded = false
    /**
     * Starts one attempt: it increments retryCount, shows the loading dialog again and arms a 10 s
     * timeout that replaces any earlier one.
     */
    private fun startConnect() {
        retryCount++
        val dialog = getLoadingDialog()
        dialog.a?.text = "connectingDevice..."
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        CameraChannel.addListener(avCallback)
        handler.removeCallbacks(timeoutTask)
        handler.postDelayed(timeoutTask, 10000)
    }

    /**
     * Runnable posted on the handler: kind 0 runs startConnect on target and kind 1 shows the
     * timeout message. target must be a SeCheckAuthActivity, or the cast throws.
     */
    class DelayedAction(private val kind: Int, private val target: Any) : Runnable {
        override fun run() {
            when (kind) {
                0 -> startConnect(target as SeCheckAuthActivity)
                1 -> {
                    val mMsg = (target as SeCheckAuthActivity).getString(R.string.connection_timed_out)
                    target.showErrorDialog(mMsg)
                }
                else -> throw NullPointerException()
            }
        }
    }

    companion object {
        @JvmStatic
        private fun startConnect(activity: SeCheckAuthActivity) {
            activity.startConnect()
        }

        const val DEFAULT_VALUE = 0
    }

    /**
     * section: destroy
     */
    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener and every pending task keeps callbacks and delayed tasks from
        // acting on the finished activity.
        CameraChannel.removeListener(avCallback)
        handler.removeCallbacksAndMessages(null)
    }
}
