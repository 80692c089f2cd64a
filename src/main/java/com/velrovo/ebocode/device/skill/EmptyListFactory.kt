/*
 * Supplies a new, empty, mutable ArrayList each time it is invoked.
 */
package com.velrovo.ebocode.device.skill

object EmptyListFactory: () -> List<Any> {
    override fun invoke(): List<Any> {
        return ArrayList<Any>()
    }
}
