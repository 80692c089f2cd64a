/*
 * Gathers several unrelated callback interfaces into one stateless final class, exposed as seven
 * shared constants. The class has no fields, so every constant behaves identically and differs
 * only in identity. Callers pick whichever constant fits the hook they register. Annotation
 * filtering, supertype graph walking, value parsing and component creation each delegate to a
 * single call, while the flexible-type factory always throws.
 */
package bratalin;

import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import components.ComponentFactory;
import components.ShapeDrawableInitializer;

import graph.NeighborProvider;

import input.ObserverWrapper;
import input.ParseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.l_2;
import kotlin.collections.u_2;
import kotlin.reflect.jvm.internal.impl.descriptors.g_2;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.f1_2;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.k0_2;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.y_2;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.z_2;
import kotlin.reflect.jvm.internal.impl.types.e0_2;
import kotlin.reflect.jvm.internal.impl.types.n0_2;
import kotlin.sequences.m_2;

import parser.ParseUtils;
import parser.ValueParser;

import proto.InviteMenuItem;

import tasks.Task;
import tasks.TaskContinuation;

import app.measure.FlagProvider;
import app.measure.FlagsHolder;

public final class DeserializationHooks implements AnnotationFilter, TaskContinuation, ValueParser, ComponentFactory,
        NeighborProvider, y_2, z_2, FlagProvider {
    public static final DeserializationHooks IGNORING_SUPERTYPES;
    public static final DeserializationHooks ANNOTATION_FILTER;
    public static final DeserializationHooks SUPERTYPE_CONNECTOR;
    public static final DeserializationHooks FLEXIBLE_TYPE_FACTORY;
    public static final DeserializationHooks PLATFORM_ANNOTATION_CHECK;
    public static final DeserializationHooks CONSTRUCTOR_FILTER;
    public static final DeserializationHooks CONFIG_PROVIDER;

    static {
        IGNORING_SUPERTYPES = new DeserializationHooks();
        ANNOTATION_FILTER = new DeserializationHooks();
        SUPERTYPE_CONNECTOR = new DeserializationHooks();
        FLEXIBLE_TYPE_FACTORY = new DeserializationHooks();
        PLATFORM_ANNOTATION_CHECK = new DeserializationHooks();
        CONSTRUCTOR_FILTER = new DeserializationHooks();
        CONFIG_PROVIDER = new DeserializationHooks();
    }

    /**
     * Casts the node to g_2 and feeds the collection from f().b() into a sequence mapped by
     * f1_2.INSTANCE, then wraps it in l_2 with argument 2; any other node type causes
     * ClassCastException.
     */
    @Override
    public Iterable getNeighbors(Object it) {
        Collection supertypes = ((g_2) it).f().b();
        kotlin.sequences.e_2 supertypeClasses = m_2.q0(u_2.s1((Iterable) supertypes), f1_2.INSTANCE);
        return new l_2(2, supertypeClasses);
    }

    /**
     * The class descriptor is ignored, so the result depends only on whether the PlatformDependent
     * marker is present.
     */
    @Override
    public boolean hasNoExcludedAnnotation(
            kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.u_2 classDescriptor,
            k0_2 annotations) {
        // Returns false as soon as the marker is found, excluding that class; annotations without
        // it give true.
        return !annotations.getAnnotations().p(PlatformDependentIds.PLATFORM_DEPENDENT_CLASS_ID);
    }

    /**
     * Always throws, so any caller that routes a flexible type through this factory fails
     * immediately.
     */
    @Override
    public e0_2 t(InviteMenuItem proto, String flexibleId, n0_2 lowerBound, n0_2 upperBound) {
        throw new IllegalArgumentException("This method should not be used.");
    }

    /**
     * The unboxing cast throws ClassCastException if b() returns a non-Long, and
     * NullPointerException if it returns null.
     */
    @Override
    public Object get() {
        List flagList = FlagsHolder.flags;
        // Runs before the value is read, so any side effect of zza() precedes the lookup.
        e7_2.b.zza();
        return ((Long) g7_2.u.b()).longValue();
    }

    /**
     * The task is never inspected, so the continuation yields the boxed Integer -1 whatever the
     * outcome.
     */
    @Override
    public Object then(Task task) {
        Object unused = com.google.firebase.messaging.i_2.b;
        return -1;
    }

    // Errors are not reported.
    @Override
    public void g(kotlin.reflect.jvm.internal.impl.descriptors.d_2 descriptor) {
    }

    /**
     * Delegates entirely to the registrar's component lambda and passes the container through
     * unchanged.
     */
    @Override
    public Object create(ShapeDrawableInitializer container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    // Errors are not reported.
    @Override
    public void i(kotlin.reflect.jvm.internal.impl.descriptors.impl.b_2 descriptor, ArrayList errors) {
    }

    /**
     * Scales the float read from the input by precision, for example 1.5 with precision 2 gives
     * 3.0; the result is boxed as Float.
     */
    @Override
    public Object parse(ObserverWrapper bcp47, float precision) throws ParseException {
        return ParseUtils.readFloat(bcp47) * precision;
    }
}
