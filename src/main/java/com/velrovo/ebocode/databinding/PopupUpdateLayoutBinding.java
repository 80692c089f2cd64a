/*
 * Binds popup_update_layout to a ConstraintLayout root and four TextViews. inflate builds the
 * tree, and bind resolves the children in order, throwing on the first absent one. messageText is
 * filled from the contentTv ID, not from an ID of its own name.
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
 * Binding for popup_update_layout (UpdatePopup): the message, the two buttons and the countdown line (titleTv).
 */
public final class PopupUpdateLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  /**
   * leftBt and rightBt are typed TextView, so the layout may declare any TextView subclass at
   * those IDs.
   */
  @NonNull
  public final TextView leftBt;

  @NonNull
  public final TextView rightBt;

  @NonNull
  public final TextView countdownText;

  /**
   * Stores the references only; the null checks happen in bind.
   */
  public PopupUpdateLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText, @NonNull TextView leftBt, @NonNull TextView rightBt, @NonNull TextView countdownText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.leftBt = leftBt;
    this.rightBt = rightBt;
    this.countdownText = countdownText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the result as the layout root; attaching, if requested, happens
    // on the next line.
    View root = inflater.inflate(R.layout.popup_update_layout, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUpdateLayoutBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      // The lookup uses contentTv even though the field is messageText, so renaming the field
      // leaves the layout ID unchanged.
      id = R.id.contentTv;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.leftBt;
      TextView leftBt = ViewBindings.findChildViewById(rootView, id);
      if (leftBt == null) {
        break missingId;
      }

      id = R.id.rightBt;
      TextView rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new PopupUpdateLayoutBinding((ConstraintLayout) rootView, messageText, leftBt, rightBt, countdownText);
    }
    // The message names the ID resource, for example titleTv when that view is absent, not the
    // field countdownText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
