package com.velrovo.ebocode.acty.main

import android.content.Context
import app.util2.Logger2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.velrovo.ebocode.service.PushHelper
import ebo.app.PushTokenStore

/**
 * Receives the Firebase messaging token asked for at start: stores it as "fcm_token_key" and
 * registers it with the server, as MyFirebaseMessagingService.onNewToken does for a new token.
 */
class FcmTokenCallback(private val context: Context) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Logger2.log(6, "MainActivityKt", "Fetching FCM registration token failed: ${task.exception}")
            return
        }
        val token = task.result ?: return
        Logger2.log(3, "MainActivityKt", "FCM token: $token")
        PushTokenStore.kv.encode("fcm_token_key", token)
        PushHelper.sendRegistrationToServer(token)
    }
}
