package app.measure;

import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.m7;

import java.util.List;

public final class RemoteBooleanFlagReader implements FlagProvider {
    public static final RemoteBooleanFlagReader INSTANCE = new RemoteBooleanFlagReader();

    @Override
    public final Object get() {
        List flags = FlagRegistry.flags;
        k7_2.b.a.zza();
        // Returns the flag as a primitive boolean. A null flag value throws NullPointerException
        // on unboxing.
        return ((Boolean) m7.a.b()).booleanValue();
    }
}
