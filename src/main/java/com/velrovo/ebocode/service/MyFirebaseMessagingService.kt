/*
 * Handles incoming push messages and refreshed push tokens. A message carrying a numeric category
 * is routed by that number into PushHelper's LiveData streams as an invite, robot or device event,
 * or into a toggle through MainEvents, and is then marked handled so no system notification
 * appears. Messages without a category, or whose category or invite field falls outside the
 * handled cases, go on to a notification that opens SplashActivity when the message carries a
 * notification payload. A new token is stored locally and then sent to the server unless the
 * region check stops it.
 */
package com.velrovo.ebocode.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import app.util2.CountryUtils
import app.util2.DbHolder
import app.util2.Logger2
import com.velrovo.ebocode.acty.main.MainEvents
import com.velrovo.ebocode.bean.DeviceInfo
import com.velrovo.ebocode.login.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zenlero.ebo.intl.R
import util.DelayUtils
import ebo.app.PushTokenStore
import event.DeviceEvent
import event.InviteEvent
import event.InviteNotice

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Stays true only when a case consumes the message; false lets it fall through to the
        // notification code below.
        var handled = false
        Logger2.log(Log.DEBUG, TAG, "remoteMessage: ${remoteMessage.data}")
        val data = remoteMessage.data
        val category = data["category"] ?: ""
        // The category must be a decimal integer, because parseInt throws on anything else.
        if (!TextUtils.isEmpty(category)) {
            val messageType = Integer.parseInt(category)
            handled = true

            // Posted for every categorized message before its type is checked, including
            // categories later treated as unhandled.
            PushHelper.pushReceived.postValue(true)

            var inviteId = "-1"
            var avatarUrl = ""
            var nickname = ""
            var robotId = "-1"
            val notification = remoteMessage.notification
            var title = ""
            if (notification != null) {
                title = notification.title ?: ""
            }
            var content = ""
            if (notification != null) {
                content = notification.body ?: ""
            }
            when (messageType) {
                1, 2 -> {
                    inviteId = data["invite_id"] ?: "-1"
                    nickname = data["from_user_nickname"] ?: ""
                    avatarUrl = data["from_user_avatar"] ?: ""

                    // inviteId defaults to "-1" when the key is missing, so this branch fails only
                    // when the key is present but empty; then handled is cleared and the
                    // notification is shown instead.
                    if (!TextUtils.isEmpty(inviteId)) {
                        val id = Integer.parseInt(inviteId)
                        val event = InviteEvent(id, messageType, nickname, avatarUrl)
                        PushHelper.inviteEvents.postValue(event)
                    } else {
                        handled = false
                    }
                }
                10, 11 -> {
                    robotId = data["robot_id"] ?: "-1"
                    // A missing robot_id parses as -1, so the event is still posted with that ID.
                    val robotInviteEvent = InviteNotice(messageType, Integer.parseInt(robotId), title, content)
                    PushHelper.robotEvents.postValue(robotInviteEvent)
                }
                // Category 12 stays handled but does nothing, so no notification appears.
                12 -> {}
                13 -> {
                    MainEvents.postToggle(false)
                }
                14, 15 -> {
                    robotId = data["robot_id"] ?: "-1"
                    // Looks up the stored device by robot ID; with no match nothing is posted, yet
                    // the message still counts as handled.
                    val dbInfo: DeviceInfo? = DbHolder.getDatabase().selector(DeviceInfo::class.java)
                        .where("robotId", "=", robotId).findFirst()
                    if (dbInfo != null) {
                        val udid = dbInfo.getUDID()
                        val deviceEvent = DeviceEvent(0, udid, title, content)
                        PushHelper.deviceEvents.postValue(deviceEvent)
                    }
                }
                else -> handled = false
            }
        }

        if (handled) {
            return
        }

        Log.d(TAG, "Short lived task is done.")
        val notification = remoteMessage.notification
        if (notification != null) {
            val intent = Intent(this, SplashActivity::class.java)
            // If SplashActivity is already in the task, the activities above it are cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The app name doubles as the channel ID, so the builder and the channel created below
            // refer to the same channel.
            val channelId = getString(R.string.app_name)
            val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ebo_launcher_icon)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setAutoCancel(true)
                .setSound(defaultSound)
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE))
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Channels exist only from Android 8.0; creating one with an existing ID adds no
            // duplicate, so repeating this per message keeps a single channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    "EBO Device Notification",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
            // The fixed ID 0 makes each new notification replace the previous one instead of
            // stacking.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        // The token is saved before the region check, so it is kept locally even when it is not
        // uploaded.
        PushTokenStore.kv.encode("fcm_token_key", token)

        // Falls back to the default country when no region is stored; if both are empty, the
        // upload still goes ahead.
        var currentRegion: String? = DelayUtils.getRegion(this)
        if (TextUtils.isEmpty(currentRegion)) {
            currentRegion = CountryUtils.getDefaultCountry()
        }
        Log.d(TAG, "currentRegion: $currentRegion")
        // The token is not uploaded for the China region
        if (!TextUtils.isEmpty(currentRegion) && currentRegion!!.contains("CN")) {
            return
        }
        PushHelper.sendRegistrationToServer(token)
    }
}
