/*
 * Component callback over a DisplayMetrics that reacts to configuration changes only when the new
 * font scale is positive, and does nothing on low memory.
 */
package app.util2;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public final class FontScaleListener implements ComponentCallbacks {
    public final DisplayMetrics metrics;

    public FontScaleListener(DisplayMetrics metrics) {
        this.metrics = metrics;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A null configuration, or a font scale of zero or below, is skipped.
        if (newConfig != null && newConfig.fontScale > 0.0F) {
            // Only reads the current scaled density; nothing is changed
            float endDensity = metrics.scaledDensity;
        }

    }

    @Override
    public void onLowMemory() {

    }
}
