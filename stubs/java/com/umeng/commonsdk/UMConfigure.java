/*
 * Stand-in for Umeng's UMConfigure (the served SDK's bytecode fails verification under Robolectric):
 * pre-init and init only record, for this process, that they ran and with which app key and
 * channel. Nothing is sent anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean logEnabled;
    private static volatile boolean preInitDone;
    /** Whether init has run in this process (the SDK's own flag). */
    public static volatile boolean isInit;
    private static volatile String appKey;
    private static volatile String channel;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        preInitDone = true;
        if (logEnabled) Log.d("UMConfigure", "preInit: channel " + channelName);
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        isInit = true;
        if (logEnabled) Log.d("UMConfigure", "init: channel " + channelName + ", device type " + deviceType);
    }
}
