/*
 * Wraps a ConstraintLayout root passed to its constructor, with no child views and no inflate or
 * bind method; getRoot returns that root.
 */
package com.velrovo.ebocode.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ElectronicPetRvItemSpaceBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ElectronicPetRvItemSpaceBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
