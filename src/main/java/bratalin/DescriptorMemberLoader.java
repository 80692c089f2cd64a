/*
 * Declares loaders that return, for a given class descriptor, its functions, constructors, nested
 * classes and supertypes as untyped collections.
 */
package bratalin;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.u_2;

import names.AppHolder;

public interface DescriptorMemberLoader {
    Collection loadFunctions(AppHolder appHolder, u_2 classDescriptor);

    Collection loadConstructors(u_2 classDescriptor);

    Collection loadNestedClasses(u_2 classDescriptor);

    Collection loadSupertypes(u_2 classDescriptor);
}
