/*
 * Wraps the activity as a factory-producing function that looks up the factory property on every
 * call and caches nothing.
 */
package com.velrovo.ebocode.acty.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** 返回 [ComponentActivity] 的默认 ViewModelProvider.Factory。 */
internal class ActivityViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
