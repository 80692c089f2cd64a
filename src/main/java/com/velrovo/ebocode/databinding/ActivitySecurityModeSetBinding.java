/*
 * Binds eighteen child views of one screen layout to final fields: a back button, four
 * ConstraintLayouts, four ShadowViews, four AppCompatImageViews and five TextViews. Both inflate
 * overloads inflate the layout and pass the tree to bind, which checks every ID in a fixed order,
 * breaking out at the first absent one and reporting it, and otherwise builds the binding with the
 * root cast to EboThemeLayout. Fields are final and set once, so the binding holds references
 * only.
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
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.velrovo.ebocode.custom.view.ShadowView;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_security_mode_set.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivitySecurityModeSetBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * The numbered fields come in four sets sharing the suffixes 0 to 3; each is a separate view and
   * nothing here ties a set together except the name.
   */
  @NonNull
  public final ConstraintLayout constraintLayout0;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ShadowView levelCardView0;

  @NonNull
  public final ShadowView levelCardView1;

  @NonNull
  public final ShadowView levelCardView2;

  @NonNull
  public final ShadowView levelCardView3;

  @NonNull
  public final AppCompatImageView switchCompat0;

  @NonNull
  public final AppCompatImageView switchCompat1;

  @NonNull
  public final AppCompatImageView switchCompat2;

  @NonNull
  public final AppCompatImageView switchCompat3;

  /**
   * titleTv is a field of its own, separate from titleTv0 to titleTv3, and bind looks it up before
   * them.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleTv0;

  @NonNull
  public final TextView titleTv1;

  @NonNull
  public final TextView titleTv2;

  @NonNull
  public final TextView titleTv3;

  /**
   * Takes the nineteen views in the same order as the fields; arguments of the same type can be
   * swapped without a compile error, so callers outside bind must keep that order.
   */
  public ActivitySecurityModeSetBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull ConstraintLayout constraintLayout0, @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ShadowView levelCardView0, @NonNull ShadowView levelCardView1, @NonNull ShadowView levelCardView2, @NonNull ShadowView levelCardView3, @NonNull AppCompatImageView switchCompat0, @NonNull AppCompatImageView switchCompat1, @NonNull AppCompatImageView switchCompat2, @NonNull AppCompatImageView switchCompat3, @NonNull TextView titleTv, @NonNull TextView titleTv0, @NonNull TextView titleTv1, @NonNull TextView titleTv2, @NonNull TextView titleTv3) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.constraintLayout0 = constraintLayout0;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.levelCardView0 = levelCardView0;
    this.levelCardView1 = levelCardView1;
    this.levelCardView2 = levelCardView2;
    this.levelCardView3 = levelCardView3;
    this.switchCompat0 = switchCompat0;
    this.switchCompat1 = switchCompat1;
    this.switchCompat2 = switchCompat2;
    this.switchCompat3 = switchCompat3;
    this.titleTv = titleTv;
    this.titleTv0 = titleTv0;
    this.titleTv1 = titleTv1;
    this.titleTv2 = titleTv2;
    this.titleTv3 = titleTv3;
  }

  /**
   * Returns the root with its concrete EboThemeLayout type, the same object bind cast.
   */
  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityModeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout params are dropped and the caller attaches
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityModeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here does not attach; addView below does, and only when asked, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_security_mode_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityModeSetBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Lookups run set by set: all constraintLayouts, then all levelCardViews, then switchCompats,
    // then titleTv and titleTv0 to titleTv3. With levelCardView2 and switchCompat0 both missing,
    // the break happens at levelCardView2 and switchCompat0 is never searched.
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.constraintLayout0;
      ConstraintLayout constraintLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout0 == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.levelCardView0;
      // Assigning to ShadowView casts the found view, so a different class under this ID throws
      // ClassCastException instead of reaching the break.
      ShadowView levelCardView0 = ViewBindings.findChildViewById(rootView, id);
      if (levelCardView0 == null) {
        break missingId;
      }

      id = R.id.levelCardView1;
      ShadowView levelCardView1 = ViewBindings.findChildViewById(rootView, id);
      if (levelCardView1 == null) {
        break missingId;
      }

      id = R.id.levelCardView2;
      ShadowView levelCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (levelCardView2 == null) {
        break missingId;
      }

      id = R.id.levelCardView3;
      ShadowView levelCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (levelCardView3 == null) {
        break missingId;
      }

      id = R.id.switchCompat0;
      AppCompatImageView switchCompat0 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat0 == null) {
        break missingId;
      }

      id = R.id.switchCompat1;
      AppCompatImageView switchCompat1 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat1 == null) {
        break missingId;
      }

      id = R.id.switchCompat2;
      AppCompatImageView switchCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat2 == null) {
        break missingId;
      }

      id = R.id.switchCompat3;
      AppCompatImageView switchCompat3 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat3 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.titleTv0;
      TextView titleTv0 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv0 == null) {
        break missingId;
      }

      id = R.id.titleTv1;
      TextView titleTv1 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv1 == null) {
        break missingId;
      }

      id = R.id.titleTv2;
      TextView titleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv2 == null) {
        break missingId;
      }

      id = R.id.titleTv3;
      TextView titleTv3 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv3 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views; a non-EboThemeLayout root
      // throws ClassCastException here.
      return new ActivitySecurityModeSetBinding((EboThemeLayout) rootView, backIv, constraintLayout0, constraintLayout1, constraintLayout2, constraintLayout3, levelCardView0, levelCardView1, levelCardView2, levelCardView3, switchCompat0, switchCompat1, switchCompat2, switchCompat3, titleTv, titleTv0, titleTv1, titleTv2, titleTv3);
    }
    // The local String and the block label share the name missingId; Java keeps labels and
    // variables in separate namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, for example one ending in id/switchCompat3, rather
    // than the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
