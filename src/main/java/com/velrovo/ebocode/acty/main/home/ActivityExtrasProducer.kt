/*
 * Supplies ViewModel creation extras: the caller's producer wins when it returns non-null;
 * otherwise the host activity's default extras are used.
 */
package com.velrovo.ebocode.acty.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
