/*
 * Acts as the extras producer for an activity-scoped ViewModel in a fragment; requireActivity
 * throws IllegalStateException if the fragment is not attached when this is invoked.
 */
package com.velrovo.ebocode.device.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Fragment 版：extrasProducer 有结果就用，否则回落到 Activity 的
class FragmentCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisActivityViewModels: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
}
