/*
 * Lets fragments of one Activity reach the same ViewModel instances through its store.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 当前 Fragment 所在 Activity 的 ViewModelStore。
 */
class ActivityViewModelStoreProvider3(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException before attach or after detach.
        return fragment.requireActivity().viewModelStore
    }
}
