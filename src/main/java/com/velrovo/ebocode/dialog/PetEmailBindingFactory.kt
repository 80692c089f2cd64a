/*
 * Builds the binding for the pet email layout by inflating it and checking six child views in
 * order: the close icon, three message texts and two titles. A missing view ends the checks and
 * raises an exception that names it. Otherwise the binding is built from the root and the close
 * icon, and each call inflates a separate tree.
 */
package com.velrovo.ebocode.dialog

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.databinding.DialogPetEmaiBinding
import com.zenlero.ebo.intl.R
import kotlin.jvm.internal.Lambda

internal class PetEmailBindingFactory(private val dialog: ElectronicPetEmailDialog) :
    Lambda<DialogPetEmaiBinding>(0), () -> DialogPetEmaiBinding {
  override fun invoke(): DialogPetEmaiBinding {
    val root = dialog.layoutInflater.inflate(R.layout.dialog_pet_emai, null, false)
    // Updated before every lookup so the failure path reports the view that was not found.
    var missingId: Int
    missingId = R.id.closeIv
    val closeIv = ViewBindings.findChildViewById<AppCompatImageView>(root, missingId)
    if (closeIv != null) {
      missingId = R.id.msgTv
      val msgTv = ViewBindings.findChildViewById<TextView>(root, missingId)
      if (msgTv != null) {
        missingId = R.id.msgTv2
        val msgTv2 = ViewBindings.findChildViewById<TextView>(root, missingId)
        if (msgTv2 != null) {
          missingId = R.id.msgTv3
          val msgTv3 = ViewBindings.findChildViewById<TextView>(root, missingId)
          if (msgTv3 != null) {
            missingId = R.id.titleTv
            val titleTv = ViewBindings.findChildViewById<TextView>(root, missingId)
            if (titleTv != null) {
              missingId = R.id.titleTv2
              val titleTv2 = ViewBindings.findChildViewById<TextView>(root, missingId)
              if (titleTv2 != null) {
                // The cast fails with ClassCastException unless the layout's root is a
                // FrameLayout.
                return DialogPetEmaiBinding(root as FrameLayout, closeIv)
              }
            }
          }
        }
      }
    }
    // Reached only after a null lookup; the resource name of the recorded ID goes into the
    // message.
    val missingName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(missingName))
  }
}
