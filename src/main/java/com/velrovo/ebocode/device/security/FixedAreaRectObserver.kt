/*
 * Once non-null device info arrives, observes the fixed-area view's rectangle LiveData for the
 * activity's lifecycle.
 */
package com.velrovo.ebocode.device.security

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo

class FixedAreaRectObserver(
    private val act: SecurityFixedAreaFullAct
) : (DeviceWrapInfo?) -> Unit {
    override fun invoke(wrapInfo: DeviceWrapInfo?) {
        // A null wrapper or null info is ignored, and every qualifying call registers another
        // observer.
        if (wrapInfo != null && wrapInfo.info != null) {
            act.viewBinding.fixedAreaView.mRectLv.observe(act, FixedAreaRectApplier(act))
        }
    }
}
