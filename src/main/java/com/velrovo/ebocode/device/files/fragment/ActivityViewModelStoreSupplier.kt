/*
 * Returns the host activity's ViewModelStore each time it is invoked, so the fragment must already
 * be attached to an activity.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(private val fragment: Fragment) :
    () -> ViewModelStore by {
        fragment.requireActivity().viewModelStore
    }
