package com.velrovo.ebocode.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that holds only the root ConstraintLayout, which the caller passes in already built.
 */
public final class SeCheckAuthActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public SeCheckAuthActivityBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
