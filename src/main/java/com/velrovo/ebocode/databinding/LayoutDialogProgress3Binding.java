/*
 * Holds a FrameLayout root and its cancelIv image view, both passed in by the caller, and returns
 * that root from getRoot.
 */
package com.velrovo.ebocode.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Has no inflate. ProgressDialogBindingFactory builds it from the inflated FrameLayout and its cancelIv
 * view.
 */
public final class LayoutDialogProgress3Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView cancelIv;

    public LayoutDialogProgress3Binding(@NonNull FrameLayout rootView,
                                         @NonNull AppCompatImageView cancelIv) {
        this.rootView = rootView;
        this.cancelIv = cancelIv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
