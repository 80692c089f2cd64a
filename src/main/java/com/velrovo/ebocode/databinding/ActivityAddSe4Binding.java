/*
 * Gives typed access to the views of the activity_add_se_4 layout: a LinearLayout root with seven
 * required children, among them two AppCompatImageViews, a LottieAnimationView and several
 * TextViews. inflate creates the view tree and delegates to bind. bind looks up each child by ID
 * and stops and throws at the first one it cannot find; otherwise it passes all of them to the
 * constructor. The binding holds only final references and does no work on the views itself.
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
import com.airbnb.lottie.LottieAnimationView;
import com.zenlero.ebo.intl.R;

/**
 * Holds the views of activity_add_se_4.
 */
public final class ActivityAddSe4Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final LottieAnimationView failedTipsIv2;

    @NonNull
    public final TextView rightTv;

    @NonNull
    public final AppCompatImageView successTipsIv;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    public ActivityAddSe4Binding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView btnConfirm, @NonNull LottieAnimationView failedTipsIv2, @NonNull TextView rightTv, @NonNull AppCompatImageView successTipsIv, @NonNull TextView text1, @NonNull TextView text2) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.btnConfirm = btnConfirm;
        this.failedTipsIv2 = failedTipsIv2;
        this.rightTv = rightTv;
        this.successTipsIv = successTipsIv;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddSe4Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddSe4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the layout root itself, which is what bind expects;
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_add_se_4, parent, false);
        // A true flag with a null parent fails at addView, so a caller that attaches must supply
        // the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddSe4Binding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by a break means a lookup failed; when every lookup succeeds, the
        // method returns from inside it.
        missingId:
        {
            id = R.id.backIv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }
            id = R.id.btnConfirm;
            // Declared as TextView here, so a Button or any other TextView subclass with this ID
            // binds.
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.failedTipsIv2;
            LottieAnimationView failedTipsIv2 = ViewBindings.findChildViewById(rootView, id);
            if (failedTipsIv2 == null) {
                break missingId;
            }
            id = R.id.rightTv;
            TextView rightTv = ViewBindings.findChildViewById(rootView, id);
            if (rightTv == null) {
                break missingId;
            }
            id = R.id.successTipsIv;
            AppCompatImageView successTipsIv = ViewBindings.findChildViewById(rootView, id);
            if (successTipsIv == null) {
                break missingId;
            }
            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }
            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }
            // Only reached when all seven lookups succeed; the root must also be a LinearLayout
            // for the cast to pass.
            return new ActivityAddSe4Binding((LinearLayout) rootView, backIv, btnConfirm, failedTipsIv2, rightTv, successTipsIv, text1, text2);
        }
        // id still holds the failed lookup, e.g. R.id.rightTv if that view is absent, so the
        // message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
