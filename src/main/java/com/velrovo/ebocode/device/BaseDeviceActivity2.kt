/*
 * Base for device screens that, in onCreate, subscribes to the global message stream and to
 * device-info updates, routing each value through a ResultObserver to a handler built around this
 * activity.
 */
package com.velrovo.ebocode.device

import android.os.Bundle
import com.velrovo.ebocode.acty.personal.ResultObserver
import com.velrovo.ebocode.base.BaseActivity
import com.velrovo.ebocode.base.ContextRefHolder
import ebo.app.LiveStates

abstract class BaseDeviceActivity2<T : ContextRefHolder> : BaseActivity<T>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    val observerLazy = lazy(UpgradeStateObserverFactory(this))

    /**
     * Final so subclasses cannot drop the two subscriptions; both use this activity as lifecycle
     * owner, so LiveData removes them when it is destroyed.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LiveStates.messageLive.observe(this, ResultObserver(25, FinishOnStateHandler(this)))

        DeviceSettingsHelper.deviceInfoLiveData.observe(this, ResultObserver(26, ObserverRebindHandler(this)))
    }
}
