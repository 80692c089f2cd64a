/*
 * Returns the activity's defaultViewModelProviderFactory on every call; nothing is cached, so each
 * call reads the activity again.
 */
package com.velrovo.ebocode.acty.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
