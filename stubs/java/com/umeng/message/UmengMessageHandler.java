/*
 * Stand-in for Umeng's UmengMessageHandler (the served SDK's bytecode fails verification under
 * Robolectric): an arriving message is turned into a notification by getNotification and posted;
 * as the SDK does, its tap goes to NotificationProxyBroadcastReceiver and so to the app's click
 * handler. The default notification shows the message's title and text. While the app is in front
 * and it asked for no notification there (PushAgent.setNotificaitonOnForeground(false)), the
 * message still goes through getNotification, but nothing is posted.
 */
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler implements UHandler {
    private static final String CHANNEL_ID = "upush_default";

    @Override
    public void handleMessage(Context context, UMessage message) {
        dealWithNotificationMessage(context, message);
    }

    public void dealWithNotificationMessage(Context context, UMessage message) {
        Notification notification = getNotification(context, message);
        if (notification == null) return;
        if (!PushAgent.getInstance(context).getNotificationOnForeground() && PushAgent.appInForeground()) return;
        int id = (int) System.currentTimeMillis();
        // a tap goes to the SDK's receiver, which hands the message to the app's click handler
        NotificationProxyBroadcastReceiver.register(context);
        Intent click = new Intent(NotificationProxyBroadcastReceiver.ACTION_CLICK).setPackage(context.getPackageName())
                .putExtra(NotificationProxyBroadcastReceiver.EXTRA_TITLE, message.title)
                .putExtra(NotificationProxyBroadcastReceiver.EXTRA_TEXT, message.text)
                .putExtra(NotificationProxyBroadcastReceiver.EXTRA_CUSTOM, message.custom);
        notification.contentIntent = PendingIntent.getBroadcast(context, id, click,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.notify(id, notification);
    }

    public Notification getNotification(Context context, UMessage message) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        return builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.title)
                .setContentText(message.text)
                .setAutoCancel(true)
                .build();
    }
}
