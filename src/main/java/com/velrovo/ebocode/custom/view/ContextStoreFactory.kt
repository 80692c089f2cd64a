/*
 * Each invoke call returns a fresh GradientRoundRectDrawable built from the constructor's context.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import drawable.GradientRoundRectDrawable

class ContextStoreFactory(
  private val context: Context
) : () -> GradientRoundRectDrawable {
  override fun invoke(): GradientRoundRectDrawable = GradientRoundRectDrawable(context)
}
