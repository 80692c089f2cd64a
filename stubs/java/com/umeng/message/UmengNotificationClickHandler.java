/*
 * Stand-in for Umeng's UmengNotificationClickHandler (the served SDK's bytecode fails verification
 * under Robolectric): a clicked message opens the app and hands its custom payload on.
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler implements UHandler {
    @Override
    public void handleMessage(Context context, UMessage message) {
        launchApp(context, message);
        if (message.custom != null) dealWithCustomAction(context, message);
    }

    /** Starts the app's launcher screen. */
    public void launchApp(Context context, UMessage message) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
