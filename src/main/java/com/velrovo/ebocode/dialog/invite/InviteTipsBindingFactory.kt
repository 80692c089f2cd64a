/*
 * Builds DialogInviteTipsBinding for InviteTipsDialog. It inflates dialog_invite_tips detached,
 * verifies four child IDs, and wraps the FrameLayout root with gotItBt and tipsContentTv. A
 * missing ID throws NullPointerException naming it, and a new tree is inflated on each invoke.
 */
package com.velrovo.ebocode.dialog.invite

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.databinding.DialogInviteTipsBinding
import com.zenlero.ebo.intl.R

class InviteTipsBindingFactory(private val dialog: InviteTipsDialog) : () -> DialogInviteTipsBinding {

  override operator fun invoke(): DialogInviteTipsBinding {
    val root = dialog.layoutInflater.inflate(R.layout.dialog_invite_tips, null,
        false)
    // Checks stop at the first missing view; for example, a layout without gotItBt fails here and
    // the other three IDs are never examined.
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
    // The cast requires the layout root to be a FrameLayout; any other root type throws
    // ClassCastException here.
    return DialogInviteTipsBinding(root as FrameLayout, gotItBt, tipsContentTv)
  }
}
