/*
 * Intercepts Umeng notifications and turns messages with a custom JSON payload into in-app events
 * instead of SDK-built notifications. A null or empty custom field falls through to the SDK's
 * default notification. Otherwise the category field picks the branch. Invites and robot notices
 * go to PushHelper's LiveData streams, category 13 calls MainEvents.postToggle(false), and 14 and
 * 15 are matched to a stored device by robot id. Any other category builds and posts its own
 * notification that opens SplashActivity. Every custom-payload path ends by returning null instead
 * of a Notification.
 */
package com.velrovo.ebocode.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.velrovo.ebocode.acty.main.MainEvents
import com.velrovo.ebocode.bean.DeviceInfo
import com.velrovo.ebocode.login.SplashActivity
import com.google.gson.JsonObject
import com.umeng.message.UmengMessageHandler
import com.umeng.message.entity.UMessage
import com.zenlero.ebo.intl.R
import app.util2.DbHolder
import app.util2.JsonFieldUtils
import app.util2.JsonUtils
import app.util2.Logger2
import event.DeviceEvent
import event.InviteEvent
import event.InviteNotice

class MyUmengMessageHandler : UmengMessageHandler() {

    /**
     * Delegates unchanged to the SDK's default handling.
     */
    override fun dealWithNotificationMessage(context: Context, msg: UMessage) {
        super.dealWithNotificationMessage(context, msg)
    }

    override fun getNotification(context: Context, msg: UMessage): Notification? {
        Logger2.log(6, "MyUmengMessageHandler", "getNotification Gson: ${JsonUtils.toJson(msg)}")
        // TextUtils.isEmpty also covers null, so both cases reach the superclass.
        if (TextUtils.isEmpty(msg.custom))
            return super.getNotification(context, msg)

        val json = JsonUtils.fromJson(JsonObject::class.java, msg.custom) as JsonObject
        // If no integer category can be read, the message is dropped before pushReceived is
        // flagged.
        val inviteType = JsonFieldUtils.optInt(json.get("category")) ?: return null
        PushHelper.pushReceived.postValue(true)

        when (inviteType) {
            1, 2 -> { // 收到邀请
                // An invite without an id returns null before anything is posted, though
                // pushReceived has already been set to true.
                val inviteId = JsonFieldUtils.optInt(json.get("invite_id")) ?: return null // 邀请id
                val fromUserNickName = JsonFieldUtils.optString(json.get("from_user_nickname")) ?: "" // 邀请昵称
                val invite = InviteEvent(inviteId, inviteType, fromUserNickName)
                PushHelper.inviteEvents.postValue(invite)
            }

            10, 11 -> {
                // Falls back to -1 when robot_id is absent, so the notice is still posted.
                val robotId = JsonFieldUtils.optInt(json.get("robot_id")) ?: -1
                val title = msg.title ?: ""
                val content = msg.text ?: ""
                PushHelper.robotEvents.postValue(InviteNotice(inviteType, robotId, title, content))
            }

            12 -> {
            }

            13 -> {
                MainEvents.postToggle(false)
            }

            14, 15 -> {
                val robotId = JsonFieldUtils.optInt(json.get("robot_id")) ?: -1
                val title = msg.title ?: ""
                val content = msg.text ?: ""
                // Look up the local device bound to this robot
                val selector = DbHolder.getDatabase().selector(DeviceInfo::class.java)
                // findFirst gives the first matching row or null. With robotId -1 from a missing
                // field, no event is posted unless a stored row has that id.
                selector.where("robotId", "=", robotId)
                val info = selector.findFirst()
                if (info != null) {
                    // The first DeviceEvent argument is fixed at 0, and the stored device's UDID
                    // identifies it.
                    PushHelper.deviceEvents.postValue(DeviceEvent(0, info.getUDID(), title, content))
                }
            }

            else -> {
                val title = msg.title ?: ""
                val content = msg.text ?: ""
                try {
                    val intent = Intent(context, SplashActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // The app name serves as the channel id, so the builder and the channel
                    // created below must use the same string.
                    val channelId = context.getString(R.string.app_name)
                    val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                    // Tapping opens SplashActivity. FLAG_IMMUTABLE is required for PendingIntents
                    // on recent Android versions.
                    val mBuilder = NotificationCompat.Builder(context, channelId)
                            .setSmallIcon(R.mipmap.ebo_launcher_icon)
                            .setContentTitle(title)
                            .setContentText(content)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
                    val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Notification channels exist only from Android O onwards. Below that, the
                    // builder's channel id is ignored.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mNotificationManager.createNotificationChannel(NotificationChannel(channelId, "EBO Device Notification", NotificationManager.IMPORTANCE_DEFAULT))
                    }
                    // The id is fixed at 0, so each such message replaces the previous one on
                    // screen.
                    mNotificationManager.notify(0, mBuilder.build())
                } catch (e: Exception) {
                    // Any failure while building or posting is logged and swallowed, and the
                    // method still returns null.
                    Logger2.log(6, "MyUmengMessageHandler", "Exception: " + e.stackTraceToString())
                }
            }
        }
        return null
    }

}
