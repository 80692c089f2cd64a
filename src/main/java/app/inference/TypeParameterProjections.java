/*
 * Groups a type parameter with an in projection type and an out projection type. Each constructor
 * argument is passed to p_2.m together with its parameter name before being stored in a final
 * field.
 */
package app.inference;

import com.google.firebase.messaging.p_2;

import kotlin.reflect.jvm.internal.impl.descriptors.g1;
import kotlin.reflect.jvm.internal.impl.types.e0_2;

public final class TypeParameterProjections {

    public final g1 typeParameter;
    public final e0_2 inProjection;
    public final e0_2 outProjection;

    public TypeParameterProjections(g1 typeParameter, e0_2 inProjection, e0_2 outProjection) {
        p_2.m(typeParameter, "typeParameter");
        p_2.m(inProjection, "inProjection");
        p_2.m(outProjection, "outProjection");

        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }
}
