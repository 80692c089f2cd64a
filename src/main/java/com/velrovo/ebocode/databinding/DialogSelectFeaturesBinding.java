/*
 * Inflates the select-features dialog layout and keeps its frame root plus eight child views as
 * final fields. inflate looks up thirteen required IDs in a fixed order and stops at the first one
 * missing, throwing a NullPointerException that names it. Five of them, bottomLayout,
 * limiteTimeView, lineLevel3, lineLevel4 and tip, are only checked for presence and then
 * discarded. Taking any of those five out of the layout still breaks inflation, even though no
 * field refers to them.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovo.ebocode.custom.view.SecurityWheelView;
import com.zenlero.ebo.intl.R;

public final class DialogSelectFeaturesBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final AppCompatImageView backIv;

    public final SecurityWheelView durationWheelView;

    public final SecurityWheelView durationWheelView2;

    /**
     * Held as a TextView, so the view under the saveIv ID must be a TextView or a subclass.
     */
    public final TextView saveIv;

    public final RecyclerView selectRecyclerView;

    public final SwitchCompat switchCompat;

    /**
     * A plain View, so any view class is accepted under the tempLimiteTimeView ID; it is separate
     * from the limiteTimeView ConstraintLayout that inflate only checks.
     */
    public final View tempLimiteTimeView;

    public final TextView tvAlways;

    public DialogSelectFeaturesBinding(FrameLayout rootView,
            AppCompatImageView backIv, SecurityWheelView durationWheelView,
            SecurityWheelView durationWheelView2, TextView saveIv,
            RecyclerView selectRecyclerView, SwitchCompat switchCompat,
            View tempLimiteTimeView, TextView tvAlways) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.durationWheelView = durationWheelView;
        this.durationWheelView2 = durationWheelView2;
        this.saveIv = saveIv;
        this.selectRecyclerView = selectRecyclerView;
        this.switchCompat = switchCompat;
        this.tempLimiteTimeView = tempLimiteTimeView;
        this.tvAlways = tvAlways;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static DialogSelectFeaturesBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root is detached when returned.
        View rootView = inflater.inflate(R.layout.dialog_select_features, null, false);
        int id;
        // Before each lookup, id takes that view's ID, so a break leaves id naming the missing
        // view. E.g. if lineLevel3 is absent, the first six checks pass and the message names
        // lineLevel3, while saveIv and the later views are never searched.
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

            id = R.id.durationWheelView;
            SecurityWheelView durationWheelView = ViewBindings.findChildViewById(rootView, id);
            if (durationWheelView == null) {
                break missingId;
            }

            id = R.id.durationWheelView2;
            SecurityWheelView durationWheelView2 = ViewBindings.findChildViewById(rootView, id);
            if (durationWheelView2 == null) {
                break missingId;
            }

            // Looked up as a ConstraintLayout only to confirm it exists; it is not passed to the
            // constructor.
            id = R.id.limiteTimeView;
            ConstraintLayout limiteTimeView = ViewBindings.findChildViewById(rootView, id);
            if (limiteTimeView == null) {
                break missingId;
            }

            id = R.id.lineLevel3;
            View lineLevel3 = ViewBindings.findChildViewById(rootView, id);
            if (lineLevel3 == null) {
                break missingId;
            }

            id = R.id.lineLevel4;
            View lineLevel4 = ViewBindings.findChildViewById(rootView, id);
            if (lineLevel4 == null) {
                break missingId;
            }

            // The declared local type acts as a type check: a view of another class under this ID
            // makes the assignment throw ClassCastException instead of the missing-view exception.
            id = R.id.saveIv;
            TextView saveIv = ViewBindings.findChildViewById(rootView, id);
            if (saveIv == null) {
                break missingId;
            }

            id = R.id.selectRecyclerView;
            RecyclerView selectRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (selectRecyclerView == null) {
                break missingId;
            }

            id = R.id.switchCompat;
            SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
            if (switchCompat == null) {
                break missingId;
            }

            id = R.id.tempLimiteTimeView;
            View tempLimiteTimeView = ViewBindings.findChildViewById(rootView, id);
            if (tempLimiteTimeView == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tvAlways;
            TextView tvAlways = ViewBindings.findChildViewById(rootView, id);
            if (tvAlways == null) {
                break missingId;
            }

            // Passes only the eight kept views, and the root must be a FrameLayout for this cast.
            return new DialogSelectFeaturesBinding((FrameLayout) rootView, backIv,
                    durationWheelView, durationWheelView2, saveIv, selectRecyclerView, switchCompat,
                    tempLimiteTimeView, tvAlways);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
