/*
 * Keeps a guide scene's root layout and its NewGuideView, both passed to the constructor, and
 * returns that root from getRoot.
 */
package com.velrovo.ebocode.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velrovo.ebocode.custom.EPetGuideBgLayout;
import com.velrovo.ebocode.custom.MyCircleIndicator;
import com.velrovo.ebocode.device.live.NewGuideView;

public final class LiveGuideScene2Binding implements ViewBinding {
    /**
     * Declared as ConstraintLayout but filled from an EPetGuideBgLayout argument, which this
     * assignment requires to be a ConstraintLayout subtype.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NewGuideView guideView;

    /**
     * Of the fifteen views passed in, only rootView and guideView are stored. The other thirteen
     * are accepted and then dropped, so they cannot be reached through this binding.
     */
    public LiveGuideScene2Binding(@NonNull EPetGuideBgLayout rootView, @NonNull MyCircleIndicator cIndicator, @NonNull AppCompatImageView guideFour, @NonNull AppCompatImageView guideFourInner, @NonNull AppCompatImageView guideJoyMoveSpeed, @NonNull AppCompatImageView guideJoyMoveSpeedBackground, @NonNull AppCompatImageView guideJoyMoveSpeedWave, @NonNull AppCompatImageView guideOneInner, @NonNull AppCompatImageView guideOneInnerBackground, @NonNull AppCompatImageView guideThreeInner, @NonNull View guideThreeInnerBackground, @NonNull AppCompatImageView guideThreeInnerWave, @NonNull FrameLayout guideTopView, @NonNull EPetGuideBgLayout guideWidthBg, @NonNull NewGuideView guideView) {
        this.rootView = rootView;
        this.guideView = guideView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
