/*
 * Supplies the CreationExtras for creating a view model: the given producer's result when there is
 * a producer and it returns non-null, otherwise the host activity's default extras.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity, so this fallback must only run while attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
