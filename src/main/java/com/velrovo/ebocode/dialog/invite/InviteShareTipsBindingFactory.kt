/*
 * Produces DialogInviteShareTipsBinding for InviteShareTipsDialog. It inflates
 * dialog_invite_share_tips detached through the dialog's inflater, resolves six children by ID,
 * and packages the FrameLayout root with cancelIv, gotItBt, tipsContentTv and titleTv. Any ID
 * missing from the layout stops construction with a NullPointerException that names it.
 */
package com.velrovo.ebocode.dialog.invite

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.databinding.DialogInviteShareTipsBinding
import com.zenlero.ebo.intl.R

class InviteShareTipsBindingFactory(private val dialog: InviteShareTipsDialog) : () -> DialogInviteShareTipsBinding {

  override operator fun invoke(): DialogInviteShareTipsBinding {
    val root = dialog.layoutInflater.inflate(R.layout.dialog_invite_share_tips, null,
        false)
    // cancelIv is requested as AppCompatImageView rather than ImageView and is passed to the
    // binding with that type.
    val cancelIv = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.cancelIv)
    if (cancelIv == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.cancelIv)))
    }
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
    val titleTv = ViewBindings.findChildViewById<TextView>(root, R.id.titleTv)
    if (titleTv == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.titleTv)))
    }
    // The arguments follow the binding constructor order: root, cancelIv, gotItBt, tipsContentTv,
    // titleTv. The root cast throws ClassCastException if the layout root is not a FrameLayout.
    return DialogInviteShareTipsBinding(root as FrameLayout, cancelIv, gotItBt, tipsContentTv, titleTv)
  }
}
