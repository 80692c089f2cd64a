/*
 * Turns the activity_message_item02 layout into a typed holder of a ShadowView root and four child
 * views. The three inflate overloads all reach the attach-aware one, which passes the tree to
 * bind. bind finds each child by id and builds the instance, or it throws with the first missing
 * id.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.velrovo.ebocode.custom.view.ShadowView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_message_item02. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityMessageItem02Binding implements ViewBinding {
  @NonNull
  public final ShadowView rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView createTimeTv;

  /**
   * Typed as a plain View, so any view class with the tipsView id satisfies bind.
   */
  @NonNull
  public final View tipsView;

  /**
   * Stores the views as given without checking them, so the non-null promise holds only for
   * callers such as bind.
   */
  public ActivityMessageItem02Binding(@NonNull ShadowView rootView, @NonNull TextView titleTv, @NonNull TextView contentTv, @NonNull TextView createTimeTv, @NonNull View tipsView) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.contentTv = contentTv;
    this.createTimeTv = createTimeTv;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public ShadowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageItem02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageItem02Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Same as the three-argument form with attachToParent false: the parent only supplies layout
    // params.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityMessageItem02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root, so bind always receives the item's
    // own root. A true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_message_item02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageItem02Binding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.tipsView;
      View tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ShadowView.
      return new ActivityMessageItem02Binding((ShadowView) rootView, titleTv, contentTv, createTimeTv, tipsView);
    }
    // Only reached through a break. If only createTimeTv is missing, the message ends in
    // package:id/createTimeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
