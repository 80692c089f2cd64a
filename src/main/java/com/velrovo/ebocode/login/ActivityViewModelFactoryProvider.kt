/*
 * Provides the activity's default ViewModel factory on demand, asking the activity for it on each
 * call instead of caching it.
 */
package com.velrovo.ebocode.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
