/*
 * Inflates the poster ad layout and binds four required views: the action text, the auto-close
 * countdown text, the cancel icon and the title image. Lookups run in that order and stop at the
 * first absent view, whose resource name goes into the thrown exception. Each call builds a fresh
 * tree.
 */
package com.velrovo.ebocode.dialog.ad

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.databinding.DialogAdPosterBinding
import com.zenlero.ebo.intl.R
import kotlin.jvm.internal.Lambda

internal class AdPosterBindingFactory(private val dialog: PosterAdDialog) :
    Lambda<DialogAdPosterBinding>(0), () -> DialogAdPosterBinding {
  override fun invoke(): DialogAdPosterBinding {
    val root = dialog.layoutInflater.inflate(R.layout.dialog_ad_poster, null, false)
    // Left on the ID of the failed lookup so the message identifies that view.
    var missingId: Int
    missingId = R.id.actionTv
    val actionTv = ViewBindings.findChildViewById<TextView>(root, missingId)
    if (actionTv != null) {
      missingId = R.id.autoCloseTv
      val autoCloseTv = ViewBindings.findChildViewById<TextView>(root, missingId)
      if (autoCloseTv != null) {
        missingId = R.id.cancelIv
        val cancelIv = ViewBindings.findChildViewById<AppCompatImageView>(root, missingId)
        if (cancelIv != null) {
          missingId = R.id.titleIv
          val titleIv = ViewBindings.findChildViewById<AppCompatImageView>(root, missingId)
          if (titleIv != null) {
            // The root must be a FrameLayout for this cast to succeed.
            return DialogAdPosterBinding(root as FrameLayout, actionTv, autoCloseTv, cancelIv,
                titleIv)
          }
        }
      }
    }
    val missingName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(missingName))
  }
}
