package com.velrovo.ebocode.acty.news

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Returns the activity's ViewModelStore, so ViewModels kept there follow that store's lifetime.
 */
class ViewModelStoreGetter(private val activity: ComponentActivity) :Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = activity.viewModelStore

}
