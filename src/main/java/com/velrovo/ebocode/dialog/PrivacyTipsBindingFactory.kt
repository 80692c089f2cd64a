/*
 * Inflates the privacy tips layout and assembles its binding after confirming that eight child
 * views exist, checked in a fixed order from agreeBt to titleTv3. The first missing one aborts
 * construction with an exception that names it. The binding receives the root, both buttons, and
 * the second and third titles. As a zero-argument function it can initialize a lazy binding, and
 * each call inflates anew.
 */
package com.velrovo.ebocode.dialog

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.databinding.DialogPrivacyTipsBinding
import com.zenlero.ebo.intl.R
import kotlin.jvm.internal.Lambda

internal class PrivacyTipsBindingFactory(private val dialog: PrivacyTipsDialog) :
    Lambda<DialogPrivacyTipsBinding>(0), () -> DialogPrivacyTipsBinding {
  override fun invoke(): DialogPrivacyTipsBinding {
    val root = dialog.layoutInflater.inflate(R.layout.dialog_privacy_tips, null, false)
    // Carries the ID of the current lookup, and a null result leaves it pointing at the missing
    // view. For example, an absent tipsTitleTv produces a message naming tipsTitleTv, even though
    // agreeBt and the three views after it were found.
    var missingId: Int
    missingId = R.id.agreeBt
    val agreeBt = ViewBindings.findChildViewById<TextView>(root, missingId)
    if (agreeBt != null) {
      missingId = R.id.linearLayout
      val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, missingId)
      if (linearLayout != null) {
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
                  missingId = R.id.titleTv3
                  val titleTv3 = ViewBindings.findChildViewById<TextView>(root, missingId)
                  if (titleTv3 != null) {
                    // The root must be a FrameLayout or this cast throws.
                    return DialogPrivacyTipsBinding(root as FrameLayout, agreeBt, quitBt, titleTv2,
                        titleTv3)
                  }
                }
              }
            }
          }
        }
      }
    }
    val missingName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(missingName))
  }
}
