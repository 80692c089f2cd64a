/*
 * Inflates the activity_device_files layout and pairs its root, cast to EboThemeLayout, with the
 * required FrameLayout whose id is mFrameContent. Both inflate overloads end in bind, so a layout
 * missing that child fails the same way whichever entry point is used.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_device_files.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivityDeviceFilesBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final FrameLayout mFrameContent;

  public ActivityDeviceFilesBinding(@NonNull EboThemeLayout rootView, @NonNull FrameLayout mFrameContent) {
    this.rootView = rootView;
    this.mFrameContent = mFrameContent;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root; attaching is
    // left to addView below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_device_files, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceFilesBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves id set to the missing child's id for the message below.
    missingId: {
      id = R.id.mFrameContent;
      FrameLayout mFrameContent = ViewBindings.findChildViewById(rootView, id);
      if (mFrameContent == null) {
        break missingId;
      }

      return new ActivityDeviceFilesBinding((EboThemeLayout) rootView, mFrameContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
