/*
 * Creates a new MutableLiveData on each call, with no initial value set.
 */
package com.velrovo.ebocode.device.settings

import androidx.lifecycle.MutableLiveData

val LiveDataFactory: () -> MutableLiveData<Any> = { MutableLiveData() }
