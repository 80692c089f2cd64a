/*
 * Wraps an email-invite layout. Of the sixteen views the constructor receives, it keeps rootView,
 * backImage, emailInput and sendButton, and getRoot returns rootView.
 */
package com.velrovo.ebocode.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityInviteByEmailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final Button sendButton;

    /**
     * Each stored view has a parameter type that no other parameter shares (ConstraintLayout,
     * AppCompatImageView, EditText, Button), so a misplaced argument for one of them fails to
     * compile. The twelve ImageView and TextView arguments are accepted but not stored.
     */
    public ActivityInviteByEmailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backImage, @NonNull EditText emailInput,
            @NonNull Button sendButton, @NonNull ImageView imageView,
            @NonNull ImageView headerBackground, @NonNull ImageView imageView3,
            @NonNull ImageView pageTitle, @NonNull ImageView imageView5,
            @NonNull ImageView imageView6, @NonNull TextView demoText,
            @NonNull ImageView avatarImage, @NonNull ImageView imageView9,
            @NonNull TextView nameText, @NonNull TextView idText,
            @NonNull TextView emailHintText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.emailInput = emailInput;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
