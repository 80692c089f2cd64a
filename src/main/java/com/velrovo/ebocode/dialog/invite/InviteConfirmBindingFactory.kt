/*
 * Creates the DialogInviteConfirmBinding used by InviteConfirmDialog. It inflates
 * dialog_invite_confirm with the dialog's layoutInflater and no parent, then resolves seven
 * children by ID in alphabetical order, throwing NullPointerException for the first one that is
 * absent. On success it wraps the FrameLayout root together with the contentTv, removeNoTv,
 * removeYesTv and titleTv text views. Each invoke inflates a new tree, so the result should be
 * created once per dialog.
 */
package com.velrovo.ebocode.dialog.invite

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.custom.view.MaxNestedScrollView
import com.velrovo.ebocode.databinding.DialogInviteConfirmBinding
import com.zenlero.ebo.intl.R

class InviteConfirmBindingFactory(private val dialog: InviteConfirmDialog) : () -> DialogInviteConfirmBinding {

  override operator fun invoke(): DialogInviteConfirmBinding {
    // Passing null as the parent means nothing is attached here; the caller is responsible for
    // placing the returned root into the dialog.
    val root = dialog.layoutInflater.inflate(R.layout.dialog_invite_confirm, null,
        false)
    val contentTv = ViewBindings.findChildViewById<TextView>(root, R.id.contentTv)
    if (contentTv == null) {
      // If the layout lost contentTv, this throws with the text "Missing required view with ID: "
      // followed by the full resource name from getResourceName.
      throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.contentTv)))
    }
    val lineHView = ViewBindings.findChildViewById<View>(root, R.id.lineHView)
    if (lineHView == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.lineHView)))
    }
    val lineVView = ViewBindings.findChildViewById<View>(root, R.id.lineVView)
    if (lineVView == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.lineVView)))
    }
    val nestedScrollView = ViewBindings.findChildViewById<MaxNestedScrollView>(root, R.id.nestedScrollView)
    if (nestedScrollView == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.nestedScrollView)))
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
    // The root cast throws ClassCastException if the layout's top-level view is not a FrameLayout.
    return DialogInviteConfirmBinding(root as FrameLayout, contentTv, removeNoTv, removeYesTv, titleTv)
  }
}
