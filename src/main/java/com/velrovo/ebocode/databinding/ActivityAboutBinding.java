/*
 * Gives typed access to the views of activity_about. inflate builds the tree, optionally adds it
 * to a parent and passes the root to bind. bind looks up six children and wraps them together with
 * the root. The root must be an EboThemeLayout, and bind casts it only after every child is found.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.velrovo.ebocode.custom.view.EboThemeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_about. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView textTerms;

  @NonNull
  public final LinearLayoutCompat toScoreLayout;

  @NonNull
  public final LinearLayoutCompat toUpdateLayout;

  @NonNull
  public final TextView versionTv;

  public ActivityAboutBinding(@NonNull EboThemeLayout rootView, @NonNull TextView appNameTv, @NonNull AppCompatImageView backIv, @NonNull TextView textTerms, @NonNull LinearLayoutCompat toScoreLayout, @NonNull LinearLayoutCompat toUpdateLayout, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.appNameTv = appNameTv;
    this.backIv = backIv;
    this.textTerms = textTerms;
    this.toScoreLayout = toScoreLayout;
    this.toUpdateLayout = toUpdateLayout;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The two-argument form never attaches; parent only shapes the root's layout params.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // Added only on request, after inflation, so the same root is handed to bind either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      // IDs are tried in field order; after the first miss the rest are not searched.
      id = R.id.appNameTv;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.textTerms;
      TextView textTerms = ViewBindings.findChildViewById(rootView, id);
      if (textTerms == null) {
        break missingId;
      }

      id = R.id.toScoreLayout;
      LinearLayoutCompat toScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (toScoreLayout == null) {
        break missingId;
      }

      id = R.id.toUpdateLayout;
      LinearLayoutCompat toUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (toUpdateLayout == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // The cast comes last, so a wrongly typed root throws only when all children exist.
      return new ActivityAboutBinding((EboThemeLayout) rootView, appNameTv, backIv, textTerms, toScoreLayout, toUpdateLayout, versionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException naming the missing ID, such as one ending in :id/versionTv,
    // instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
