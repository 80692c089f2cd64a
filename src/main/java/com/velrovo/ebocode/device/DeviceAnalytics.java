/*
 * Sends one named analytics event with optional parameters, to Umeng when the region is CN and to
 * Firebase otherwise.
 */
package com.velrovo.ebocode.device;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import util.DelayUtils;

/**
 * Feature events of the device screens: Umeng in the CN region, Firebase elsewhere (the rule the
 * other device events follow).
 */
public final class DeviceAnalytics {
    private DeviceAnalytics() {
    }

    public static void logEvent(Context context, String event, Map<String, ?> params) {
        String region = DelayUtils.getRegion(context);
        if (TextUtils.isEmpty(region)) {
            // An empty stored region falls back to the device locale's country, so a phone set to
            // a Chinese locale with no region saved still goes to Umeng.
            region = Locale.getDefault().getCountry();
        }
        // Upper-casing makes "cn" and "Cn" count as CN.
        if ("CN".equals(region.toUpperCase(Locale.ROOT))) {
            Map<String, Object> map = new HashMap<>();
            if (params != null) {
                map.putAll(params);
            }
            MobclickAgent.onEventObject(context, event, map);
        } else {
            Bundle bundle = new Bundle();
            if (params != null) {
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    // Firebase gets every value as text: 3 becomes "3" and a null value becomes
                    // "null". The Umeng map keeps the original objects.
                    bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
        }
    }
}
