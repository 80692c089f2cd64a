package com.velrovo.ebocode.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Has no inflate. The caller builds it from an already inflated FrameLayout and its progressImage
 * view.
 */
public final class LayoutDialogProgress3Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView progressImage;

    public LayoutDialogProgress3Binding(@NonNull FrameLayout rootView,
                                         @NonNull AppCompatImageView progressImage) {
        this.rootView = rootView;
        this.progressImage = progressImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
