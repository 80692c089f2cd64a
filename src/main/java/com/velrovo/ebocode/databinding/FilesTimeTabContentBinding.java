/*
 * Binds the merge layout files_time_tab_content to its day, month and year text views. inflate
 * adds the views to parent and binds against parent, which then serves as the root; bind fails
 * with an exception naming the first of dayTv, monthTv and yearTv it cannot find.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

/**
 * Binding for files_time_tab_content (merged into FileTimeTabLayout): the year, month and day tabs.
 */
public final class FilesTimeTabContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView yearTv;

  public FilesTimeTabContentBinding(@NonNull View rootView, @NonNull TextView dayTv, @NonNull TextView monthTv, @NonNull TextView yearTv) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.monthTv = monthTv;
    this.yearTv = yearTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout's root is a merge tag, so its views always go into parent. */
  @NonNull
  public static FilesTimeTabContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null; the merge layout cannot be inflated without a parent to attach to.
    inflater.inflate(R.layout.files_time_tab_content, parent);
    return bind(parent);
  }

  @NonNull
  public static FilesTimeTabContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // The flag is dropped, so every call attaches the views to parent.
    return inflate(inflater, parent);
  }

  @NonNull
  public static FilesTimeTabContentBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.dayTv;
      // bind works on any view whose children contain these IDs, not only one filled by inflate; a
      // rootView that is not a ViewGroup fails here and reports dayTv.
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.monthTv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.yearTv;
      TextView yearTv = ViewBindings.findChildViewById(rootView, id);
      if (yearTv == null) {
        break missingId;
      }

      // rootView is kept as given, with no cast.
      return new FilesTimeTabContentBinding(rootView, dayTv, monthTv, yearTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
