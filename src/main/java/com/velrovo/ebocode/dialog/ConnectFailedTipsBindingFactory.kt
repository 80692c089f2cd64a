/*
 * Inflates the connection-failure tips layout and builds its binding. Eight child views are looked
 * up in sequence, and each lookup is nested inside the previous success, so the first absent view
 * stops the chain and is the one reported. The binding is built from the root and the two buttons
 * only when all eight are found. As a zero-argument function it can serve as a lazy initializer,
 * and every call inflates a new tree.
 */
package com.velrovo.ebocode.dialog

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.custom.view.MaxNestedScrollView
import com.velrovo.ebocode.databinding.DialogConnectFailedTipsBinding
import com.zenlero.ebo.intl.R
import kotlin.jvm.internal.Lambda

internal class ConnectFailedTipsBindingFactory(private val dialog: ConnectFailedTipsDialog) :
    Lambda<DialogConnectFailedTipsBinding>(0), () -> DialogConnectFailedTipsBinding {
  override fun invoke(): DialogConnectFailedTipsBinding {
    val root = dialog.layoutInflater.inflate(R.layout.dialog_connect_failed_tips, null, false)
    // Tracks the ID of the latest lookup. Falling out of the nesting at any depth leaves it on the
    // missing view: for example, if quitBt is absent, the message names quitBt rather than any
    // later ID.
    var missingId: Int
    missingId = R.id.agreeBt
    val agreeBt = ViewBindings.findChildViewById<TextView>(root, missingId)
    if (agreeBt != null) {
      missingId = R.id.linearLayout
      val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, missingId)
      if (linearLayout != null) {
        missingId = R.id.mMaxNestedScrollView
        val mMaxNestedScrollView =
            ViewBindings.findChildViewById<MaxNestedScrollView>(root, missingId)
        if (mMaxNestedScrollView != null) {
          missingId = R.id.quitBt
          val quitBt = ViewBindings.findChildViewById<TextView>(root, missingId)
          if (quitBt != null) {
            missingId = R.id.tipsContentTv
            val tipsContentTv = ViewBindings.findChildViewById<TextView>(root, missingId)
            if (tipsContentTv != null) {
              missingId = R.id.tipsTitleTv
              val tipsTitleTv = ViewBindings.findChildViewById<TextView>(root, missingId)
              if (tipsTitleTv != null) {
                missingId = R.id.titleTv
                val titleTv = ViewBindings.findChildViewById<TextView>(root, missingId)
                if (titleTv != null) {
                  missingId = R.id.titleTv2
                  val titleTv2 = ViewBindings.findChildViewById<TextView>(root, missingId)
                  if (titleTv2 != null) {
                    // Requires the root to be a FrameLayout, otherwise the cast throws.
                    return DialogConnectFailedTipsBinding(root as FrameLayout, agreeBt, quitBt)
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    val missingName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(missingName))
  }
}
