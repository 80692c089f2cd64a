/*
 * Gives typed access to the views of the activity_add_se_hepler layout: a LinearLayout root with
 * one AppCompatImageView and one TextView. inflate builds the tree and calls bind, which looks up
 * both children by ID and throws, naming the first one missing, so a returned binding has both
 * fields set.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

/**
 * Holds the views of activity_add_se_hepler.
 */
public final class ActivityAddSeHeplerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final TextView btnConfirm;

    public ActivityAddSeHeplerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView btnConfirm) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddSeHeplerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so nothing is attached and the root gets its layout params from no
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddSeHeplerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view as the layout root; attaching, if asked for, is done by
        // addView below, and the parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_add_se_hepler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddSeHeplerBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block means a lookup failed and id holds that view's ID; if backIv is
        // absent, btnConfirm is not looked up at all.
        missingId:
        {
            id = R.id.backIv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }
            id = R.id.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            // The cast needs the layout root to be a LinearLayout.
            return new ActivityAddSeHeplerBinding((LinearLayout) rootView, backIv, btnConfirm);
        }
        // Turns the failing ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
