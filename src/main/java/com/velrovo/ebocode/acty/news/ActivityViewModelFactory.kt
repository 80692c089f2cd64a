/*
 * Supplies the activity's default ViewModel factory each time a ViewModel lookup invokes it.
 */
package com.velrovo.ebocode.acty.news

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
