package com.velrovo.ebocode.acty.main.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner Lazy is evaluated only on the first invoke, not at construction.
 */
public class ViewModelStoreSupplier(
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    /**
     * Returns a value of this object invoked as a function, used as a value supplier
     * when this object is passed to another function.
     */
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
