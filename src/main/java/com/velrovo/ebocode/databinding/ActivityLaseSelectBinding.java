/*
 * Implements ViewBinding with no fields; getRoot returns null, not a view.
 */
package com.velrovo.ebocode.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityLaseSelectBinding implements ViewBinding {
  @Override
  public View getRoot() {
     return null;
  }
}
