/*
 * Exposes one Boolean flag value through FlagProvider via the shared INSTANCE, reading it from
 * t8_2.b after the r8_2.b.a.zza() lookup.
 */
package app.measure;

import com.google.android.gms.internal.measurement.r8_2;
import com.google.android.gms.internal.measurement.s8_2;
import com.google.android.gms.internal.measurement.t8_2;

import java.util.List;

    public final class BooleanFlagReader implements FlagProvider {

        public static final BooleanFlagReader INSTANCE = new BooleanFlagReader();

        @Override
        public final Object get() {
            List flags = FlagsHolder.flags;
            ((t8_2) (s8_2) r8_2.b.a.zza()).getClass();
            // The value is unboxed and reboxed, so a null from t8_2.b.b() throws
            // NullPointerException here.
            return Boolean.valueOf(((Boolean) t8_2.b.b()).booleanValue());
        }
    }
