/*
 * Exposes one flag value as a String through FlagProvider via the shared INSTANCE, reading g7_2.e
 * after the e7_2.b.zza() lookup.
 */
package app.measure;

import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.g7_2;

import java.util.List;

    public final class StringFlagReader implements FlagProvider {

        public static final StringFlagReader INSTANCE = new StringFlagReader();

        @Override
        public final Object get() {
            List flags = FlagsHolder.flags;
            ((g7_2) e7_2.b.zza()).getClass();
            // The cast throws ClassCastException if g7_2.e.b() yields a non-String value.
            return (String) g7_2.e.b();
        }
    }
