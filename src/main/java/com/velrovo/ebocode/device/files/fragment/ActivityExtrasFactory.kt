/*
 * Lazily supplies view-model creation extras for the fragment's host activity, preferring the
 * given producer's result when a producer is set.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityExtrasFactory(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Without a producer the activity's default extras are used; requireActivity throws while
        // the fragment is unattached.
        return (extrasProducer?.invoke()) ?: fragment.requireActivity()
            .defaultViewModelCreationExtras
    }
}
