/*
 * Inflates security_recycle_item_new, whose root is a ViewDragHLayout, and binds eight required
 * descendants: a SecuritySwitchCompat, an inner ConstraintLayout, two image views and four text
 * views. Both inflate overloads create the root detached, optionally add it to parent, and go
 * through bind. bind looks the IDs up in the order the fields are declared and throws on the first
 * one it cannot find.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.SecuritySwitchCompat;
import com.velrovo.ebocode.custom.view.ViewDragHLayout;
import com.zenlero.ebo.intl.R;

/**
 * Binding for security_recycle_item_new.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class SecurityRecycleItemNewBinding implements ViewBinding {
  /**
   * Here the root itself is the ViewDragHLayout, unlike the reminder and skill list items, where
   * the ViewDragHLayout is a child under a ConstraintLayout root. The cast in bind enforces this.
   */
  @NonNull
  public final ViewDragHLayout rootView;

  @NonNull
  public final AppCompatImageView deleteIv;

  /**
   * The generic lookup result is cast on assignment, so a view with this ID of any class other
   * than SecuritySwitchCompat throws ClassCastException in bind instead of being reported as
   * absent.
   */
  @NonNull
  public final SecuritySwitchCompat itemIv;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView leftTimeTv;

  @NonNull
  public final AppCompatImageView moveTypeIv;

  @NonNull
  public final TextView rightTimeTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView typeTv;

  public SecurityRecycleItemNewBinding(@NonNull ViewDragHLayout rootView, @NonNull AppCompatImageView deleteIv, @NonNull SecuritySwitchCompat itemIv, @NonNull ConstraintLayout itemLayout, @NonNull TextView leftTimeTv, @NonNull AppCompatImageView moveTypeIv, @NonNull TextView rightTimeTv, @NonNull TextView tipsTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.itemIv = itemIv;
    this.itemLayout = itemLayout;
    this.leftTimeTv = leftTimeTv;
    this.moveTypeIv = moveTypeIv;
    this.rightTimeTv = rightTimeTv;
    this.tipsTv = tipsTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ViewDragHLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityRecycleItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityRecycleItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.security_recycle_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityRecycleItemNewBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Each lookup stores its ID in id before the null test, so the shared throw knows which view
    // was absent. typeTv is checked last and is reported only when the seven views before it were
    // all found.
    missingId: {
      id = R.id.deleteIv;
      AppCompatImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.itemIv;
      SecuritySwitchCompat itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.leftTimeTv;
      TextView leftTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTimeTv == null) {
        break missingId;
      }

      id = R.id.moveTypeIv;
      AppCompatImageView moveTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (moveTypeIv == null) {
        break missingId;
      }

      id = R.id.rightTimeTv;
      TextView rightTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTimeTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast to ViewDragHLayout runs after all eight children are found, and throws
      // ClassCastException if the layout root is any other class.
      return new SecurityRecycleItemNewBinding((ViewDragHLayout) rootView, deleteIv, itemIv, itemLayout, leftTimeTv, moveTypeIv, rightTimeTv, tipsTv, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
