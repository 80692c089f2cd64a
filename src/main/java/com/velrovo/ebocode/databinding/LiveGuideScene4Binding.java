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
import com.velrovo.ebocode.device.live.NewGuideView;

public final class LiveGuideScene4Binding implements ViewBinding {
    /**
     * Declared as ConstraintLayout but filled from an EPetGuideBgLayout argument, which this
     * assignment requires to be a ConstraintLayout subtype.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NewGuideView guideView;

    /**
     * Of the seven views passed in, only rootView and guideView are stored; the other five are
     * accepted and then dropped.
     */
    public LiveGuideScene4Binding(@NonNull EPetGuideBgLayout rootView,
                                   @NonNull MyCircleIndicator cIndicator, @NonNull AppCompatImageView guideFour, @NonNull AppCompatImageView guideFourInner, @NonNull AppCompatImageView guideFourInnerBackground, @NonNull EPetGuideBgLayout guideWidthBg, @NonNull NewGuideView guideView) {
        this.rootView = rootView;
        this.guideView = guideView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
