/*
 * Wraps a phone-invite layout. The constructor takes seventeen views, keeps seven of them in final
 * fields, and getRoot returns rootView. The kept views are the back image, the next button, the
 * phone EditText and three ImageViews named flag, contact and clear.
 */
package com.velrovo.ebocode.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityInviteByPhoneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final ImageView contactImage;

    @NonNull
    public final ImageView clearImage;

    @NonNull
    public final EditText phoneInput;

    /**
     * flagImage, contactImage and clearImage share the ImageView type with five parameters that
     * are not kept, so their positions alone decide which view each field holds. An argument
     * shifted among the ImageViews still compiles but lands in the wrong field.
     */
    public ActivityInviteByPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backImage, @NonNull Button nextButton,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull ImageView imageView4, @NonNull ImageView flagImage,
            @NonNull ImageView imageView6, @NonNull ImageView contactImage,
            @NonNull TextView countryText, @NonNull ImageView avatarImage,
            @NonNull ImageView clearImage, @NonNull TextView nameText,
            @NonNull TextView idText, @NonNull EditText phoneInput,
            @NonNull LinearLayout contentLayout, @NonNull TextView phoneLabel) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.nextButton = nextButton;
        this.flagImage = flagImage;
        this.contactImage = contactImage;
        this.clearImage = clearImage;
        this.phoneInput = phoneInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
