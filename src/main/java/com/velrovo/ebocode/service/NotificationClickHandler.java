/*
 * Handles taps on push notifications through the push library's click handler base class. A
 * custom-action tap logs the message's custom payload and shows it as a toast. A launch-app tap
 * lets the superclass open the app first and then logs the payload.
 */
package com.velrovo.ebocode.service;

import android.content.Context;
import android.util.Log;

import com.zenlero.lib.base.utils.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.lang.ref.WeakReference;

public final class NotificationClickHandler extends UmengNotificationClickHandler {
    @Override
    public final void dealWithCustomAction(Context context, UMessage uMessage) {
        Intrinsics.checkNotNullParameter(uMessage, "msg");
        Log.e("UmNotificationClick", "dealWithCustomAction: " + uMessage.custom);
        WeakReference reference = ToastUtils.contextRef;
        String custom = uMessage.custom;
        // The Intrinsics checks throw at once on a null message or a null custom payload, so
        // ToastUtils.showMessage never receives null.
        Intrinsics.checkNotNullExpressionValue(custom, "msg.custom");
        ToastUtils.showMessage(custom);
    }

    @Override
    public final void launchApp(Context context, UMessage uMessage) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uMessage, "msg");
        super.launchApp(context, uMessage);
        Log.e("UmNotificationClick", "launchApp: " + uMessage.custom);
    }
}
