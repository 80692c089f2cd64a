package com.velrovo.ebocode.device.epet

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import functions.NullaryInvoker
import kotlin.jvm.internal.Lambda

class CreationExtrasProvider(
    private val extrasProducer: NullaryInvoker<CreationExtras>?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), NullaryInvoker<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A supplied producer wins, and the activity's default extras apply only when the producer
        // is null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
