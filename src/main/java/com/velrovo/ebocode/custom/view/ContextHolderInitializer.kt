package com.velrovo.ebocode.custom.view

import android.content.Context
import drawable.BubbleDrawable
import functions.NullaryInvoker

/**
 * Each invoke builds a new BubbleDrawable for the context; nothing is cached.
 */
class ContextHolderInitializer(
  private val context: Context
) : NullaryInvoker<BubbleDrawable> {
  override fun invoke(): BubbleDrawable = BubbleDrawable(context)
}
