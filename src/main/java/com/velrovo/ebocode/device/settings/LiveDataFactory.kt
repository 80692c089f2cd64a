package com.velrovo.ebocode.device.settings

import androidx.lifecycle.MutableLiveData
import i9.j_2

/**
 * Each call makes a new MutableLiveData with no value set.
 */
val LiveDataFactory: () -> MutableLiveData<j_2> = { MutableLiveData() }
