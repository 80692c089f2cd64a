/*
 * Casts the untyped producer's result to ViewModelStoreOwner, throwing if it is null or not one.
 */
package com.velrovo.ebocode.acty.main.home

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
