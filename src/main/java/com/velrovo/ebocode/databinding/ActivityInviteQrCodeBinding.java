/*
 * Binds an invite QR-code layout. It keeps only rootView, backImage and shareButton from the
 * fifteen views the constructor receives, and getRoot returns rootView.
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

public final class ActivityInviteQrCodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backImage;

    /**
     * The only Button parameter, so a misplaced argument for it fails to compile.
     */
    @NonNull
    public final Button shareButton;

    /**
     * The qrCodeImage, nameText and ssidText arguments are not stored, so code that must change
     * those views cannot reach them through this binding.
     */
    public ActivityInviteQrCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backImage, @NonNull ImageView imageView,
            @NonNull ImageView pageTitle, @NonNull ImageView imageView3,
            @NonNull ImageView imageView4, @NonNull ImageView imageView5,
            @NonNull ImageView qrCodeImage, @NonNull TextView demoText,
            @NonNull ImageView avatarImage, @NonNull ImageView imageView9,
            @NonNull TextView nameText, @NonNull TextView ssidText,
            @NonNull Button shareButton, @NonNull TextView inviteTitle) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
