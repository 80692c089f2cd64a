/*
 * Gives the activity's ViewModelStore on each call, so resulting view models share the activity's
 * scope rather than the fragment's.
 */
package com.velrovo.ebocode.acty.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment):Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
         return fragment.requireActivity().viewModelStore
    }
}
