package com.velrovo.ebocode.acty.news

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the activity's default ViewModel factory each time it is invoked, as a factory producer.
 */
class DefaultViewModelFactoryGetter(private val activity: ComponentActivity) :Function0<ViewModelProvider.Factory>  {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
