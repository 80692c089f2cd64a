/*
 * Holds the views of one electronic_pet_list_item row, whose root is a ViewDragHLayout, with a
 * switch, a delete image and several text views as fields. inflate creates the row and calls bind;
 * bind can also be given a row inflated elsewhere. It resolves the seven children in a fixed order
 * and builds the binding only once all of them are found.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.SecuritySwitchCompat;
import com.velrovo.ebocode.custom.view.ViewDragHLayout;
import com.zenlero.ebo.intl.R;

/**
 * Binding for electronic_pet_list_item.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ElectronicPetListItemBinding implements ViewBinding {
  /**
   * Typed as the custom drag layout so callers can reach its own methods through getRoot without
   * casting.
   */
  @NonNull
  public final ViewDragHLayout rootView;

  @NonNull
  public final TextView daysTv;

  @NonNull
  public final AppCompatImageView deleteIv;

  @NonNull
  public final SecuritySwitchCompat itemSw;

  @NonNull
  public final TextView leftTimeTv;

  @NonNull
  public final TextView objectTv;

  @NonNull
  public final TextView rightTimeTv;

  @NonNull
  public final TextView skillTv;

  public ElectronicPetListItemBinding(@NonNull ViewDragHLayout rootView, @NonNull TextView daysTv, @NonNull AppCompatImageView deleteIv, @NonNull SecuritySwitchCompat itemSw, @NonNull TextView leftTimeTv, @NonNull TextView objectTv, @NonNull TextView rightTimeTv, @NonNull TextView skillTv) {
    this.rootView = rootView;
    this.daysTv = daysTv;
    this.deleteIv = deleteIv;
    this.itemSw = itemSw;
    this.leftTimeTv = leftTimeTv;
    this.objectTv = objectTv;
    this.rightTimeTv = rightTimeTv;
    this.skillTv = skillTv;
  }

  @Override
  @NonNull
  public ViewDragHLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElectronicPetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row's root layout_ attributes are dropped; callers that need them
    // use the three-argument form with a real parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElectronicPetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the returned view is the row's own
    // ViewDragHLayout root that bind later casts.
    View root = inflater.inflate(R.layout.electronic_pet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElectronicPetListItemBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.daysTv;
      TextView daysTv = ViewBindings.findChildViewById(rootView, id);
      if (daysTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      AppCompatImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.itemSw;
      // SecuritySwitchCompat is a custom type; a view with ID itemSw of any other class fails the
      // implicit cast with ClassCastException rather than taking the missing-ID path.
      SecuritySwitchCompat itemSw = ViewBindings.findChildViewById(rootView, id);
      if (itemSw == null) {
        break missingId;
      }

      id = R.id.leftTimeTv;
      TextView leftTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTimeTv == null) {
        break missingId;
      }

      id = R.id.objectTv;
      TextView objectTv = ViewBindings.findChildViewById(rootView, id);
      if (objectTv == null) {
        break missingId;
      }

      id = R.id.rightTimeTv;
      TextView rightTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTimeTv == null) {
        break missingId;
      }

      id = R.id.skillTv;
      TextView skillTv = ViewBindings.findChildViewById(rootView, id);
      if (skillTv == null) {
        break missingId;
      }

      // A root of any class other than ViewDragHLayout throws ClassCastException here, after all
      // seven child lookups succeeded.
      return new ElectronicPetListItemBinding((ViewDragHLayout) rootView, daysTv, deleteIv, itemSw, leftTimeTv, objectTv, rightTimeTv, skillTv);
    }
    // Example: if only skillTv is absent, the six earlier lookups pass, id ends as R.id.skillTv,
    // and the exception text ends with id/skillTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
