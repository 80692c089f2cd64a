/*
 * Exposes the Activity's default ViewModel factory as a function value, read again from the
 * Activity on every call.
 */
package com.velrovo.ebocode.device.catCollar

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Supplies the Activity's default ViewModel factory. */
class ActivityViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
