/*
 * Stand-in for Umeng's NotificationProxyBroadcastReceiver (the served SDK's bytecode fails
 * verification under Robolectric): a tap on a notification that the push SDK posted comes here, and
 * the message goes to the notification click handler the app gave PushAgent (the SDK's default
 * handler when it gave none). UmengMessageHandler registers it for the app and makes the tap intent.
 */
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.umeng.message.entity.UMessage;

public class NotificationProxyBroadcastReceiver extends BroadcastReceiver {
    static final String ACTION_CLICK = "com.umeng.message.action.NOTIFICATION_CLICK";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_TEXT = "text";
    static final String EXTRA_CUSTOM = "custom";

    /** The application this receiver listens in (a new process of the app registers it again). */
    private static Context registeredIn;

    static synchronized void register(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app == registeredIn) return;
        IntentFilter filter = new IntentFilter(ACTION_CLICK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(new NotificationProxyBroadcastReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(new NotificationProxyBroadcastReceiver(), filter);
        }
        registeredIn = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UMessage message = new UMessage();
        message.title = intent.getStringExtra(EXTRA_TITLE);
        message.text = intent.getStringExtra(EXTRA_TEXT);
        message.custom = intent.getStringExtra(EXTRA_CUSTOM);
        UHandler handler = PushAgent.getInstance(context).getNotificationClickHandler();
        if (handler == null) handler = new UmengNotificationClickHandler();
        handler.handleMessage(context, message);
    }
}
