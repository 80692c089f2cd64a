/*
 * Keeps a guide scene's root layout and its NewGuideView, both passed to the constructor, and
 * returns that root from getRoot.
 */
package com.velrovo.ebocode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velrovo.ebocode.custom.EPetGuideBgLayout;
import com.velrovo.ebocode.custom.MyCircleIndicator;
import com.velrovo.ebocode.custom.joy.JoystickLeftRightView;
import com.velrovo.ebocode.custom.joy.JoystickTopBottomView;
import com.velrovo.ebocode.device.live.NewGuideView;

public final class LiveGuideScene3Binding implements ViewBinding {
    /**
     * Declared as ConstraintLayout but filled from an EPetGuideBgLayout argument, which this
     * assignment requires to be a ConstraintLayout subtype.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NewGuideView guideView;

    /**
     * Of the seventeen views passed in, including the joystick views, only rootView and guideView
     * are stored. The other fifteen are accepted and then dropped, so callers cannot reach them
     * through this binding. No lookup or null check happens here.
     */
    public LiveGuideScene3Binding(@NonNull EPetGuideBgLayout rootView, @NonNull MyCircleIndicator cIndicator, @NonNull AppCompatImageView guideFour, @NonNull AppCompatImageView guideFourInner, @NonNull AppCompatImageView guideFourInnerBackground, @NonNull AppCompatImageView guideJoyMoveSpeed, @NonNull AppCompatImageView guideJoyMoveSpeedWave, @NonNull AppCompatImageView guideOneInner, @NonNull View guideOneInnerBackground, @NonNull JoystickLeftRightView guideRockerHorizontal, @NonNull JoystickTopBottomView guideRockerLeftMoveSpeed, @NonNull AppCompatImageView guideRockerLeftRocker, @NonNull AppCompatImageView guideRockerLeftView, @NonNull AppCompatImageView guideRockerMoveSpeed, @NonNull EPetGuideBgLayout guideRockerMoveSpeedBg, @NonNull NewGuideView guideView, @NonNull AppCompatImageView guideTipBg) {
        this.rootView = rootView;
        this.guideView = guideView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
