/*
 * Holds typed references to the activity_ebo_report layout: a back image, a button, a progress
 * bar, a text view, a settings image and a loading view. inflate builds the layout without
 * attaching it, then passes the root to bind. bind checks the six children in field order and
 * throws on the first one that is absent before it constructs anything.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_ebo_report.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivityEboReportBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final Button checkBt;

  /**
   * Typed as plain View, so a view of any class under this ID passes the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final TextView reportTv;

  @NonNull
  public final AppCompatImageView setIv;

  public ActivityEboReportBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull Button checkBt, @NonNull View loadingView, @NonNull ProgressBar mProgressBar, @NonNull TextView reportTv, @NonNull AppCompatImageView setIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.checkBt = checkBt;
    this.loadingView = loadingView;
    this.mProgressBar = mProgressBar;
    this.reportTv = reportTv;
    this.setIv = setIv;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEboReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityEboReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root rather than the parent, which bind needs for
    // its lookups and its cast.
    View root = inflater.inflate(R.layout.activity_ebo_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEboReportBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.checkBt;
      Button checkBt = ViewBindings.findChildViewById(rootView, id);
      if (checkBt == null) {
        break missingId;
      }

      // No class is checked here, unlike the other lookups, which throw ClassCastException when
      // the view under their ID has another class.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.reportTv;
      TextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      id = R.id.setIv;
      AppCompatImageView setIv = ViewBindings.findChildViewById(rootView, id);
      if (setIv == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed, so a root that is not an
      // EboThemeLayout fails at this step.
      return new ActivityEboReportBinding((EboThemeLayout) rootView, backIv, checkBt, loadingView, mProgressBar, reportTv, setIv);
    }
    // Example: if checkBt and setIv are both missing, the break happens at checkBt, so only
    // checkBt is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
