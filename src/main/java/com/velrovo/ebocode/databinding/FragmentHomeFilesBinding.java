/*
 * Maps fragment_home_files to typed fields, including a nested binding for an included layout.
 * inflate inflates detached, optionally adds the root to parent, and then bind finds each required
 * view by ID in order. The view found under files_manager is not stored as a view;
 * DialogFilesManagerBinding.bind wraps it. Any absent ID stops the search and is named in the
 * exception.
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
import com.velrovo.ebocode.custom.view.FileTabLayout;
import com.velrovo.ebocode.custom.view.RobotAvailableView;
import com.zenlero.ebo.intl.R;

/**
 * Binding for fragment_home_files.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class FragmentHomeFilesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * This is a binding object, not a view: it is built from the view found under the files_manager
   * ID, and that included layout's views are reached through it.
   */
  @NonNull
  public final DialogFilesManagerBinding filesManager;

  @NonNull
  public final FileTabLayout mFileTabLayout;

  @NonNull
  public final RobotAvailableView robotAvailableView;

  @NonNull
  public final TextView selectedTv;

  @NonNull
  public final View spaceView;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentHomeFilesBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backIv, @NonNull DialogFilesManagerBinding filesManager, @NonNull FileTabLayout mFileTabLayout, @NonNull RobotAvailableView robotAvailableView, @NonNull TextView selectedTv, @NonNull View spaceView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.filesManager = filesManager;
    this.mFileTabLayout = mFileTabLayout;
    this.robotAvailableView = robotAvailableView;
    this.selectedTv = selectedTv;
    this.spaceView = spaceView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, leaving the caller to decide where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root, which bind casts; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFilesBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Order matters only for the report: a layout missing both backIv and viewPager names backIv.
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.files_manager;
      // Looked up as a plain View because the nested binding, not this class, handles the included
      // layout's structure.
      View filesManagerView = ViewBindings.findChildViewById(rootView, id);
      if (filesManagerView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a found view;
      // anything it throws leaves this bind before the later IDs are checked.
      DialogFilesManagerBinding filesManager = DialogFilesManagerBinding.bind(filesManagerView);

      id = R.id.mFileTabLayout;
      FileTabLayout mFileTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFileTabLayout == null) {
        break missingId;
      }

      id = R.id.robotAvailableView;
      RobotAvailableView robotAvailableView = ViewBindings.findChildViewById(rootView, id);
      if (robotAvailableView == null) {
        break missingId;
      }

      id = R.id.selectedTv;
      TextView selectedTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedTv == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every lookup passed; the cast requires the root to be a ConstraintLayout.
      return new FragmentHomeFilesBinding((ConstraintLayout) rootView, backIv, filesManager, mFileTabLayout, robotAvailableView, selectedTv, spaceView, viewPager);
    }
    // Reached only through a break, with id still set to the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
