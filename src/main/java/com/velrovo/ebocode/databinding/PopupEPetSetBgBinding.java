/*
 * Binds popup_e_pet_set_bg, whose FrameLayout root holds three EPetSetBgView children. inflate
 * creates the tree, and bind resolves bgSetIv1 to bgSetIv3 in that order, throwing on the first
 * absent one.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.EPetSetBgView;
import com.zenlero.ebo.intl.R;

/**
 * Binding for popup_e_pet_set_bg (EPetBgPopup): the three background colour choices.
 */
public final class PopupEPetSetBgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The three views are separate fields rather than an array, so code that handles them as a set
   * has to name each one.
   */
  @NonNull
  public final EPetSetBgView bgSetIv1;

  @NonNull
  public final EPetSetBgView bgSetIv2;

  @NonNull
  public final EPetSetBgView bgSetIv3;

  public PopupEPetSetBgBinding(@NonNull FrameLayout rootView, @NonNull EPetSetBgView bgSetIv1, @NonNull EPetSetBgView bgSetIv2, @NonNull EPetSetBgView bgSetIv3) {
    this.rootView = rootView;
    this.bgSetIv1 = bgSetIv1;
    this.bgSetIv2 = bgSetIv2;
    this.bgSetIv3 = bgSetIv3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEPetSetBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEPetSetBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root, with layout
    // params from parent when one is given.
    View root = inflater.inflate(R.layout.popup_e_pet_set_bg, parent, false);
    // parent must be non-null when attaching, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEPetSetBgBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.bgSetIv1;
      // Assigning to EPetSetBgView casts the found view, so a view of another class at this ID
      // throws ClassCastException.
      EPetSetBgView bgSetIv1 = ViewBindings.findChildViewById(rootView, id);
      if (bgSetIv1 == null) {
        break missingId;
      }

      id = R.id.bgSetIv2;
      EPetSetBgView bgSetIv2 = ViewBindings.findChildViewById(rootView, id);
      if (bgSetIv2 == null) {
        break missingId;
      }

      id = R.id.bgSetIv3;
      EPetSetBgView bgSetIv3 = ViewBindings.findChildViewById(rootView, id);
      if (bgSetIv3 == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new PopupEPetSetBgBinding((FrameLayout) rootView, bgSetIv1, bgSetIv2, bgSetIv3);
    }
    // If bgSetIv2 is absent, id holds R.id.bgSetIv2 here and bgSetIv3 was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
