/*
 * Maps fragment_photos_files to typed fields, including a nested binding for the included
 * files_manager layout. inflate inflates detached, optionally adds the root to parent, and calls
 * bind. bind finds the required views by ID in a fixed order, wraps the files_manager view with
 * DialogFilesManagerBinding.bind, and throws with the name of the first absent ID.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.FileTimeTabLayout;
import com.zenlero.ebo.intl.R;

/**
 * Binding for fragment_photos_files.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class FragmentPhotosFilesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView deselectAllTv;

  /**
   * Looked up by ID like the other views, so it is required as well.
   */
  @NonNull
  public final Group emptyGroup;

  /**
   * Built from the view under the files_manager ID rather than stored as a single view.
   */
  @NonNull
  public final DialogFilesManagerBinding filesManager;

  @NonNull
  public final FileTimeTabLayout mFileTimeTabLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  public FragmentPhotosFilesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentView, @NonNull TextView deselectAllTv, @NonNull Group emptyGroup, @NonNull DialogFilesManagerBinding filesManager, @NonNull FileTimeTabLayout mFileTimeTabLayout, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.deselectAllTv = deselectAllTv;
    this.emptyGroup = emptyGroup;
    this.filesManager = filesManager;
    this.mFileTimeTabLayout = mFileTimeTabLayout;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotosFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotosFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which bind casts; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_photos_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotosFilesBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Lookups stop at the first absence; if contentView is missing, nothing else is checked and
    // contentView is named.
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.deselectAllTv;
      TextView deselectAllTv = ViewBindings.findChildViewById(rootView, id);
      if (deselectAllTv == null) {
        break missingId;
      }

      id = R.id.emptyGroup;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.files_manager;
      // Found as a plain View and only then bound, so a missing files_manager is reported here by
      // its own ID rather than from inside the nested bind.
      View filesManagerView = ViewBindings.findChildViewById(rootView, id);
      if (filesManagerView == null) {
        break missingId;
      }
      // The nested bind runs before mFileTimeTabLayout and mRecyclerView are checked, so any
      // exception it raises comes first.
      DialogFilesManagerBinding filesManager = DialogFilesManagerBinding.bind(filesManagerView);

      id = R.id.mFileTimeTabLayout;
      FileTimeTabLayout mFileTimeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFileTimeTabLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentPhotosFilesBinding((ConstraintLayout) rootView, contentView, deselectAllTv, emptyGroup, filesManager, mFileTimeTabLayout, mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
