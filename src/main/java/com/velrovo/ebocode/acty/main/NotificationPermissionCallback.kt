package com.velrovo.ebocode.acty.main

import app.util2.Logger2

/**
 * Result of the notification permission prompt of the main screen. Push messages are shown by the
 * system whatever the answer, so the result is only logged.
 */
class NotificationPermissionCallback(
    private val activity: MainActivityKt
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        Logger2.log(3, activity.logTag, "post notifications granted: $granted")
    }
}
