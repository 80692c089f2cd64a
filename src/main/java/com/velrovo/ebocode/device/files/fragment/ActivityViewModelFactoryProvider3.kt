/*
 * Supplies the factory half of an activity-scoped ViewModel lookup, paired with the Activity's
 * store.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 当前 Fragment 所在 Activity 的 ViewModelProvider.Factory。
 *
 * @see ActivityViewModelStoreProvider3
 */
class ActivityViewModelFactoryProvider3(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Read on every call and never cached; throws if the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
