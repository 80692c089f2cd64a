/*
 * Inflates the file-type content into the given FileTypeLayout, checks twelve required children in
 * a nested order, and returns a FilesTypeContentBinding holding eight of them. missingId is
 * advanced before each lookup, so a failure reports exactly the child that was absent and skips
 * every lookup after it. picTv, picTvIcon, videoTv and videoTvIcon are checked for presence but
 * not passed to the binding. Each invoke inflates and attaches another copy of the content.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.databinding.FilesTypeContentBinding
import com.zenlero.ebo.intl.R

class FilesTypeBindingInitializer(
  private val context: Context,
  private val layout: FileTypeLayout
) : () -> FilesTypeContentBinding {
  override fun invoke(): FilesTypeContentBinding {
    val layoutInflater = LayoutInflater.from(context)
    // The layout serves as root, so the inflated children are attached to it before being
    // searched.
    layoutInflater.inflate(R.layout.files_type_content, layout)
    // id of the first required child that is missing
    var missingId = R.id.appBg
    val appBg = ViewBindings.findChildViewById<AppCompatImageView>(layout, R.id.appBg)
    if (appBg != null) {
      missingId = R.id.bgView
      val bgView = ViewBindings.findChildViewById<View>(layout, R.id.bgView)
      if (bgView != null) {
        missingId = R.id.numPicTv
        val numPicTv = ViewBindings.findChildViewById<TextView>(layout, R.id.numPicTv)
        if (numPicTv != null) {
          missingId = R.id.numVideoTv
          val numVideoTv = ViewBindings.findChildViewById<TextView>(layout, R.id.numVideoTv)
          if (numVideoTv != null) {
            missingId = R.id.picTv
            // picTv and picTvIcon must exist, but only their presence matters; their references
            // are discarded.
            if (ViewBindings.findChildViewById<TextView>(layout, R.id.picTv) != null) {
              missingId = R.id.picTvIcon
              if (ViewBindings.findChildViewById<AppCompatImageView>(layout, R.id.picTvIcon) != null) {
                missingId = R.id.typePicIv
                val typePicIv = ViewBindings.findChildViewById<AppCompatImageView>(layout, R.id.typePicIv)
                if (typePicIv != null) {
                  missingId = R.id.typePicLayout
                  val typePicLayout = ViewBindings.findChildViewById<ConstraintLayout>(layout, R.id.typePicLayout)
                  if (typePicLayout != null) {
                    missingId = R.id.typeVideoIv
                    val typeVideoIv = ViewBindings.findChildViewById<AppCompatImageView>(layout, R.id.typeVideoIv)
                    if (typeVideoIv != null) {
                      missingId = R.id.typeVideoLayout
                      val typeVideoLayout = ViewBindings.findChildViewById<ConstraintLayout>(layout,
                          R.id.typeVideoLayout)
                      if (typeVideoLayout != null) {
                        missingId = R.id.videoTv
                        // videoTv and videoTvIcon are the last two checks and, like picTv, are not
                        // kept.
                        if (ViewBindings.findChildViewById<TextView>(layout, R.id.videoTv) != null) {
                          missingId = R.id.videoTvIcon
                          if (ViewBindings.findChildViewById<AppCompatImageView>(layout, R.id.videoTvIcon) != null) {
                            // All twelve lookups succeeded; the layout becomes the root of the
                            // returned binding.
                            return FilesTypeContentBinding(layout, appBg, bgView, numPicTv, numVideoTv,
                                typePicIv, typePicLayout, typeVideoIv, typeVideoLayout)
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if typeVideoIv is absent, missingId is R.id.typeVideoIv and typeVideoLayout,
    // videoTv and videoTvIcon are never looked up.
    val resourceName = layout.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
