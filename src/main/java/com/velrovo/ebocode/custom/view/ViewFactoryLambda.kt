/*
 * Creates a new GradientRoundRectDrawable from the context on every call, never reusing one.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import drawable.GradientRoundRectDrawable

class ViewFactoryLambda(private val context: Context) : () -> GradientRoundRectDrawable {
	override operator fun invoke(): GradientRoundRectDrawable = GradientRoundRectDrawable(context)
}
