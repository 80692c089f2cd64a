package com.velrovo.ebocode.acty.news

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasGetter(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) :Function0<CreationExtras> {

    /**
     * A supplied producer takes priority. Without one, the activity's default creation extras are
     * used.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?:
        activity.defaultViewModelCreationExtras

}
