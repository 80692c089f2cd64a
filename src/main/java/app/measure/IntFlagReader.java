/*
 * Exposes one flag value as an Integer through FlagProvider via the shared INSTANCE, reading a
 * Long from g7_2.h.
 */
package app.measure;

import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.g7_2;

import java.util.List;

    public final class IntFlagReader implements FlagProvider {

        public static final IntFlagReader INSTANCE = new IntFlagReader();

        @Override
        public final Object get() {
            List flags = FlagsHolder.flags;
            ((g7_2) e7_2.b.zza()).getClass();
            // The int cast keeps only the low 32 bits, so 4294967297L becomes 1.
            return Integer.valueOf((int) ((Long) g7_2.h.b()).longValue());
        }
    }
