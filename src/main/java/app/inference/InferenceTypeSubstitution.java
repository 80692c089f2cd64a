/*
 * Overrides g of l1_2 to map a key to a projection. A key that is not a b_2 gets null. For a b_2
 * key, the result comes from its d() value, which is returned unchanged unless d().d() is true; in
 * that case the type from d().c() is wrapped in a new s1_2 with OUT_VARIANCE.
 */
package app.inference;

import com.google.firebase.messaging.p_2;

import kotlin.reflect.jvm.internal.impl.types.e0_2;
import kotlin.reflect.jvm.internal.impl.types.f2_2;
import kotlin.reflect.jvm.internal.impl.types.j1_2;
import kotlin.reflect.jvm.internal.impl.types.l1_2;
import kotlin.reflect.jvm.internal.impl.types.q1_2;
import kotlin.reflect.jvm.internal.impl.types.s1_2;

public final class InferenceTypeSubstitution extends l1_2 {

    @Override
    public final q1_2 g(j1_2 key) {
        p_2.m(key, "key");

        kotlin.reflect.jvm.internal.impl.resolve.calls.inference.b_2 answerType = null;
        if (key instanceof kotlin.reflect.jvm.internal.impl.resolve.calls.inference.b_2) {
            answerType = (kotlin.reflect.jvm.internal.impl.resolve.calls.inference.b_2) key;
        }
        if (answerType == null) {
            return null;
        }

        if (answerType.d().d()) {
            f2_2 projectionKind = f2_2.OUT_VARIANCE;
            e0_2 type = answerType.d().c();
            return new s1_2(type, projectionKind);
        }

        return answerType.d();
    }
}
