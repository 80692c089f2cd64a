/*
 * Maps fragment_files_type to typed fields: a ConstraintLayout root and four child views. inflate
 * always inflates without attaching, adds the root to parent itself when asked, and then passes
 * the root to bind. bind finds the four children by ID and casts the root, throwing if any child
 * is missing.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.velrovo.ebocode.custom.view.FilesDirTypeLayout;
import com.zenlero.ebo.intl.R;

/**
 * Binding for fragment_files_type.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class FragmentFilesTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final FilesDirTypeLayout mFilesDirTypeLayout;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentFilesTypeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backIv, @NonNull FilesDirTypeLayout mFilesDirTypeLayout, @NonNull TextView selectTv, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.mFilesDirTypeLayout = mFilesDirTypeLayout;
    this.selectTv = selectTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // what bind needs; when attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_files_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesTypeBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Children are checked in declaration order, and the first absent ID ends the search, so a
    // layout lacking both selectTv and viewPager reports selectTv.
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.mFilesDirTypeLayout;
      FilesDirTypeLayout mFilesDirTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFilesDirTypeLayout == null) {
        break missingId;
      }

      id = R.id.selectTv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException rather than a missing-ID error.
      return new FragmentFilesTypeBinding((ConstraintLayout) rootView, backIv, mFilesDirTypeLayout, selectTv, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
