/*
 * Implements ViewBinding with no fields or inflate; getRoot always returns null.
 */
package com.velrovo.ebocode.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutActionbarBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
