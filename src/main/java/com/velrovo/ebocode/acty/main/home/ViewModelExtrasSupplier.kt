package com.velrovo.ebocode.acty.main.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class ViewModelExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    /**
     * Returns a value of this object invoked as a function, used as a value supplier
     * when this object is passed to another function.
     */
    override operator fun invoke(): CreationExtras {
        // An explicit producer always wins; without one, the owner's default extras are used when
        // it offers them, otherwise CreationExtras.Empty.
        val producer = this.extrasProducer
        return if (producer != null) {
            producer.invoke()
        } else {
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
