/*
 * Lazily provides CreationExtras, using the supplied producer when present and otherwise the host
 * activity's default extras.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityExtrasSource(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity throws when the fragment is detached, so call this only after
        // attachment.
        return (extrasProducer?.invoke()) ?: fragment.requireActivity()
            .defaultViewModelCreationExtras
    }
}
