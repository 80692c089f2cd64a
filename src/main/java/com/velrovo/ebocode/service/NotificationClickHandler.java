package com.velrovo.ebocode.service;

import android.content.Context;
import android.util.Log;

import com.zenlero.lib.base.utils.ToastUtils;
import com.google.firebase.messaging.p_2;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.lang.ref.WeakReference;

/**
 * Handles clicks on push notifications. Both callbacks log the message's custom payload at error
 * level.
 */
public final class NotificationClickHandler extends UmengNotificationClickHandler {
    @Override
    public final void dealWithCustomAction(Context context, UMessage uMessage) {
        p_2.m(uMessage, "msg");
        Log.e("UmNotificationClick", "dealWithCustomAction: " + uMessage.custom);
        WeakReference reference = ToastUtils.reference;
        String custom = uMessage.custom;
        p_2.l(custom, "msg.custom");
        // The custom payload text is shown as a toast unchanged.
        ToastUtils.showMessage(custom);
    }

    @Override
    public final void launchApp(Context context, UMessage uMessage) {
        p_2.m(context, "context");
        p_2.m(uMessage, "msg");
        // The library's default launch runs first, and the log line follows it.
        super.launchApp(context, uMessage);
        Log.e("UmNotificationClick", "launchApp: " + uMessage.custom);
    }
}
