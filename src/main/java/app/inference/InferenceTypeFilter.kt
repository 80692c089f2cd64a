/*
 * A predicate that accepts a type only when its w0() result is a b_2.
 */
package app.inference

import kotlin.reflect.jvm.internal.impl.types.e2_2

object InferenceTypeFilter : (e2_2) -> Boolean {
    override fun invoke(type: e2_2): Boolean {
        return type.w0() is kotlin.reflect.jvm.internal.impl.resolve.calls.inference.b_2
    }
}
