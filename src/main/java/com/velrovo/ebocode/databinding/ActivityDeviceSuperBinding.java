/*
 * Holds typed references to the views of the activity_device_super layout and builds them in one
 * of two ways: inflate creates the layout and hands its root to bind, while bind alone accepts a
 * root that is already inflated. bind looks up fourteen child views by ID in a fixed order and
 * stops at the first one that is absent, reporting its resource name in a NullPointerException.
 * The constructor runs only after all fourteen are found. The views named in the layout-extra note
 * have no field and are never looked up, so their absence does not make binding fail.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.zenlero.ebo.intl.R;

// layout-extra: deviceCard:com.velrovo.ebocode.custom.view.ShadowView emptyIv:android.widget.ImageView emptyTv:android.widget.TextView leftLine:android.view.View rightLine:android.view.View shareLimitimg:androidx.appcompat.widget.AppCompatImageView superCard:com.velrovo.ebocode.custom.view.ShadowView superIconIv:androidx.appcompat.widget.AppCompatImageView

/**
 * Binding for activity_device_super.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivityDeviceSuperBinding implements ViewBinding {
  /**
   * The layout's own root, typed as EboThemeLayout because bind casts the root view to that class.
   */
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView deviceNameTv;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so changing the
   * visibility of this one shows or hides all of them together.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView membersRecyclerView;

  @NonNull
  public final TextView membersTv;

  @NonNull
  public final ConstraintLayout shareLimitLL;

  @NonNull
  public final TextView shareLimitTv;

  @NonNull
  public final AppCompatImageView splashIv;

  @NonNull
  public final AppCompatImageView superHeadIv;

  @NonNull
  public final TextView superIdTv;

  @NonNull
  public final TextView superNameTv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Bound from the ID text_pro; the field uses the camel-case form of that ID.
   */
  @NonNull
  public final TextView textPro;

  /**
   * Stores the views without checking them. Only bind guarantees that each one was found, so a
   * direct caller must supply non-null views itself.
   */
  public ActivityDeviceSuperBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView deviceNameTv, @NonNull Group emptyGroup, @NonNull AppCompatImageView icon, @NonNull RecyclerView membersRecyclerView, @NonNull TextView membersTv, @NonNull ConstraintLayout shareLimitLL, @NonNull TextView shareLimitTv, @NonNull AppCompatImageView splashIv, @NonNull AppCompatImageView superHeadIv, @NonNull TextView superIdTv, @NonNull TextView superNameTv, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textPro) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.deviceNameTv = deviceNameTv;
    this.emptyGroup = emptyGroup;
    this.icon = icon;
    this.membersRecyclerView = membersRecyclerView;
    this.membersTv = membersTv;
    this.shareLimitLL = shareLimitLL;
    this.shareLimitTv = shareLimitTv;
    this.splashIv = splashIv;
    this.superHeadIv = superHeadIv;
    this.superIdTv = superIdTv;
    this.superNameTv = superNameTv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textPro = textPro;
  }

  /**
   * Narrows ViewBinding's View return type to EboThemeLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has nothing from which to build layout params, so the root's
   * layout_ attributes take effect only once some container adds the view.
   */
  @NonNull
  public static ActivityDeviceSuperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityDeviceSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because attachToRoot true would return the parent instead
    // of the layout root. bind needs the layout root for its lookups and its cast.
    View root = inflater.inflate(R.layout.activity_device_super, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSuperBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out to the error path below. The block's last statement returns,
    // so control can reach the code after it only through a break.
    missingId: {
      id = R.id.backIv;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null when nothing matches, and that null triggers the break.
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.emptyGroup;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.membersRecyclerView;
      RecyclerView membersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (membersRecyclerView == null) {
        break missingId;
      }

      id = R.id.membersTv;
      TextView membersTv = ViewBindings.findChildViewById(rootView, id);
      if (membersTv == null) {
        break missingId;
      }

      id = R.id.shareLimitLL;
      ConstraintLayout shareLimitLL = ViewBindings.findChildViewById(rootView, id);
      if (shareLimitLL == null) {
        break missingId;
      }

      id = R.id.shareLimitTv;
      TextView shareLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (shareLimitTv == null) {
        break missingId;
      }

      id = R.id.splashIv;
      AppCompatImageView splashIv = ViewBindings.findChildViewById(rootView, id);
      if (splashIv == null) {
        break missingId;
      }

      id = R.id.superHeadIv;
      AppCompatImageView superHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (superHeadIv == null) {
        break missingId;
      }

      id = R.id.superIdTv;
      TextView superIdTv = ViewBindings.findChildViewById(rootView, id);
      if (superIdTv == null) {
        break missingId;
      }

      id = R.id.superNameTv;
      TextView superNameTv = ViewBindings.findChildViewById(rootView, id);
      if (superNameTv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Example: if only text_pro is missing, the thirteen earlier lookups succeed, id is left at
      // R.id.text_pro, and the exception names text_pro rather than textPro.
      id = R.id.text_pro;
      TextView textPro = ViewBindings.findChildViewById(rootView, id);
      if (textPro == null) {
        break missingId;
      }

      return new ActivityDeviceSuperBinding((EboThemeLayout) rootView, backIv, deviceNameTv, emptyGroup, icon, membersRecyclerView, membersTv, shareLimitLL, shareLimitTv, splashIv, superHeadIv, superIdTv, superNameTv, swipeRefreshLayout, textPro);
    }
    // Converts the numeric ID to its full name in the form package:id/entry, so the message names
    // the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
