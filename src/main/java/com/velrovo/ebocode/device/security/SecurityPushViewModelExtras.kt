/*
 * Yields creation extras from the optional producer when one is given, and otherwise the
 * activity's defaults, for the push view model.
 */
package com.velrovo.ebocode.device.security

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SecurityPushViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
