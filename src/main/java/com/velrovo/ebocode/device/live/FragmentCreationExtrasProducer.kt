/*
 * Supplies CreationExtras for an activity-scoped ViewModel requested from a fragment.
 */
package com.velrovo.ebocode.device.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class FragmentCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val receiver: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A supplied producer wins; otherwise the defaults come from requireActivity, which throws
        // when the fragment is detached.
        return extrasProducer?.invoke() ?: receiver.requireActivity().defaultViewModelCreationExtras
    }
}
