/*
 * Binds a level-detail layout. The constructor takes eighteen views and stores six (rootView,
 * backImage, levelIcon, levelTitle, actionButton, levelDescription), and getRoot returns rootView.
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

public final class ActivityInviteEboIdLevelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backImage;

    /**
     * levelIcon is the only ImageView argument kept; the other eight ImageView arguments are not
     * stored.
     */
    @NonNull
    public final ImageView levelIcon;

    @NonNull
    public final TextView levelTitle;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView levelDescription;

    /**
     * Six parameters are TextViews, and the titleText argument sits between backImage and
     * levelIcon without being stored. levelTitle and levelDescription are picked out purely by
     * position, so a caller that reorders TextView arguments gets no compile error, only wrong
     * fields.
     */
    public ActivityInviteEboIdLevelBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backImage, @NonNull TextView titleText,
            @NonNull ImageView levelIcon, @NonNull TextView levelTitle,
            @NonNull Button actionButton, @NonNull ImageView networkLabel,
            @NonNull ImageView networkIcon, @NonNull ImageView eboIcon,
            @NonNull ImageView locationIcon, @NonNull ImageView headerBackground,
            @NonNull ImageView pageTitle, @NonNull TextView demoText,
            @NonNull ImageView avatarIcon, @NonNull ImageView titleIcon,
            @NonNull TextView nameText, @NonNull TextView ssidText,
            @NonNull TextView levelDescription) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.levelIcon = levelIcon;
        this.levelTitle = levelTitle;
        this.actionButton = actionButton;
        this.levelDescription = levelDescription;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
