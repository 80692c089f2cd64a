/*
 * Satisfies the ViewBinding interface without holding any views; getRoot simply returns null.
 */
package com.velrovo.ebocode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAboutDeviceBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
