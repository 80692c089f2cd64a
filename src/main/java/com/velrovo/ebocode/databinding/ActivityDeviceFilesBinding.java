package com.velrovo.ebocode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velrovo.ebocode.custom.view.EboThemeLayout;

/**
 * Wraps a root built elsewhere; no child views are looked up or checked here.
 */
public final class ActivityDeviceFilesBinding implements ViewBinding {
  public final EboThemeLayout root;

  public ActivityDeviceFilesBinding(final EboThemeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
     // Returns the constructor argument as is, so @NonNull holds only if the caller passed
     // non-null.
     return root;
  }
}
