/*
 * Binds clip_rv_item. Both inflate forms reach the three-argument one, which inflates detached,
 * optionally adds the root to the parent and calls bind.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zenlero.ebo.intl.R;

public final class ClipRvItemBinding implements ViewBinding {
  /**
   * The same object as clipIv.
   */
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView clipIv;

  public ClipRvItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView clipIv) {
    this.rootView = rootView;
    this.clipIv = clipIv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clip_rv_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The layout is a single image view (id clipIv), so the root and clipIv are the same view. */
  @NonNull
  public static ClipRvItemBinding bind(@NonNull View rootView) {
    // No id lookup happens, so bind cannot report a missing view; a root of another type fails
    // here with ClassCastException instead.
    AppCompatImageView clipIv = (AppCompatImageView) rootView;
    return new ClipRvItemBinding(clipIv, clipIv);
  }
}
