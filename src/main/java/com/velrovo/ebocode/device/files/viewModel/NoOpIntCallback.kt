/*
 * A shared (Int) -> Unit that ignores its argument and does nothing.
 */
package com.velrovo.ebocode.device.files.viewModel

object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
