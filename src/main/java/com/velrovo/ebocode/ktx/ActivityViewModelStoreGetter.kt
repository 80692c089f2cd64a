/*
 * Returns a ViewModelStore when invoked, taken from the given activity if it is non-null and
 * otherwise from the fallback activity.
 */
package com.velrovo.ebocode.ktx

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(
    private val activity: FragmentActivity?,
    private val thisActivityViewModels: FragmentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val componentActivity = activity ?: thisActivityViewModels
        return componentActivity.viewModelStore
    }
}
