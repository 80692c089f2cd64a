/*
 * Builds a binding for the permission tips layout, either by inflating it or by wrapping an
 * existing view. Both inflate overloads end in bind, which requires a tvContent child and a
 * FrameLayout root.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for dialog_permission_help_tips: a full-screen frame with the permission tip text.
 */
public final class DialogPermissionHelpTipsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvContent;

    public DialogPermissionHelpTipsBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionHelpTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionHelpTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so a given parent only supplies layout params; the root is
        // added by hand afterward, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_permission_help_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionHelpTipsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new DialogPermissionHelpTipsBinding((FrameLayout) rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
