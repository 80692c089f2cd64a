/*
 * Supplies CreationExtras for an activity's ViewModels: the given producer's result when a
 * producer is passed, otherwise the activity's default extras.
 */
package com.velrovo.ebocode.acty.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
