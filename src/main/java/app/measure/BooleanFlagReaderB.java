/*
 * Singleton FlagProvider whose get() calls zza() on c8_2.b.a and then returns the result of
 * e8_2.a.b(), cast to Boolean and unboxed.
 */
package app.measure;

import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.e8_2;

import java.util.List;

public final class BooleanFlagReaderB implements FlagProvider {
    public static final BooleanFlagReaderB INSTANCE = new BooleanFlagReaderB();

    @Override
    public final Object get() {
        List flags = FlagRegistry.flags;
        c8_2.b.a.zza();
        // The unboxing throws NullPointerException if b() returns null.
        return ((Boolean) e8_2.a.b()).booleanValue();
    }
}
