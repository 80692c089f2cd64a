/*
 * Android view model holding two private LiveData values: a flag paired with a string, and a
 * loading flag, both initially false.
 */
package com.velrovo.ebocode.device.files.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class ClickViewModel(app: Application): AndroidViewModel(app) {

    private val itemClickViewLiveData =
        MutableLiveData<Pair<Boolean,String>>(Pair(false,""))
    private val resetViewLoadingLiveData =
        MutableLiveData(false)
}
