/*
 * Gives typed access to the views of the activity_add_se_1 layout. inflate builds the view tree
 * and hands its root to bind, which finds the four required children by ID and passes them with
 * the root to the constructor. An instance holds only these final references. bind either returns
 * one with every field set or throws before any instance exists.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.zenlero.ebo.intl.R;

/**
 * Holds the views of activity_add_se_1.
 */
public final class ActivityAddSe1Binding implements ViewBinding {
    @NonNull
    public final EboThemeLayout rootView;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final AppCompatImageView successTipsIv;

    public ActivityAddSe1Binding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull Button btnConfirm, @NonNull CheckBox checkbox, @NonNull AppCompatImageView successTipsIv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.btnConfirm = btnConfirm;
        this.checkbox = checkbox;
        this.successTipsIv = successTipsIv;
    }

    @Override
    @NonNull
    public EboThemeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddSe1Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddSe1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false here and attaches by hand below, so the result is the layout's own root
        // rather than the parent; a given parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_add_se_1, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddSe1Binding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first miss, which leaves id set to that
        // view's ID; for example, with no checkbox in the tree, id ends as R.id.checkbox and
        // successTipsIv is never searched for.
        missingId:
        {
            id = R.id.backIv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }
            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }
            id = R.id.successTipsIv;
            AppCompatImageView successTipsIv = ViewBindings.findChildViewById(rootView, id);
            if (successTipsIv == null) {
                break missingId;
            }
            // The cast requires the layout root to be an EboThemeLayout; any other root type
            // throws ClassCastException here.
            return new ActivityAddSe1Binding((EboThemeLayout) rootView, backIv, btnConfirm, checkbox, successTipsIv);
        }
        // Reached only through a break; getResourceName turns the saved ID into its resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
