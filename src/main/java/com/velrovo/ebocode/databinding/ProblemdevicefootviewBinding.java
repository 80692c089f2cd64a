/*
 * Inflates problemdevicefootview and binds its single required child, selectBt, alongside the
 * RelativeLayout root. The one- and two-argument inflate overloads pass false for attachToParent
 * to the three-argument one. That overload always inflates unattached, adds the root to the parent
 * itself when asked, and then calls bind. bind can also wrap a view inflated elsewhere.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for problemdevicefootview. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ProblemdevicefootviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the view with id selectBt.
   */
  @NonNull
  public final TextView selectBt;

  public ProblemdevicefootviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView selectBt) {
    this.rootView = rootView;
    this.selectBt = selectBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProblemdevicefootviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProblemdevicefootviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ProblemdevicefootviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes resolve against
    // parent while leaving it unattached.
    View root = inflater.inflate(R.layout.problemdevicefootview, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProblemdevicefootviewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id the exception can name is selectBt.
    missingId: {
      id = R.id.selectBt;
      TextView selectBt = ViewBindings.findChildViewById(rootView, id);
      if (selectBt == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; any other view type throws
      // ClassCastException.
      return new ProblemdevicefootviewBinding((RelativeLayout) rootView, selectBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
