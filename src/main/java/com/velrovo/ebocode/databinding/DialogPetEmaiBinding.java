/*
 * Holds a frame root and an image view, both supplied through its constructor, which is the only
 * way to build it; getRoot returns the frame.
 */
package com.velrovo.ebocode.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class DialogPetEmaiBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final AppCompatImageView imageView;

    public DialogPetEmaiBinding(FrameLayout rootView,
            AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
