/*
 * Wraps the inflated activity_security_cruise tree in a binding with the root and nine named
 * children: area and point-set tip texts, back and set images, an empty-state Group, two item
 * layouts, a point-set layout and a RecyclerView. inflate builds the tree from the layout and
 * hands it straight to bind, so both entry points end in the same checks. bind looks up each child
 * by ID below the root, in alphabetical field order, and either constructs the binding with the
 * root cast to EboThemeLayout or throws, naming the first child not found.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_security_cruise.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivitySecurityCruiseBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * A ConstraintLayout Group, looked up by ID like any other child; it refers to other views
   * rather than containing them.
   */
  @NonNull
  public final Group emptyGroup;

  /**
   * itemLayout1 and itemLayout2 share a type, so only their IDs tell them apart; swapping them in
   * the constructor call would still compile.
   */
  @NonNull
  public final ConstraintLayout itemLayout1;

  @NonNull
  public final ConstraintLayout itemLayout2;

  @NonNull
  public final ConstraintLayout pointSetLayout;

  @NonNull
  public final TextView pointSetTipsTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView setIv;

  /**
   * Ten parameters with several repeated types; bind passes them positionally in this exact order,
   * so the two must change together.
   */
  public ActivitySecurityCruiseBinding(@NonNull EboThemeLayout rootView, @NonNull TextView areaText, @NonNull AppCompatImageView backIv, @NonNull Group emptyGroup, @NonNull ConstraintLayout itemLayout1, @NonNull ConstraintLayout itemLayout2, @NonNull ConstraintLayout pointSetLayout, @NonNull TextView pointSetTipsTv, @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView setIv) {
    this.rootView = rootView;
    this.areaText = areaText;
    this.backIv = backIv;
    this.emptyGroup = emptyGroup;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.pointSetLayout = pointSetLayout;
    this.pointSetTipsTv = pointSetTipsTv;
    this.recyclerView = recyclerView;
    this.setIv = setIv;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    // Returns the top view that bind cast to EboThemeLayout, not the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static ActivitySecurityCruiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout attributes are not turned into layout
    // params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityCruiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root for bind; attaching is done by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_security_cruise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityCruiseBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Lookup order is areaText, backIv, emptyGroup, itemLayout1, itemLayout2, pointSetLayout,
    // pointSetTipsTv, recyclerView, setIv; the first absent one in this order is the one reported.
    missingId: {
      id = R.id.areaText;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.emptyGroup;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.itemLayout1;
      ConstraintLayout itemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout1 == null) {
        break missingId;
      }

      id = R.id.itemLayout2;
      ConstraintLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = R.id.pointSetLayout;
      ConstraintLayout pointSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointSetLayout == null) {
        break missingId;
      }

      id = R.id.pointSetTipsTv;
      TextView pointSetTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (pointSetTipsTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setIv;
      AppCompatImageView setIv = ViewBindings.findChildViewById(rootView, id);
      if (setIv == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed; the cast needs the layout's top view to be an
      // EboThemeLayout, else ClassCastException.
      return new ActivitySecurityCruiseBinding((EboThemeLayout) rootView, areaText, backIv, emptyGroup, itemLayout1, itemLayout2, pointSetLayout, pointSetTipsTv, recyclerView, setIv);
    }
    // Example: with the first seven children present and recyclerView absent, id is
    // R.id.recyclerView at the break and setIv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
