package com.zenlero.lib.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * View model with the application as context. A screen may attach it to its lifecycle to get the
 * lifecycle calls; release() frees what the model holds when it is cleared.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app), DefaultLifecycleObserver {

    val context: Application = app

    fun attach(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    open fun release() {
    }

    override fun onCleared() {
        super.onCleared()
        release()
    }
}
