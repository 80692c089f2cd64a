/*
 * Yields creation extras for a ViewModel. It prefers the caller's producer and falls back to the
 * activity's defaults when the producer is absent or returns null.
 */
package com.velrovo.ebocode.device.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasFallbackProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
