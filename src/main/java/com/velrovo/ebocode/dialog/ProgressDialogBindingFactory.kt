/*
 * Inflates the progress dialog layout and binds its single required view, the cancel icon,
 * throwing with the icon's resource name when it is missing. Each call returns a binding over a
 * newly inflated tree.
 */
package com.velrovo.ebocode.dialog

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.databinding.LayoutDialogProgress3Binding
import com.zenlero.ebo.intl.R
import kotlin.jvm.internal.Lambda

internal class ProgressDialogBindingFactory(private val dialog: ProgressDialog) :
    Lambda<LayoutDialogProgress3Binding>(0), () -> LayoutDialogProgress3Binding {
  override fun invoke(): LayoutDialogProgress3Binding {
    val root = dialog.layoutInflater.inflate(R.layout.layout_dialog_progress3, null, false)
    val cancelIv = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.cancelIv)
    // With only one view to check, the ID is named directly instead of being tracked in a
    // variable.
    if (cancelIv == null) {
      val missingId = root.resources.getResourceName(R.id.cancelIv)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    // Throws ClassCastException if the layout root is not a FrameLayout.
    return LayoutDialogProgress3Binding(root as FrameLayout, cancelIv)
  }
}
