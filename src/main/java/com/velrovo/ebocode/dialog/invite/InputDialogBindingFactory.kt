/*
 * Builds the view binding for InputDialog by hand. It inflates the dialog_input layout through the
 * dialog's own inflater, looks up each child view by ID, and fails fast if any child is absent.
 * Every invoke inflates a new view tree, so a caller should invoke it once per dialog and keep the
 * result.
 */
package com.velrovo.ebocode.dialog.invite

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.databinding.DialogInputBinding
import com.zenlero.ebo.intl.R

class InputDialogBindingFactory(private val dialog: InputDialog) : () -> DialogInputBinding {

  override operator fun invoke(): DialogInputBinding {
    // The layout is inflated with no parent and attachToRoot false, so the returned root is
    // detached and the caller must set it as the dialog's content.
    val root = dialog.layoutInflater.inflate(R.layout.dialog_input, null,
        false)
    val et = ViewBindings.findChildViewById<EditText>(root, R.id.et)
    // Each lookup throws NullPointerException naming the missing resource; for example, a layout
    // without R.id.et fails here before any later view is checked.
    if (et == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.et)))
    }
    val lineHView = ViewBindings.findChildViewById<View>(root, R.id.lineHView)
    if (lineHView == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.lineHView)))
    }
    val lineVView = ViewBindings.findChildViewById<View>(root, R.id.lineVView)
    if (lineVView == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.lineVView)))
    }
    val removeNoTv = ViewBindings.findChildViewById<TextView>(root, R.id.removeNoTv)
    if (removeNoTv == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.removeNoTv)))
    }
    val removeYesTv = ViewBindings.findChildViewById<TextView>(root, R.id.removeYesTv)
    if (removeYesTv == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.removeYesTv)))
    }
    val titleTv = ViewBindings.findChildViewById<TextView>(root, R.id.titleTv)
    if (titleTv == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.titleTv)))
    }
    // The cast assumes the layout root is a FrameLayout; changing the root type in the XML makes
    // this throw ClassCastException.
    return DialogInputBinding(root as FrameLayout, et, removeNoTv, removeYesTv, titleTv)
  }
}
