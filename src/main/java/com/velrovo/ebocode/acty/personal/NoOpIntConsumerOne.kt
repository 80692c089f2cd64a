/*
 * Accepts an int and ignores it, for places that require an (Int) -> Unit callback.
 */
package com.velrovo.ebocode.acty.personal

object NoOpIntConsumerOne : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
