/*
 * Supplies a new, empty MutableLiveData<Int> each time it is invoked.
 */
package com.velrovo.ebocode.device.files.viewModel

import androidx.lifecycle.MutableLiveData

internal object IntLiveDataFactory : Function0<MutableLiveData<Int>> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData()
    }
}
