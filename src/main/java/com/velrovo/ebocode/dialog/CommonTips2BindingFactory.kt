/*
 * Inflates the common tips layout and builds its view binding, looking up each required child by
 * ID in a fixed order and stopping at the first one that is absent. An instance is a zero-argument
 * function, so it can be passed to anything that expects a binding factory, such as a lazy
 * delegate. Each call inflates a fresh view tree from the dialog's inflater.
 */
package com.velrovo.ebocode.dialog

import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.custom.view.MaxNestedScrollView
import com.velrovo.ebocode.databinding.DialogCommonTips2Binding
import com.zenlero.ebo.intl.R
import kotlin.jvm.internal.Lambda

internal class CommonTips2BindingFactory(private val dialog: CommonTipsDialog) :
    Lambda<DialogCommonTips2Binding>(0), () -> DialogCommonTips2Binding {
  override fun invoke(): DialogCommonTips2Binding {
    val root = dialog.layoutInflater.inflate(R.layout.dialog_common_tips2, null, false)
    // Holds the ID currently being looked up, so that when a lookup returns null the exception
    // names exactly that view.
    var missingId: Int
    missingId = R.id.gotItBt
    val gotItBt = ViewBindings.findChildViewById<TextView>(root, missingId)
    if (gotItBt != null) {
      missingId = R.id.nestedScrollView
      val nestedScrollView = ViewBindings.findChildViewById<MaxNestedScrollView>(root, missingId)
      if (nestedScrollView != null) {
        missingId = R.id.tipsContentTv
        val tipsContentTv = ViewBindings.findChildViewById<TextView>(root, missingId)
        if (tipsContentTv != null) {
          missingId = R.id.titleTv
          val titleTv = ViewBindings.findChildViewById<TextView>(root, missingId)
          if (titleTv != null) {
            // Throws ClassCastException if the layout root is not a FrameLayout.
            return DialogCommonTips2Binding(root as FrameLayout, gotItBt, tipsContentTv, titleTv)
          }
        }
      }
    }
    val missingName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(missingName))
  }
}
