/*
 * Inflates reminder_list_item and keeps its root ConstraintLayout and eight required descendants
 * in final fields, so callers reach them without repeated lookups. Both inflate overloads funnel
 * into bind. bind looks each ID up in a fixed order and either builds the binding or throws,
 * naming the first ID it could not find. The binding keeps no other state, and each call wraps
 * whatever view it was given in a new object.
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
import com.velrovo.ebocode.custom.view.ViewDragHLayout;
import com.zenlero.ebo.intl.R;

/**
 * Binding for reminder_list_item.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ReminderListItemBinding implements ViewBinding {
  /**
   * This is the same view getRoot returns. bind casts the root to ConstraintLayout, so a layout
   * with a different root class fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomTempView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final AppCompatImageView deleteIv;

  @NonNull
  public final ConstraintLayout itemLayout2;

  @NonNull
  public final TextView listDate;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topTempView;

  @NonNull
  public final ViewDragHLayout viewDragHLayout;

  public ReminderListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomTempView, @NonNull TextView contentTv, @NonNull AppCompatImageView deleteIv, @NonNull ConstraintLayout itemLayout2, @NonNull TextView listDate, @NonNull TextView titleTv, @NonNull View topTempView, @NonNull ViewDragHLayout viewDragHLayout) {
    this.rootView = rootView;
    this.bottomTempView = bottomTempView;
    this.contentTv = contentTv;
    this.deleteIv = deleteIv;
    this.itemLayout2 = itemLayout2;
    this.listDate = listDate;
    this.titleTv = titleTv;
    this.topTempView = topTempView;
    this.viewDragHLayout = viewDragHLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout params from the XML are not applied, and the view is
   * left detached.
   */
  @NonNull
  public static ReminderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and the view is added by hand, so the returned root is the item
    // view and not parent. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.reminder_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderListItemBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Every failed lookup jumps to one shared throw, and only a complete set of views reaches the
    // return inside the block. For example, if contentTv and listDate are both absent, the break
    // after contentTv fires first, id still holds R.id.contentTv, and the message names that view.
    missingId: {
      id = R.id.bottomTempView;
      View bottomTempView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTempView == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      AppCompatImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.itemLayout2;
      ConstraintLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = R.id.listDate;
      TextView listDate = ViewBindings.findChildViewById(rootView, id);
      if (listDate == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topTempView;
      View topTempView = ViewBindings.findChildViewById(rootView, id);
      if (topTempView == null) {
        break missingId;
      }

      id = R.id.viewDragHLayout;
      ViewDragHLayout viewDragHLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewDragHLayout == null) {
        break missingId;
      }

      return new ReminderListItemBinding((ConstraintLayout) rootView, bottomTempView, contentTv, deleteIv, itemLayout2, listDate, titleTv, topTempView, viewDragHLayout);
    }
    // getResourceName turns the integer into its package:type/entry name, so the message ends with
    // something like id/viewDragHLayout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
