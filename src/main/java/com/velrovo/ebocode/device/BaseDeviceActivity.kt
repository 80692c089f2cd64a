package com.velrovo.ebocode.device

import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.base.EboBaseActivity
import com.zenlero.ebo.intl.R
import ebo.app.LiveStates
import com.velrovo.ebocode.custom.view.ActionCallback
import com.velrovo.ebocode.custom.view.OkDialog
import com.velrovo.ebocode.acty.personal.ResultObserver

abstract class BaseDeviceActivity<T : ViewBinding> : EboBaseActivity<T>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Created on first use and then reused, so each rebind in setupBeforeLayout moves this same
     * observer instance.
     */
    val observerLazy = lazy(RobotStateObserverFactory(this))

    /** Shared single-button dialog (robot off / device turned off / tips). */
    @JvmField
    val okDialogLazy: Lazy<OkDialog> = lazy { OkDialog(this) }

    /** Same dialog under the name the settings screens use. */
    @JvmField
    val settingsDialogLazy: Lazy<OkDialog> = okDialogLazy

    val logTag: String
        get() = tag

    /** The retry LiveData the shared observer was last bound to. */
    private var boundRetryLive: LiveData<Int>? = null

    open fun showRobotOffDialog() {
        loadingDialog.dismiss()
        settingsDialogLazy.value.apply {
            setTitle(getString(R.string.txt_tips))
            setMessage(getString(R.string.txt_robot_off_msg))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // The only button closes the dialog and leaves the screen.
            setBtnOnListener(ActionCallback {
                dismiss()
                finish()
            })
            show()
        }
    }

    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        LiveStates.messageLive.observe(this, ResultObserver(23) { it: Any? ->
            it?.also {
                // Only a message value of 2 closes the screen. Null and other values are ignored.
                if (it == 2) finish()
            }
        })

        DeviceSettingsHelper.deviceInfoLiveData.observe(this, ResultObserver(24) { it: Any? ->
            // Move the shared observer onto the current retry LiveData
            (it as? com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo)?.status?.retryLive?.apply {
                // Removing first means a repeated delivery of the same retry LiveData does not
                // leave the observer registered twice.
                boundRetryLive?.removeObserver(observerLazy.value)
                removeObserver(observerLazy.value)
                observe(this@BaseDeviceActivity, observerLazy.value)
                boundRetryLive = this
            }
        })
    }
}
