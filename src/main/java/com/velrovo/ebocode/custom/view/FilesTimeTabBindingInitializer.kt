/*
 * Inflates the time-tab content into the given FileTimeTabLayout and binds its day, month and year
 * text views into a FilesTimeTabContentBinding, throwing with the name of the first one it cannot
 * find.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.databinding.FilesTimeTabContentBinding
import com.zenlero.ebo.intl.R

class FilesTimeTabBindingInitializer(
  private val context: Context,
  private val layout: FileTimeTabLayout
) : () -> FilesTimeTabContentBinding {
  override fun invoke(): FilesTimeTabContentBinding {
    val layoutInflater = LayoutInflater.from(context)
    layoutInflater.inflate(R.layout.files_time_tab_content, layout)
    // id of the first required child that is missing
    var missingId = R.id.dayTv
    val dayTv = ViewBindings.findChildViewById<TextView>(layout, R.id.dayTv)
    if (dayTv != null) {
      missingId = R.id.monthTv
      val monthTv = ViewBindings.findChildViewById<TextView>(layout, R.id.monthTv)
      if (monthTv != null) {
        missingId = R.id.yearTv
        val yearTv = ViewBindings.findChildViewById<TextView>(layout, R.id.yearTv)
        if (yearTv != null) {
          return FilesTimeTabContentBinding(layout, dayTv, monthTv, yearTv)
        }
      }
    }
    // When dayTv is found but monthTv is not, missingId is R.id.monthTv and yearTv is never looked
    // up.
    val resourceName = layout.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
