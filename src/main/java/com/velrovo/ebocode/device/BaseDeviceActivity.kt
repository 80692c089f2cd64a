package com.velrovo.ebocode.device

import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.base.EboBaseActivity
import com.zenlero.ebo.intl.R
import ebo.app.LiveStates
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

    open fun showRobotOffDialog() {
        getLoadingDialog().dismiss()
        settingsDialogLazy.value.apply {
            setTitle(getString(R.string.txt_tips))
            setMessage(getString(R.string.txt_robot_off_msg))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setBtnOnListener(androidx.constraintlayout.core.state.b_2(8))
            show()
        }
    }

    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        LiveStates.messageLive.observe(this, ResultObserver(23) {
            it?.also {
                // Only a message value of 2 closes the screen. Null and other values are ignored.
                if (it == 2) finish()
            }
        })

        DeviceStates.deviceInfoLiveData.observe(this, ResultObserver(24) {
            // Move the shared observer onto the current retry LiveData
            it?.status?.retryLive?.apply {
                // Removing first means a repeated delivery of the same retry LiveData does not
                // leave the observer registered twice.
                removeObserver(observerLazy.value)
                observe(this@BaseDeviceActivity, observerLazy.value)
            }
        })
    }
}
