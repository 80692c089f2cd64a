/*
 * Wraps the activity_user_email layout as a holder of its root, a back image and two texts: a
 * change button and an email text. The inflate overloads all reach the three-argument form, which
 * inflates the layout and hands the root to bind. bind resolves the three children by ID in order
 * and either constructs the holder or throws with the name of the first ID not found.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.velrovo.ebocode.custom.view.EboThemeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_user_email. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityUserEmailBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final TextView emailTv;

  /**
   * Assigns the views without checking them; bind is the path that guarantees none is null.
   */
  public ActivityUserEmailBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView btnChange, @NonNull TextView emailTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.btnChange = btnChange;
    this.emailTv = emailTv;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityUserEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent provide layout params without attaching the
    // root; the addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEmailBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Breaking out of this block skips the return and lands on the throw, so reaching the return
    // means all three views were found.
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.btnChange;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.emailTv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not an EboThemeLayout.
      return new ActivityUserEmailBinding((EboThemeLayout) rootView, backIv, btnChange, emailTv);
    }
    // For example, with backIv present and btnChange absent, the checks stop at the second one and
    // the message carries the btnChange resource name; emailTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
