/*
 * Accepts an Int and does nothing, leaving every value without effect.
 */
package com.velrovo.ebocode.device.reminder

class IgnoredIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
