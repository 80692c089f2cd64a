/*
 * An Int callback whose invocation has no effect for any value.
 */
package com.velrovo.ebocode.device.reminder

class NoOpIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
