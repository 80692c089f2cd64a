/*
 * Inflates the directory-type content into the given FilesDirTypeLayout and gathers nine required
 * children, eight of which go into a FilesDirTypeContentBinding. Lookups are nested, so each runs
 * only after the one before it was found. missingId is advanced just before each lookup, so when
 * one fails it names exactly that child and the method throws instead of returning. Calling invoke
 * again inflates and attaches another copy of the content.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.databinding.FilesDirTypeContentBinding
import com.zenlero.ebo.intl.R

class FilesDirTypeBindingInitializer(
  private val context: Context,
  private val layout: FilesDirTypeLayout
) : () -> FilesDirTypeContentBinding {
  override fun invoke(): FilesDirTypeContentBinding {
    val layoutInflater = LayoutInflater.from(context)
    // The layout is passed as root, so the inflated children are attached to it and searched
    // below.
    layoutInflater.inflate(R.layout.files_dir_type_content, layout)
    // id of the first required child that is missing
    var missingId = R.id.allIv
    val allIv = ViewBindings.findChildViewById<View>(layout, R.id.allIv)
    if (allIv != null) {
      missingId = R.id.allTv
      // allTv must be present, but its reference is not kept and is not passed to the binding
      // constructor.
      if (ViewBindings.findChildViewById<TextView>(layout, R.id.allTv) != null) {
        missingId = R.id.appBg
        val appBg = ViewBindings.findChildViewById<AppCompatImageView>(layout, R.id.appBg)
        if (appBg != null) {
          missingId = R.id.autoShootingIv
          val autoShootingIv = ViewBindings.findChildViewById<View>(layout, R.id.autoShootingIv)
          if (autoShootingIv != null) {
            missingId = R.id.bgView
            val bgView = ViewBindings.findChildViewById<View>(layout, R.id.bgView)
            if (bgView != null) {
              missingId = R.id.mAllFilesLayout
              val allFilesLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(layout, R.id.mAllFilesLayout)
              if (allFilesLayout != null) {
                missingId = R.id.mAutoShootingLayout
                val autoShootingLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(layout,
                    R.id.mAutoShootingLayout)
                if (autoShootingLayout != null) {
                  missingId = R.id.mScreenshotLayout
                  val screenshotLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(layout,
                      R.id.mScreenshotLayout)
                  if (screenshotLayout != null) {
                    missingId = R.id.screenshotIv
                    val screenshotIv = ViewBindings.findChildViewById<View>(layout, R.id.screenshotIv)
                    if (screenshotIv != null) {
                      // All nine children were found; the layout itself is the binding's root.
                      return FilesDirTypeContentBinding(layout, allIv, appBg, autoShootingIv, bgView,
                          allFilesLayout, autoShootingLayout, screenshotLayout, screenshotIv)
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if mAutoShootingLayout is absent, missingId is still R.id.mAutoShootingLayout
    // here, so that name is reported and the ids after it are never checked.
    val resourceName = layout.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
