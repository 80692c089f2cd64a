/*
 * Handles the server's reply to the device binding request from DeviceConnector. Errors go to the
 * page's uiHandler as message 102 with the network hint, and onFinished sends the page an empty UI
 * message. On code 194400 it stops retries and the timeout, stores the returned tkid, and saves
 * device info with the robot id on the IO executor. It then shows the success hint and opens
 * Add6SuccessActivity with the device uid for request code 3.
 */
package com.velrovo.ebocode.acty.add

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.velrovo.ebocode.base.BaseActivity
import com.zenlero.ebo.intl.R
import org.json.JSONException
import org.json.JSONObject
import org.xutils.common.Callback
import app.tasks.TaskRunnable
import app.util2.Logger2
import app.util2.ThreadUtils

class BindingDeviceCallback(private val presenter: DeviceConnector) :
    Callback.CommonCallback<String> {
    
    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        Logger2.log(Log.INFO, presenter.TAG, "onError>>>>>>>>>>>>>>>>>>>ex:${ex.message}")
        // The page is cast to BaseActivity<*> to reach its uiHandler. If the handler is null, the
        // message is dropped.
        if (presenter.page != null) {
            val view = presenter.page as BaseActivity<*>
            view.uiHandler?.let {
                val msg = it.obtainMessage()
                msg.what = 102
                msg.obj = view.getString(R.string.txt_check_network_hint)
                it.sendMessage(msg)
            }
        }
    }

    override fun onCancelled(cex: Callback.CancelledException) {
        Logger2.log(Log.INFO, presenter.TAG, "onCancelled>>>>>>>>>>>>>>>>>>>cex:" + cex.message)
    }

    override fun onFinished() {
        Logger2.log(Log.INFO, presenter.TAG, "onFinished>>>>>>>>>>>>>>>>>>>bindingDevice")
        // With no page, nothing is sent.
        if (presenter.page != null) {
            (presenter.page as BaseActivity<*>).sendEmptyUiMessage()
        }
    }

    override fun onSuccess(result: String) {
        Logger2.log(Log.INFO, presenter.TAG, "onSuccess>>>>>>>>>>>>>>>>>>>bindingDevice:$result")
        try {
            val jsonObject = JSONObject(result)
            when (jsonObject.getInt("code")) {
                194400 -> {
                    // Resetting retryCount and cancelling timeoutTask without interrupting it keep
                    // a pending retry or timeout from acting on a binding that has already
                    // succeeded.
                    presenter.retryCount = 0
                    presenter.timeoutTask?.cancel(false)
                    val data = jsonObject.getJSONObject("data")
                    val robotId = data.getInt("robot_id")
                    val tkid = data.getString("tkid")
                    Logger2.log(Log.INFO, presenter.TAG, "tkid = $tkid")
                    presenter.deviceInfo.setTkid(tkid)
                    // The save runs on the IO executor with no delay, so it may still be running
                    // when the success screen opens.
                    ThreadUtils.execute(
                        ThreadUtils.getIoExecutor(),
                        SaveDeviceInfoTask(presenter, robotId),
                        0L,
                        null
                    )
                    if (presenter.page != null) {
                        presenter.foregroundHintShown = true
                        val contextHint = presenter.hostActivity.getString(R.string.txt_connection_successful)
                        val activity: Activity = presenter.page as Add4QrCodectivity
                        // The success text is shown through TaskRunnable action 1 on the UI
                        // thread, before the success screen starts.
                        activity.runOnUiThread(TaskRunnable(1, activity, contextHint))
                        val codectivity = presenter.page as Add4QrCodectivity
                        val intent = Intent(codectivity, Add6SuccessActivity::class.java)
                        intent.putExtra("uid", (codectivity.presenter as DeviceConnector).deviceUid)
                        codectivity.startActivityForResult(intent, 3)
                    }
                }
                else -> {
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
