/*
 * Stand-in for the NetEase Yidun captcha SDK's internal logger (not served on Maven Central), under
 * the short name the project's decompiled code calls it by: a(format, args) logs one line.
 */
package com.netease.nis.captcha;

import android.util.Log;

public class c_2 {
    public static void a(String format, Object... args) {
        Log.d("Captcha", args == null || args.length == 0 ? format : String.format(format, args));
    }
}
