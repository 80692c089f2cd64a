/*
 * Binds an invite-removal layout. Of eighteen constructor views it keeps seven: three TextViews,
 * one ImageView, the Button, the back image and the root. getRoot returns rootView.
 */
package com.velrovo.ebocode.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityInviteRemoveBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backImage;

    /**
     * firstText, secondText and thirdText are TextViews stored from the third, fifth and last
     * constructor positions, and they are told apart only by those positions.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView removeIcon;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final Button removeButton;

    @NonNull
    public final TextView thirdText;

    /**
     * Between removeButton and thirdText come eleven arguments that are accepted but not stored,
     * three of them TextViews. Shifting TextView arguments therefore compiles but can leave
     * thirdText holding demoText, nameText or ssidText.
     */
    public ActivityInviteRemoveBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backImage, @NonNull TextView firstText,
            @NonNull ImageView removeIcon, @NonNull TextView secondText,
            @NonNull Button removeButton, @NonNull ImageView networkLabel,
            @NonNull ImageView networkIcon, @NonNull ImageView eboIcon,
            @NonNull ImageView locationIcon, @NonNull ImageView headerBackground,
            @NonNull ImageView pageTitle, @NonNull TextView demoText,
            @NonNull ImageView avatarImage, @NonNull ImageView imageView10,
            @NonNull TextView nameText, @NonNull TextView ssidText,
            @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.firstText = firstText;
        this.removeIcon = removeIcon;
        this.secondText = secondText;
        this.removeButton = removeButton;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
