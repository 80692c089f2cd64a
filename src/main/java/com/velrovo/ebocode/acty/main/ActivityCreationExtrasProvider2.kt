/*
 * Supplies CreationExtras for a view model lookup: the producer's result if a producer is given
 * and returns non-null, otherwise the activity's default extras.
 */
package com.velrovo.ebocode.acty.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Get the CreationExtras associated with this particular activity.
 */
class ActivityCreationExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val defaultViewModelCreationExtras = extrasProducer?.invoke()
        // The producer runs again on every call, and a null result also falls back.
        return defaultViewModelCreationExtras ?: activity.defaultViewModelCreationExtras
    }
}
