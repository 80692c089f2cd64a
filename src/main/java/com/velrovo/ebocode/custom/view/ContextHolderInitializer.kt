/*
 * Builds a new BubbleDrawable from the stored context on each invoke call.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import drawable.BubbleDrawable

class ContextHolderInitializer(
  private val context: Context
) : () -> BubbleDrawable {
  override fun invoke(): BubbleDrawable = BubbleDrawable(context)
}
