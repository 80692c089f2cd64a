/*
 * Returns the activity's default ViewModelProvider.Factory, read at each call rather than when
 * this producer is built.
 */
package com.velrovo.ebocode.acty.personal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
