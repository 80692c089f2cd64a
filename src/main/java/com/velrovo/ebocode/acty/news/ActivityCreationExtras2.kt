package com.velrovo.ebocode.acty.news

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A producer that returns null counts as absent, so the activity defaults are read only when no
 * extras are produced.
 */
internal class ActivityCreationExtras2(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when there is no producer or it yields none
        val extras: CreationExtras? = extrasProducer?.invoke()
        if (extras == null) {
            return activity.defaultViewModelCreationExtras
        }
        return extras
    }
}
