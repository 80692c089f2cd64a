/*
 * Binds the views of one inflated layout to typed final fields so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and hand it to bind, which looks up
 * each child by ID in a fixed order and calls the constructor only after every lookup succeeds.
 * The root is cast to EboThemeLayout, and an instance holds no other state.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.camera.VideoTextureView;
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.velrovo.ebocode.custom.view.MyDrawRectView;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_security_fixed_area.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivitySecurityFixedAreaBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatImageView cleanIv;

  @NonNull
  public final MyDrawRectView drawRectView;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final FrameLayout sceneContainer;

  @NonNull
  public final VideoTextureView videoTextureView;

  @NonNull
  public final AppCompatImageView zoomIv;

  /**
   * Stores the references as given with no lookup or null check, so views passed here skip the
   * error bind raises for a missing child.
   */
  public ActivitySecurityFixedAreaBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull AppCompatImageView cleanIv, @NonNull MyDrawRectView drawRectView, @NonNull TextView saveTv, @NonNull FrameLayout sceneContainer, @NonNull VideoTextureView videoTextureView, @NonNull AppCompatImageView zoomIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.cleanIv = cleanIv;
    this.drawRectView = drawRectView;
    this.saveTv = saveTv;
    this.sceneContainer = sceneContainer;
    this.videoTextureView = videoTextureView;
    this.zoomIv = zoomIv;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityFixedAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater drops the layout params of the layout's root element, and the
    // caller must attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityFixedAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the parent supply layout params while
    // attachment happens only here; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_security_fixed_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityFixedAreaBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backIv;
      // The result is cast to the declared type on assignment, so a view with this ID but another
      // class throws ClassCastException rather than breaking out.
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.cleanIv;
      AppCompatImageView cleanIv = ViewBindings.findChildViewById(rootView, id);
      if (cleanIv == null) {
        break missingId;
      }

      id = R.id.drawRectView;
      MyDrawRectView drawRectView = ViewBindings.findChildViewById(rootView, id);
      if (drawRectView == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.sceneContainer;
      FrameLayout sceneContainer = ViewBindings.findChildViewById(rootView, id);
      if (sceneContainer == null) {
        break missingId;
      }

      id = R.id.videoTextureView;
      VideoTextureView videoTextureView = ViewBindings.findChildViewById(rootView, id);
      if (videoTextureView == null) {
        break missingId;
      }

      id = R.id.zoomIv;
      AppCompatImageView zoomIv = ViewBindings.findChildViewById(rootView, id);
      if (zoomIv == null) {
        break missingId;
      }

      return new ActivitySecurityFixedAreaBinding((EboThemeLayout) rootView, backIv, cleanIv, drawRectView, saveTv, sceneContainer, videoTextureView, zoomIv);
    }
    // Only the first missing ID in lookup order is reported: with cleanIv and zoomIv both absent,
    // id still holds the cleanIv ID and the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
