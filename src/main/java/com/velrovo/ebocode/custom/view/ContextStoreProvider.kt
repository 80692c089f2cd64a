/*
 * Supplies a newly constructed GradientRoundRectDrawable, using the stored context, on each
 * invoke.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import drawable.GradientRoundRectDrawable

class ContextStoreProvider(
  private val context: Context
) : () -> GradientRoundRectDrawable {
  override fun invoke(): GradientRoundRectDrawable = GradientRoundRectDrawable(context)
}
