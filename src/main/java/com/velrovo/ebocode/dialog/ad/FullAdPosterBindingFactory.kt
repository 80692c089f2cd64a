/*
 * Inflates the full-screen ad layout and binds its action text, auto-close text and title image,
 * checking them in that order. Unlike the poster variant, there is no cancel icon to find. The
 * first view not found ends the chain with an exception naming it.
 */
package com.velrovo.ebocode.dialog.ad

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.databinding.DialogFullAdPosterBinding
import com.zenlero.ebo.intl.R
import kotlin.jvm.internal.Lambda

internal class FullAdPosterBindingFactory(private val dialog: FullScreenAdDialog) :
    Lambda<DialogFullAdPosterBinding>(0), () -> DialogFullAdPosterBinding {
  override fun invoke(): DialogFullAdPosterBinding {
    val root = dialog.layoutInflater.inflate(R.layout.dialog_full_ad_poster, null, false)
    // Records the last ID tried, which is the missing one when the chain breaks.
    var missingId: Int
    missingId = R.id.actionTv
    val actionTv = ViewBindings.findChildViewById<TextView>(root, missingId)
    if (actionTv != null) {
      missingId = R.id.autoCloseTv
      val autoCloseTv = ViewBindings.findChildViewById<TextView>(root, missingId)
      if (autoCloseTv != null) {
        missingId = R.id.titleIv
        val titleIv = ViewBindings.findChildViewById<AppCompatImageView>(root, missingId)
        if (titleIv != null) {
          // Casting throws unless the root is a FrameLayout.
          return DialogFullAdPosterBinding(root as FrameLayout, actionTv, autoCloseTv, titleIv)
        }
      }
    }
    val missingName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(missingName))
  }
}
