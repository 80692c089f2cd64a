/*
 * Stand-in for Umeng's MobclickAgent (the served SDK's bytecode fails verification under
 * Robolectric): events are only written to the log; nothing is collected or sent.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode {
        AUTO,
        MANUAL,
        LEGACY_AUTO,
        LEGACY_MANUAL
    }

    private static volatile PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        Log.d("MobclickAgent", "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Log.d("MobclickAgent", "event " + eventId + " " + attributes);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        Log.d("MobclickAgent", "event " + eventId + " " + attributes);
    }
}
