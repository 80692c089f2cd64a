/*
 * Inflates the dialog_e_pet_mode layout and keeps its frame root, the mode wheel and the title
 * text as final fields. The static inflate looks up each required child in a fixed order. It
 * returns a binding only when every child is found, and otherwise throws naming the first one
 * missing. backIv and bottomLayout must exist but are dropped after the check.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovo.ebocode.custom.view.SecurityWheelView;
import com.zenlero.ebo.intl.R;

public final class DialogEPetModeBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final SecurityWheelView modeWheelView;

    public final TextView titleTv;

    public DialogEPetModeBinding(FrameLayout rootView,
            SecurityWheelView modeWheelView, TextView titleTv) {
        this.rootView = rootView;
        this.modeWheelView = modeWheelView;
        this.titleTv = titleTv;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root comes back detached and the layout_ attributes on the XML
     * root are not applied.
     */
    public static DialogEPetModeBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_e_pet_mode, null, false);
        int id;
        // id is set before each lookup, so a break leaves it naming the missing view; e.g. with
        // titleTv absent, the first three checks pass and id ends as R.id.titleTv.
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

            id = R.id.modeWheelView;
            SecurityWheelView modeWheelView = ViewBindings.findChildViewById(rootView, id);
            if (modeWheelView == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The layout's root must be a FrameLayout for this cast to succeed.
            return new DialogEPetModeBinding((FrameLayout) rootView, modeWheelView, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
