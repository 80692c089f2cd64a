/*
 * Declares a check over a class descriptor and its annotations that yields a boolean.
 */
package bratalin;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.k0_2;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.u_2;

public interface AnnotationFilter {
    boolean hasNoExcludedAnnotation(u_2 classDescriptor, k0_2 annotations);
}
