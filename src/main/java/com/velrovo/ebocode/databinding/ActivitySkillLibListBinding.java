/*
 * Exposes the root and six children of activity_skill_lib_list as typed fields. The inflate
 * overloads inflate the layout without attaching it, optionally add it to a parent, then call
 * bind. bind resolves each child by ID in a fixed order, bails out at the first absent one with
 * its resource name, and otherwise passes all views to the constructor. The binding only holds
 * references, all assigned once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_skill_lib_list.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivitySkillLibListBinding implements ViewBinding {
  /**
   * The root handed to bind, cast there to EboThemeLayout; the layout's top element must be that
   * class.
   */
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView addIv;

  @NonNull
  public final ConstraintLayout addLayout;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * A container required like every other field, so the layout must always include it even when
   * the screen does not show it.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * A plain RecyclerView, so any RecyclerView subclass under R.id.recyclerView also passes the
   * cast in bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  public ActivitySkillLibListBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView addIv, @NonNull ConstraintLayout addLayout, @NonNull AppCompatImageView backIv, @NonNull ConstraintLayout emptyLayout, @NonNull RecyclerView recyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.addLayout = addLayout;
    this.backIv = backIv;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillLibListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillLibListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view. The separate addView below is
    // the only place attachment happens.
    View root = inflater.inflate(R.layout.activity_skill_lib_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillLibListBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first failure. If addIv is present but addLayout
      // is absent, the remaining four are never searched.
      id = R.id.addIv;
      AppCompatImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.addLayout;
      ConstraintLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all six children were found. The root is cast here, not checked
      // beforehand.
      return new ActivitySkillLibListBinding((EboThemeLayout) rootView, addIv, addLayout, backIv, emptyLayout, recyclerView, titleTv);
    }
    // Resolves the ID that caused the break to a readable name such as one ending in
    // ":id/titleTv". An ID unknown to these resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
