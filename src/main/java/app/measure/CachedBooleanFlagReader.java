/*
 * Singleton FlagProvider whose get() calls zza() on t7_2.b.a and then returns the result of
 * v7_2.a.b(), cast to Boolean and unboxed.
 */
package app.measure;

import com.google.android.gms.internal.measurement.t7_2;
import com.google.android.gms.internal.measurement.v7_2;

import java.util.List;

public final class CachedBooleanFlagReader implements FlagProvider {
    public static final CachedBooleanFlagReader INSTANCE = new CachedBooleanFlagReader();

    @Override
    public final Object get() {
        List flags = FlagRegistry.flags;
        t7_2.b.a.zza();
        // The unboxing throws NullPointerException if b() returns null.
        return ((Boolean) v7_2.a.b()).booleanValue();
    }
}
