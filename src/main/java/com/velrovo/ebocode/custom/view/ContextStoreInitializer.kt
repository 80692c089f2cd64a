package com.velrovo.ebocode.custom.view

import android.content.Context
import drawable.GradientRoundRectDrawable
import functions.NullaryInvoker

class ContextStoreInitializer(
  private val context: Context
) : NullaryInvoker<GradientRoundRectDrawable> {
  /**
   * Returns a new GradientRoundRectDrawable on every call.
   */
  override fun invoke(): GradientRoundRectDrawable = GradientRoundRectDrawable(context)
}
