/*
 * Turns the se_check_auth_activity layout into a ViewBinding whose only member is the root
 * ConstraintLayout. Both inflate overloads end in bind, which checks the view and casts it, so a
 * root of any other type fails there.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlero.ebo.intl.R;

/**
 * Binding for se_check_auth_activity, which holds only its root ConstraintLayout.
 */
public final class SeCheckAuthActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public SeCheckAuthActivityBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SeCheckAuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeCheckAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, then adds the view itself below, so the root is attached at
        // most once; when attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.se_check_auth_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeCheckAuthActivityBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so a null root is caught here with
        // the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SeCheckAuthActivityBinding((ConstraintLayout) rootView);
    }
}
