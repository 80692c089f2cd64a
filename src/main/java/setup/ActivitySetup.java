package setup;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Window setup of the older (presenter based) screens: a transparent status bar with dark icons
 * over the light page, applied with {@code ActivitySetup.with(activity).apply()} before the
 * content is set.
 */
public final class ActivitySetup {
    private final Activity activity;

    private ActivitySetup(Activity activity) {
        this.activity = activity;
    }

    public static ActivitySetup with(Activity activity) {
        return new ActivitySetup(activity);
    }

    public void apply() {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(true);
    }
}
