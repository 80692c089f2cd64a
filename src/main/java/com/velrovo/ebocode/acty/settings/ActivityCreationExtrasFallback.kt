/*
 * Resolves CreationExtras lazily for an activity ViewModel lookup: a supplied producer takes
 * priority, and the activity's defaults are used only when none is given.
 */
package com.velrovo.ebocode.acty.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies CreationExtras from the producer, falling back to
 * ComponentActivity's defaultViewModelCreationExtras
 */
class ActivityCreationExtrasFallback(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback applies only when the producer itself is null, because the producer returns
        // a non-null value.
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
