/*
 * Inflates the tab content into the given FileTabLayout and checks eight required children before
 * returning a FilesTabContentBinding. Lookups are nested in a fixed order; missingId is set just
 * before each one, so the first child that cannot be found is the one named in the thrown
 * exception. Each invoke inflates and attaches a new copy of the content.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.databinding.FilesTabContentBinding
import com.zenlero.ebo.intl.R

class FilesTabBindingInitializer(
  private val context: Context,
  private val layout: FileTabLayout
) : () -> FilesTabContentBinding {
  override fun invoke(): FilesTabContentBinding {
    val layoutInflater = LayoutInflater.from(context)
    // Using the layout as root attaches the inflated views to it, so the lookups search that
    // content.
    layoutInflater.inflate(R.layout.files_tab_content, layout)
    // id of the first required child that is missing
    var missingId = R.id.bgView
    val bgView = ViewBindings.findChildViewById<View>(layout, R.id.bgView)
    if (bgView != null) {
      missingId = R.id.downIv
      val downIv = ViewBindings.findChildViewById<View>(layout, R.id.downIv)
      if (downIv != null) {
        missingId = R.id.downTv
        val downTv = ViewBindings.findChildViewById<TextView>(layout, R.id.downTv)
        if (downTv != null) {
          missingId = R.id.likeIv
          val likeIv = ViewBindings.findChildViewById<View>(layout, R.id.likeIv)
          if (likeIv != null) {
            missingId = R.id.likeTv
            val likeTv = ViewBindings.findChildViewById<TextView>(layout, R.id.likeTv)
            if (likeTv != null) {
              missingId = R.id.robotIv
              val robotIv = ViewBindings.findChildViewById<View>(layout, R.id.robotIv)
              if (robotIv != null) {
                missingId = R.id.robotTv
                val robotTv = ViewBindings.findChildViewById<TextView>(layout, R.id.robotTv)
                if (robotTv != null) {
                  missingId = R.id.topLine
                  // The topLine Barrier must exist, but it is only checked and is not passed to
                  // the binding.
                  if (ViewBindings.findChildViewById<Barrier>(layout, R.id.topLine) != null) {
                    return FilesTabContentBinding(layout, bgView, downIv, downTv, likeIv, likeTv,
                        robotIv, robotTv)
                  }
                }
              }
            }
          }
        }
      }
    }
    // If, say, likeTv is missing, missingId equals R.id.likeTv here and robotIv, robotTv and
    // topLine are never looked up.
    val resourceName = layout.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
