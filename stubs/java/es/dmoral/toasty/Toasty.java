/*
 * Stand-in for es.dmoral.toasty.Toasty (GrenderG/Toasty, JitPack only, not served on Maven
 * Central): the styled "info" toast the app shows, as a plain Android Toast (no icon or tint).
 */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {
    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
