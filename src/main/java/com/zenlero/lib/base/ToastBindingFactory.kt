/*
 * Builds a fresh WindowToastLayoutBinding on each invocation, inflating it with a LayoutInflater
 * taken from the application.
 */
package com.zenlero.lib.base

import android.app.Application
import android.view.LayoutInflater
import com.zenlero.lib.base.databinding.WindowToastLayoutBinding

class ToastBindingFactory(private val app: Application) : () -> WindowToastLayoutBinding {
    override fun invoke(): WindowToastLayoutBinding {
        return WindowToastLayoutBinding.inflate(LayoutInflater.from(app))
    }

}
