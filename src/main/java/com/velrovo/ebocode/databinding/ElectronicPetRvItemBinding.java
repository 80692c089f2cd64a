/*
 * Binds electronic_pet_rv_item, a CoordinatorLayout holding a title text, a content text and an
 * ElectronicLineView, to typed fields. The inflate methods produce the tree and delegate to bind,
 * which needs all three children and fails on the first one missing.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.device.epet.ElectronicLineView;
import com.zenlero.ebo.intl.R;

/**
 * Binding for electronic_pet_rv_item.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ElectronicPetRvItemBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ElectronicLineView lineView;

  @NonNull
  public final TextView timeTitleTv;

  public ElectronicPetRvItemBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView contentTv, @NonNull ElectronicLineView lineView, @NonNull TextView timeTitleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.lineView = lineView;
    this.timeTitleTv = timeTitleTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElectronicPetRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElectronicPetRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps root, not parent, as the view passed to bind; the inflater would
    // have returned parent had it attached.
    View root = inflater.inflate(R.layout.electronic_pet_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElectronicPetRvItemBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.contentTv;
      // Lookups run contentTv, lineView, timeTitleTv; this order decides which ID is reported when
      // several are missing, for example contentTv when all three are.
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      ElectronicLineView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.timeTitleTv;
      TextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleTv == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout root; bind called on another view type with the same
      // children throws ClassCastException here.
      return new ElectronicPetRvItemBinding((CoordinatorLayout) rootView, contentTv, lineView, timeTitleTv);
    }
    // The message carries the full resource name of id, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
