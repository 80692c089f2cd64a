/*
 * Gives typed access to the activity_change_language layout: an EboThemeLayout root with an
 * AppCompatImageView, a TextView and a RecyclerView. The inflate overloads funnel into one that
 * inflates without attaching, optionally adds the root to the parent and passes it to bind. bind
 * resolves the three children by ID and constructs the binding only when all exist; otherwise it
 * throws.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.velrovo.ebocode.custom.view.EboThemeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_change_language. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityChangeLanguageBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final RecyclerView mRecyclerView;

  public ActivityChangeLanguageBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView rightTv, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.rightTv = rightTv;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent shapes the root's layout params, but the root stays unattached.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself rather than the parent, which matches what bind
    // casts.
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // The lookup order is backIv, rightTv, mRecyclerView; if rightTv is absent, id stays
    // R.id.rightTv and mRecyclerView is skipped.
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // A root of any type other than EboThemeLayout fails this cast.
      return new ActivityChangeLanguageBinding((EboThemeLayout) rootView, backIv, rightTv, mRecyclerView);
    }
    // Builds the message from the failed ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
