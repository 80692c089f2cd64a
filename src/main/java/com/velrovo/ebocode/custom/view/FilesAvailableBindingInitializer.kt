/*
 * Inflates the files-available layout into the given RobotAvailableView and binds its five
 * required children into a FilesAvailableContentBinding. Each invoke inflates again, so a second
 * call adds another copy of the children to the view. Lookups run in a fixed nested order and stop
 * at the first absent child, whose id is then reported.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.databinding.FilesAvailableContentBinding
import com.zenlero.ebo.intl.R

class FilesAvailableBindingInitializer(
  private val context: Context,
  private val view: RobotAvailableView
) : () -> FilesAvailableContentBinding {
  override fun invoke(): FilesAvailableContentBinding {
    val layoutInflater = LayoutInflater.from(context)
    // Passing the view as root attaches the inflated children to it, which is what lets the
    // lookups below find them.
    layoutInflater.inflate(R.layout.files_available_content, view)
    // id of the first required child that is missing
    var missingId = R.id.appBg
    val appBg = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.appBg)
    if (appBg != null) {
      missingId = R.id.appCompatImageView
      val appCompatImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.appCompatImageView)
      if (appCompatImageView != null) {
        missingId = R.id.filesAvailableTv
        val filesAvailableTv = ViewBindings.findChildViewById<TextView>(view, R.id.filesAvailableTv)
        if (filesAvailableTv != null) {
          missingId = R.id.filesCountTv
          val filesCountTv = ViewBindings.findChildViewById<TextView>(view, R.id.filesCountTv)
          if (filesCountTv != null) {
            missingId = R.id.mProgressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.mProgressBar)
            if (progressBar != null) {
              // Reached only when all five lookups succeed; the view itself becomes the binding's
              // root.
              return FilesAvailableContentBinding(view, appBg, appCompatImageView, filesAvailableTv,
                  filesCountTv, progressBar)
            }
          }
        }
      }
    }
    // missingId still holds the failed id, e.g. R.id.filesCountTv when only that text view is
    // absent, and its resource name goes into the message.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
