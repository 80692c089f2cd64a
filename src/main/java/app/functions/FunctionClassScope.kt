/*
 * Supplies the members of a function-like class scope: the overridden h casts the scope's class
 * back to ObserverWrapper and builds at most one invoke member from its kind.
 */
package app.functions

import app.resolve.InvokeFunctionFactory
import kotlin.reflect.jvm.internal.impl.resolve.scopes.i_2
import storage.StorageManager

class FunctionClassScope(
    storageManager: StorageManager,
    containingClass: ObserverWrapper,
) : i_2(storageManager, containingClass) {

    override fun h() = run {
        val functionClass = this.b as ObserverWrapper

        // Function yields a plain invoke, SuspendFunction yields a suspending one, and every other
        // kind yields an empty list.
        when (functionClass.kind) {
            // invoke 方法
            ObserverWrapper.Kind.Function -> listOf(InvokeFunctionFactory.create(functionClass, false))
            // suspend invoke 方法
            ObserverWrapper.Kind.SuspendFunction -> listOf(InvokeFunctionFactory.create(functionClass, true))
            else -> listOf()
        }
    }
}
