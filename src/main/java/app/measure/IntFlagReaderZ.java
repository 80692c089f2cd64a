/*
 * Singleton FlagProvider whose get() calls e7_2.b.zza() and then returns g7_2.z.b() read as a Long
 * and narrowed to int.
 */
package app.measure;

import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.g7_2;

import java.util.List;

public final class IntFlagReaderZ implements FlagProvider {
    public static final IntFlagReaderZ INSTANCE = new IntFlagReaderZ();

    @Override
    public final Object get() {
        List flags = FlagRegistry.flags;
        e7_2.b.zza();
        // Narrowing keeps the low 32 bits, e.g. 4294967301 (2^32 + 5) becomes 5.
        return (int)(long)((Long)g7_2.z.b());
    }
}
