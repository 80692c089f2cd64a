/*
 * Inflates report_bottom_popup and exposes its root ConstraintLayout along with two required text
 * views, cancelTv and checkAgainTv. Both inflate paths end in bind. bind checks cancelTv first and
 * checkAgainTv second, and throws on the first one it cannot find.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

/**
 * Binding for report_bottom_popup.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ReportBottomPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView checkAgainTv;

  public ReportBottomPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv, @NonNull TextView checkAgainTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.checkAgainTv = checkAgainTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here and attaching happens separately below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.report_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportBottomPopupBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // If both views are absent, the break after cancelTv leaves id as R.id.cancelTv. The message
    // then names cancelTv, and the checkAgainTv lookup never runs.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.checkAgainTv;
      TextView checkAgainTv = ViewBindings.findChildViewById(rootView, id);
      if (checkAgainTv == null) {
        break missingId;
      }

      // The cast ties this binding to a ConstraintLayout root, and any other root class throws
      // ClassCastException here.
      return new ReportBottomPopupBinding((ConstraintLayout) rootView, cancelTv, checkAgainTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
