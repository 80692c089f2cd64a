/*
 * Inflates the repeat-days dialog layout and keeps its frame root, back image and days list as
 * final fields. inflate checks backIv, bottomLayout and then daysRecyclerView, and throws naming
 * the first one missing. bottomLayout must exist but is not stored.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

public final class DialogSecurityRepeatDaysBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final AppCompatImageView backIv;

    public final RecyclerView daysRecyclerView;

    public DialogSecurityRepeatDaysBinding(FrameLayout rootView,
            AppCompatImageView backIv, RecyclerView daysRecyclerView) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.daysRecyclerView = daysRecyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static DialogSecurityRepeatDaysBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is returned detached and the layout params on the XML
        // root are not applied.
        View rootView = inflater.inflate(R.layout.dialog_security_repeat_days, null, false);
        int id;
        // On a break, id still holds the ID of the failed lookup; e.g. if only daysRecyclerView is
        // missing, the first two checks pass and the message names daysRecyclerView.
        missingId: {
            id = R.id.backIv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.daysRecyclerView;
            RecyclerView daysRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (daysRecyclerView == null) {
                break missingId;
            }

            // The layout's root must be a FrameLayout for this cast to succeed.
            return new DialogSecurityRepeatDaysBinding((FrameLayout) rootView, backIv,
                    daysRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
