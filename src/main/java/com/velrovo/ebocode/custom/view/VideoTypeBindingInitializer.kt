/*
 * Inflates the video-type content into the given VideoTypeLayout and checks eight required
 * children before building a VideoTypeContentBinding from seven of them. Lookups are nested, each
 * running only after the previous one found its child. missingId is updated just before each
 * lookup, so a failure names that child in the thrown exception. Unlike the directory-type
 * content, no bgView is looked up here. Each invoke inflates and attaches a new copy of the
 * content.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.databinding.VideoTypeContentBinding
import com.zenlero.ebo.intl.R

class VideoTypeBindingInitializer(
  private val context: Context,
  private val layout: VideoTypeLayout
) : () -> VideoTypeContentBinding {
  override fun invoke(): VideoTypeContentBinding {
    val layoutInflater = LayoutInflater.from(context)
    // The layout is the root, so the inflated children attach to it and the searches below find
    // them.
    layoutInflater.inflate(R.layout.video_type_content, layout)
    // id of the first required child that is missing
    var missingId = R.id.allIv
    val allIv = ViewBindings.findChildViewById<View>(layout, R.id.allIv)
    if (allIv != null) {
      missingId = R.id.allTv
      // allTv has to be present but is only checked; it is not passed to the binding.
      if (ViewBindings.findChildViewById<TextView>(layout, R.id.allTv) != null) {
        missingId = R.id.appBg
        val appBg = ViewBindings.findChildViewById<AppCompatImageView>(layout, R.id.appBg)
        if (appBg != null) {
          missingId = R.id.autoShootingIv
          val autoShootingIv = ViewBindings.findChildViewById<View>(layout, R.id.autoShootingIv)
          if (autoShootingIv != null) {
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
                    // All eight children were found; the layout itself serves as the binding's
                    // root.
                    return VideoTypeContentBinding(layout, allIv, appBg, autoShootingIv, allFilesLayout,
                        autoShootingLayout, screenshotLayout, screenshotIv)
                  }
                }
              }
            }
          }
        }
      }
    }
    // If mScreenshotLayout is absent, missingId is R.id.mScreenshotLayout here and screenshotIv is
    // never looked up.
    val resourceName = layout.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
