/*
 * Gives typed access to three children of a layout whose root is a ConstraintLayout. The inflate
 * methods create the tree and pass it to bind; bind checks drawRectView, then fixedAreaView, then
 * topBarConstraintLayout, and builds the binding only when all three exist.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.camera.VideoTextureView;
import com.velrovo.ebocode.custom.view.MyDrawRectView;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_security_fixed_area_full.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivitySecurityFixedAreaFullBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyDrawRectView drawRectView;

  @NonNull
  public final VideoTextureView fixedAreaView;

  @NonNull
  public final FrameLayout topBarConstraintLayout;

  /**
   * Keeps the references unchanged; callers that construct directly rather than through bind get
   * no missing-view check.
   */
  public ActivitySecurityFixedAreaFullBinding(@NonNull ConstraintLayout rootView, @NonNull MyDrawRectView drawRectView, @NonNull VideoTextureView fixedAreaView, @NonNull FrameLayout topBarConstraintLayout) {
    this.rootView = rootView;
    this.drawRectView = drawRectView;
    this.fixedAreaView = fixedAreaView;
    this.topBarConstraintLayout = topBarConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityFixedAreaFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityFixedAreaFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params; the view joins the parent below and
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_security_fixed_area_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityFixedAreaFullBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Each null result leaves this block at once, so later children are not looked up and no
    // binding is created.
    missingId: {
      id = R.id.drawRectView;
      MyDrawRectView drawRectView = ViewBindings.findChildViewById(rootView, id);
      if (drawRectView == null) {
        break missingId;
      }

      id = R.id.fixedAreaView;
      VideoTextureView fixedAreaView = ViewBindings.findChildViewById(rootView, id);
      if (fixedAreaView == null) {
        break missingId;
      }

      id = R.id.topBarConstraintLayout;
      FrameLayout topBarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarConstraintLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // children were found.
      return new ActivitySecurityFixedAreaFullBinding((ConstraintLayout) rootView, drawRectView, fixedAreaView, topBarConstraintLayout);
    }
    // getResourceName turns the int ID into its package:type/entry name, so a missing
    // fixedAreaView gives a message ending in id/fixedAreaView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
