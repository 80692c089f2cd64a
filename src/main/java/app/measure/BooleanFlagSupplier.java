/*
 * Provides a Boolean flag value through FlagProvider. getValue unboxes the Boolean returned by
 * s9_2.a.b() and boxes it again, and get simply delegates to getValue. One shared INSTANCE is
 * created eagerly.
 */
package app.measure;

import com.google.android.gms.internal.measurement.q9_2;
import com.google.android.gms.internal.measurement.r9_2;
import com.google.android.gms.internal.measurement.s9_2;

import java.util.List;

public final class BooleanFlagSupplier implements FlagProvider {
    public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();

    @Override
    public final Object get() {
        return getValue();
    }

    public final Object getValue() {
        List list = FlagsHolder.flags;
        ((s9_2) (r9_2) q9_2.b.a.zza()).getClass();
        boolean booleanValue = ((Boolean) s9_2.a.b()).booleanValue();
        return Boolean.valueOf(booleanValue);
    }
}
