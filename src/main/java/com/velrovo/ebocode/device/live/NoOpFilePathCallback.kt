package com.velrovo.ebocode.device.live

/**
 * A shared, stateless callback that ignores the file path it receives.
 */
internal object NoOpFilePathCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean): Unit = Unit
}
