/*
 * Captures the system display's density and scaled density once, when the class first loads, as
 * static constants for converting sizes.
 */
package com.zenlero.lib.base.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public abstract class ScreenDensity {
    public static final float density;
    public static final float scaledDensity;

    static {
        Resources system;
        DisplayMetrics metrics;

        // Resources.getSystem() gives system-wide metrics rather than an app context's, and since
        // the fields are final they keep the values from class load.
        system = Resources.getSystem();
        metrics = system.getDisplayMetrics();
        density = metrics.density;
        Resources system2 = Resources.getSystem();
        DisplayMetrics metrics2 = system2.getDisplayMetrics();
        scaledDensity = metrics2.scaledDensity;
    }
}
