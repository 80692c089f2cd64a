/*
 * Stand-in for the pre-AndroidX support library class that refresh-header-material 2.1.0 (served,
 * compiled against the support library, which Maven Central doesn't serve) calls: hands on to AndroidX.
 */
package android.support.v4.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
