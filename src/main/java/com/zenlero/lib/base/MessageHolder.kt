package com.zenlero.lib.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.zenlero.lib.base.databinding.WindowToastLayoutBinding
import kotlinx.coroutines.Job

/**
 * Per-screen holder of the window message: the running message job (a new message cancels it) and
 * the message view, inflated once with the application context.
 */
class MessageHolder(app: Application) : AndroidViewModel(app) {
    @JvmField
    var messageJob: Job? = null

    private val toastBindingLazy: Lazy<WindowToastLayoutBinding> = lazy(ToastBindingFactory(app))

    fun toastBinding(): WindowToastLayoutBinding = toastBindingLazy.value
}
