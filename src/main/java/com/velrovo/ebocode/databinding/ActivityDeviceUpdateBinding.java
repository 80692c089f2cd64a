/*
 * Holds direct references to the views of a device-update screen so callers can reach them without
 * lookups; the constructor stores them once in final fields, and getRoot hands back the top-level
 * layout.
 */
package com.velrovo.ebocode.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeviceUpdateBinding implements ViewBinding {
    /**
     * Top-level container of the screen; getRoot returns this same instance.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView updateImage;

    /**
     * Fields are final, so each reference is fixed here and cannot be swapped later; pointing at
     * other views needs a new binding.
     */
    public ActivityDeviceUpdateBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull AppCompatImageView backImage,
                                      @NonNull AppCompatImageView backImage1,
                                      @NonNull ProgressBar progressBar,
                                      @NonNull TextView titleText,
                                      @NonNull AppCompatImageView updateImage,
                                      @NonNull View getRoot) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.titleText = titleText;
        this.updateImage = updateImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
