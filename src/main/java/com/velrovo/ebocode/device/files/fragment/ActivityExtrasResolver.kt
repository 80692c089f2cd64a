/*
 * Lazily resolves creation extras for an activity-scoped view model, taking the optional producer
 * first and activity defaults second.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityExtrasResolver(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Evaluated on each call; requireActivity fails if the fragment has no activity.
        return (extrasProducer?.invoke()) ?: fragment.requireActivity()
            .defaultViewModelCreationExtras
    }
}
