/*
 * Returns CreationExtras for a view model lookup. It uses the producer's result when a producer is
 * given and returns non-null, otherwise the hosting activity's default extras.
 */
package com.velrovo.ebocode.acty.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasLookup(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment):Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
