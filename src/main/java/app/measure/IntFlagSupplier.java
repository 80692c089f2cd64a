/*
 * Provides an int flag value through FlagProvider. getValue reads a Long from g7_2.b.b() and
 * narrows it with an int cast, so out-of-range values wrap: 4294967297L becomes 1. get delegates
 * to getValue.
 */
package app.measure;

import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.g7_2;

import java.util.List;

public final class IntFlagSupplier implements FlagProvider {
    public static final IntFlagSupplier INSTANCE;

    static {
        IntFlagSupplier instance = new IntFlagSupplier();
        INSTANCE = instance;
    }

    @Override
    public final Object get() {
        return getValue();
    }

    public final Object getValue() {
        List list = FlagsHolder.flags;
        ((g7_2) e7_2.b.zza()).getClass();
        long longValue = ((Long) g7_2.b.b()).longValue();
        return Integer.valueOf((int) longValue);
    }
}
