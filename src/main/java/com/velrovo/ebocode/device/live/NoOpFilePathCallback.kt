/*
 * A path callback that ignores the path it receives and does nothing.
 */
package com.velrovo.ebocode.device.live

internal object NoOpFilePathCallback : (String) -> Unit {
    override fun invoke(path: String): Unit = Unit
}
