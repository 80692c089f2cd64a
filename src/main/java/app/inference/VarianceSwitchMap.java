/*
 * Builds a lookup table once, when the class loads, from each f2_2 constant's ordinal to a switch
 * index: 1 for INVARIANT, 2 for IN_VARIANCE, 3 for OUT_VARIANCE. Any other constant's slot stays
 * 0.
 */
package app.inference;

import kotlin.reflect.jvm.internal.impl.types.f2_2;

public abstract class VarianceSwitchMap {

    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$types$f2_2;

    // Maps each variance constant to its switch index, tolerating constants missing at runtime.
    static {
        // Sizing by values().length keeps every ordinal in range. For example, if the three
        // constants have ordinals 0, 1 and 2, the table ends as {1, 2, 3}.
        int[] mapping = new int[f2_2.values().length];
        try {
            mapping[f2_2.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[f2_2.IN_VARIANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[f2_2.OUT_VARIANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$f2_2 = mapping;
    }
}
