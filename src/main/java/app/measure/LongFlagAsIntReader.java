/*
 * Singleton FlagProvider whose get() calls b9_2.b.zza() and then returns d9_2.c.b() read as a Long
 * and narrowed to int.
 */
package app.measure;

import com.google.android.gms.internal.measurement.b9_2;
import com.google.android.gms.internal.measurement.d9_2;

import java.util.List;

public final class LongFlagAsIntReader implements FlagProvider {
    public static final LongFlagAsIntReader INSTANCE = new LongFlagAsIntReader();

    @Override
    public final Object get() {
        List flags = FlagRegistry.flags;
        b9_2.b.zza();
        // Values outside int range wrap, e.g. 4294967301 (2^32 + 5) becomes 5.
        return (int) ((Long) d9_2.c.b()).longValue();
    }
}
