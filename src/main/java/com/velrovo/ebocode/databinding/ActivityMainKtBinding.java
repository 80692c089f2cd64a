/*
 * Turns the activity_main_kt layout into a typed holder of its root and fifteen child views. The
 * inflate overloads build the tree and pass it to bind. bind looks up seventeen ids in a fixed
 * order and stops at the first one it cannot find. Two of those ids, layout_bottom and
 * layout_fragment, must be present but get no field. getRoot returns the EboThemeImageLayout that
 * bind received, and every field is final after construction.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velrovo.ebocode.custom.view.EboThemeImageLayout;
import com.zenlero.ebo.intl.R;

/**
 * Holds the views of activity_main_kt. The other ids of the layout must exist but are not kept.
 */
public final class ActivityMainKtBinding implements ViewBinding {
    @NonNull
    public final EboThemeImageLayout rootView;
    @NonNull
    public final AppCompatImageView addDeviceIv;
    @NonNull
    public final AppCompatImageView addDeviceIv2;
    @NonNull
    public final ConstraintLayout addDeviceView;
    @NonNull
    public final LinearLayout addGroup;
    @NonNull
    public final ConstraintLayout addView;
    /**
     * Filled from the id btn_edit, so the field name and the id differ in their spelling.
     */
    @NonNull
    public final AppCompatImageView btnEdit;
    @NonNull
    public final AppCompatImageView btnHome;
    /**
     * Filled from the id btn_me, which is spelled differently from the field.
     */
    @NonNull
    public final AppCompatImageView btnMe;
    @NonNull
    public final AppCompatImageView btnMessage;
    @NonNull
    public final AppCompatImageView btnScan;
    @NonNull
    public final TextView meTip;
    @NonNull
    public final ConstraintLayout scanCodeView;
    @NonNull
    public final LottieAnimationView successLottieView;
    @NonNull
    public final TextView tipsView;
    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * Assigns each argument to its field in the same order and does no lookup or null check, so
     * only the bind path ensures the views really exist.
     */
    public ActivityMainKtBinding(@NonNull EboThemeImageLayout rootView, @NonNull AppCompatImageView addDeviceIv,
                                 @NonNull AppCompatImageView addDeviceIv2, @NonNull ConstraintLayout addDeviceView,
                                 @NonNull LinearLayout addGroup, @NonNull ConstraintLayout addView,
                                 @NonNull AppCompatImageView btnEdit, @NonNull AppCompatImageView btnHome,
                                 @NonNull AppCompatImageView btnMe, @NonNull AppCompatImageView btnMessage,
                                 @NonNull AppCompatImageView btnScan, @NonNull TextView meTip,
                                 @NonNull ConstraintLayout scanCodeView, @NonNull LottieAnimationView successLottieView,
                                 @NonNull TextView tipsView, @NonNull ConstraintLayout titleLayout) {
        this.rootView = rootView;
        this.addDeviceIv = addDeviceIv;
        this.addDeviceIv2 = addDeviceIv2;
        this.addDeviceView = addDeviceView;
        this.addGroup = addGroup;
        this.addView = addView;
        this.btnEdit = btnEdit;
        this.btnHome = btnHome;
        this.btnMe = btnMe;
        this.btnMessage = btnMessage;
        this.btnScan = btnScan;
        this.meTip = meTip;
        this.scanCodeView = scanCodeView;
        this.successLottieView = successLottieView;
        this.tipsView = tipsView;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public EboThemeImageLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainKtBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainKtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false here, so the call returns the layout root itself and not the
        // parent. Attaching is done by hand below. A true attachToParent with a null parent makes
        // addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.activity_main_kt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainKtBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still names the id that was not found, and
        // the message below can report it.
        int id;
        missingId:
        {
            id = R.id.addDeviceIv;
            // Assigning the generic result to a typed local casts it, so a view of another class
            // under this id throws ClassCastException rather than breaking out.
            AppCompatImageView addDeviceIv = ViewBindings.findChildViewById(rootView, id);
            if (addDeviceIv == null) break missingId;
            id = R.id.addDeviceIv2;
            AppCompatImageView addDeviceIv2 = ViewBindings.findChildViewById(rootView, id);
            if (addDeviceIv2 == null) break missingId;
            id = R.id.addDeviceView;
            ConstraintLayout addDeviceView = ViewBindings.findChildViewById(rootView, id);
            if (addDeviceView == null) break missingId;
            id = R.id.addGroup;
            LinearLayout addGroup = ViewBindings.findChildViewById(rootView, id);
            if (addGroup == null) break missingId;
            id = R.id.addView;
            ConstraintLayout addView = ViewBindings.findChildViewById(rootView, id);
            if (addView == null) break missingId;
            id = R.id.btn_edit;
            AppCompatImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) break missingId;
            id = R.id.btnHome;
            AppCompatImageView btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) break missingId;
            id = R.id.btn_me;
            AppCompatImageView btnMe = ViewBindings.findChildViewById(rootView, id);
            if (btnMe == null) break missingId;
            id = R.id.btnMessage;
            AppCompatImageView btnMessage = ViewBindings.findChildViewById(rootView, id);
            if (btnMessage == null) break missingId;
            id = R.id.btnScan;
            AppCompatImageView btnScan = ViewBindings.findChildViewById(rootView, id);
            if (btnScan == null) break missingId;
            // Only the presence of this id is tested, with no typed local, so any View class
            // passes here.
            id = R.id.layout_bottom;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.layout_fragment;
            // Unlike layout_bottom, this lookup casts to FrameLayout, so the view must be a
            // FrameLayout or bind throws ClassCastException.
            FrameLayout layoutFragment = ViewBindings.findChildViewById(rootView, id);
            if (layoutFragment == null) break missingId;
            id = R.id.meTip;
            TextView meTip = ViewBindings.findChildViewById(rootView, id);
            if (meTip == null) break missingId;
            id = R.id.scanCodeView;
            ConstraintLayout scanCodeView = ViewBindings.findChildViewById(rootView, id);
            if (scanCodeView == null) break missingId;
            id = R.id.successLottieView;
            LottieAnimationView successLottieView = ViewBindings.findChildViewById(rootView, id);
            if (successLottieView == null) break missingId;
            id = R.id.tipsView;
            TextView tipsView = ViewBindings.findChildViewById(rootView, id);
            if (tipsView == null) break missingId;
            id = R.id.titleLayout;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) break missingId;
            // Throws ClassCastException if the layout root is not an EboThemeImageLayout.
            return new ActivityMainKtBinding((EboThemeImageLayout) rootView, addDeviceIv, addDeviceIv2, addDeviceView,
                    addGroup, addView, btnEdit, btnHome, btnMe, btnMessage, btnScan, meTip, scanCodeView,
                    successLottieView, tipsView, titleLayout);
        }
        // The lookups run in the order above, so only the first missing id is reported. If btn_me
        // and meTip are both absent, the message names only package:id/btn_me.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
