/*
 * Creates a new GradientRoundRectDrawable from the held context whenever invoke is called.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import drawable.GradientRoundRectDrawable

class ContextStoreInitializer(
  private val context: Context
) : () -> GradientRoundRectDrawable {
  override fun invoke(): GradientRoundRectDrawable = GradientRoundRectDrawable(context)
}
