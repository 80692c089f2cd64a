/*
 * Builds DialogInviteAcceptedTipsBinding for InviteAcceptedDialog. It inflates
 * dialog_invite_accepted_tips detached from any parent, checks each required child by ID, and
 * wraps the root. A fresh view tree is created on each invoke.
 */
package com.velrovo.ebocode.dialog.invite

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.databinding.DialogInviteAcceptedTipsBinding
import com.zenlero.ebo.intl.R

class InviteAcceptedTipsBindingFactory(private val dialog: InviteAcceptedDialog) : () -> DialogInviteAcceptedTipsBinding {

  override operator fun invoke(): DialogInviteAcceptedTipsBinding {
    val root = dialog.layoutInflater.inflate(R.layout.dialog_invite_accepted_tips, null,
        false)
    // Lookups run in a fixed order, and the first missing ID throws NullPointerException carrying
    // its resource name, so each failure reports only one missing view.
    val gotItBt = ViewBindings.findChildViewById<TextView>(root, R.id.gotItBt)
    if (gotItBt == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.gotItBt)))
    }
    val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(root, R.id.nestedScrollView)
    if (nestedScrollView == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.nestedScrollView)))
    }
    val tipsContentTv = ViewBindings.findChildViewById<TextView>(root, R.id.tipsContentTv)
    if (tipsContentTv == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tipsContentTv)))
    }
    val titleIv = ViewBindings.findChildViewById<ImageView>(root, R.id.titleIv)
    if (titleIv == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.titleIv)))
    }
    // The binding receives the root, gotItBt and tipsContentTv; the root must remain a FrameLayout
    // or this cast throws ClassCastException.
    return DialogInviteAcceptedTipsBinding(root as FrameLayout, gotItBt, tipsContentTv)
  }
}
