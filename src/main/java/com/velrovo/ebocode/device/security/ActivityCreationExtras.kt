package com.velrovo.ebocode.device.security

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import functions.NullaryInvoker

class ActivityCreationExtras(
    private val extrasProducer: NullaryInvoker<CreationExtras>?,
    private val activity: ComponentActivity,
) : NullaryInvoker<CreationExtras> {
    /**
     * Uses the producer's extras when it returns any; a null producer or null result falls back to
     * the activity's defaults.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
