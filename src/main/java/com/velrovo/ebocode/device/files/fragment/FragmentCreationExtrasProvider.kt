/*
 * Returns the producer's CreationExtras, or the activity's default extras when no producer is
 * given; requireActivity needs an attached fragment.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        return (extrasProducer?.invoke()) ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
