/*
 * Binds a live-settings layout. The constructor receives forty-two views and keeps sixteen in
 * final fields: two switches, four icons, two ConstraintLayout Groups, a SeekBar and several
 * TextViews. getRoot returns rootView. Views passed in but not kept, such as mainplateLabel and
 * the three button TextViews after it, cannot be reached through this object.
 */
package com.velrovo.ebocode.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ActivityLiveSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backImage;

    /**
     * enableSwitch (fifth argument) and modeSwitch (twenty-fourth) are the only SwitchCompat
     * parameters, so swapping them compiles and binds each field to the other switch.
     */
    @NonNull
    public final SwitchCompat enableSwitch;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing
     * groupOne or groupTwo shows or hides those views together; advancedGroup and progressGroup
     * are received but not kept.
     */
    @NonNull
    public final Group groupOne;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final SwitchCompat modeSwitch;

    @NonNull
    public final TextView valueText;

    /**
     * firstSeekBar and volumeSeekBar are adjacent SeekBar parameters and only the second is
     * stored, so their order decides which slider this field controls.
     */
    @NonNull
    public final SeekBar volumeSeekBar;

    @NonNull
    public final Group groupTwo;

    @NonNull
    public final TextView footerText;

    /**
     * The parameter named seekBar is a LinearLayout, not a SeekBar. line1 to line4,
     * avatarBackground, demoLabel and avatarIcon are typed as plain View and accept any view.
     */
    public ActivityLiveSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backImage, @NonNull LinearLayout contentLayout,
            @NonNull TextView pageTitle, @NonNull SwitchCompat enableSwitch,
            @NonNull LinearLayout cardLayout, @NonNull Group advancedGroup,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
            @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon,
            @NonNull Group groupOne, @NonNull View avatarBackground,
            @NonNull View demoLabel, @NonNull View avatarIcon, @NonNull View line1,
            @NonNull View line2, @NonNull View line3, @NonNull View line4,
            @NonNull TextView demoText, @NonNull TextView labelText,
            @NonNull SwitchCompat modeSwitch, @NonNull TextView adjustLabel,
            @NonNull LinearLayout seekBar,
            @NonNull TextView seekBarLabel, @NonNull TextView valueText,
            @NonNull SeekBar firstSeekBar,
            @NonNull SeekBar volumeSeekBar, @NonNull Group groupTwo,
            @NonNull LinearLayout progressLayout,
            @NonNull TextView progressLabel, @NonNull Group progressGroup,
            @NonNull TextView mainplateLabel, @NonNull TextView autoFallButton,
            @NonNull TextView nonMovableButton, @NonNull TextView remoteControlButton,
            @NonNull TextView footLabel, @NonNull TextView secondLeftText,
            @NonNull TextView secondRightText,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.enableSwitch = enableSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.groupOne = groupOne;
        this.labelText = labelText;
        this.modeSwitch = modeSwitch;
        this.valueText = valueText;
        this.volumeSeekBar = volumeSeekBar;
        this.groupTwo = groupTwo;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
