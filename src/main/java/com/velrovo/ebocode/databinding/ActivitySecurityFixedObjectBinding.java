/*
 * Binds activity_security_fixed_object, whose only required child is backIv under a
 * ConstraintLayout root. Both inflate overloads reach the three-argument one, which inflates
 * detached, adds the root to the parent on request and passes it to bind.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

public final class ActivitySecurityFixedObjectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  public ActivitySecurityFixedObjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIv) {
    this.rootView = rootView;
    this.backIv = backIv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityFixedObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityFixedObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_security_fixed_object, parent, false);
    // With attachToParent true and a null parent, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityFixedObjectBinding bind(@NonNull View rootView) {
    // With a single lookup, no labelled block is needed; the missing id is reported right here.
    int id = R.id.backIv;
    AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
    if (backIv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting the root throws ClassCastException when it is not a ConstraintLayout.
    return new ActivitySecurityFixedObjectBinding((ConstraintLayout) rootView, backIv);
  }
}
