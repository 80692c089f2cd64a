/*
 * Supplies ViewModel creation extras by calling the given producer when there is one, otherwise
 * returning the activity's default creation extras.
 */
package com.velrovo.ebocode.acty.add.eboc

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
