/*
 * Stand-in for CrashApi of the UC crash SDK that ships inside Umeng's APM AAR (the served SDK's
 * bytecode fails verification under Robolectric): no crash handler is installed, so the custom
 * info is only kept.
 */
package com.uc.crashsdk.export;

import android.os.Bundle;

public class CrashApi {
    private static final CrashApi INSTANCE = new CrashApi();
    private final Bundle customInfo = new Bundle();

    public static CrashApi getInstance() {
        return INSTANCE;
    }

    /** Returns the number of entries taken. */
    public int updateCustomInfo(Bundle info) {
        if (info == null) return 0;
        synchronized (customInfo) {
            customInfo.putAll(info);
        }
        return info.size();
    }
}
