/*
 * Gives typed access to the views of the activity_add_se_2 layout: a LinearLayout root with eight
 * required children, including the two EditTexts editSsid and editPassword. Both inflate overloads
 * end in bind, which finds each child by ID in a fixed order and only then builds the instance, so
 * a returned binding never has a null field. Nothing here reads or writes the views' contents;
 * callers work through the public fields after binding.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

/**
 * Holds the views of activity_add_se_2.
 */
public final class ActivityAddSe2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final TextView btnChange;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ImageView btnPasswordShow;

    @NonNull
    public final EditText editPassword;

    @NonNull
    public final EditText editSsid;

    @NonNull
    public final TextView textWifiOnly;

    @NonNull
    public final TextView titleTv;

    public ActivityAddSe2Binding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView btnChange, @NonNull Button btnConfirm, @NonNull ImageView btnPasswordShow, @NonNull EditText editPassword, @NonNull EditText editSsid, @NonNull TextView textWifiOnly, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.btnChange = btnChange;
        this.btnConfirm = btnConfirm;
        this.btnPasswordShow = btnPasswordShow;
        this.editPassword = editPassword;
        this.editSsid = editSsid;
        this.textWifiOnly = textWifiOnly;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddSe2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets its layout params from
        // no container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddSe2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed on; false keeps the returned view as the layout root, and
        // any parent only supplies its layout params.
        View root = inflater.inflate(R.layout.activity_add_se_2, parent, false);
        // Needs a non-null parent when true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddSe2Binding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the remaining lookups and the constructor, and jumps to
        // the error path with id still set to the child that was not found.
        missingId:
        {
            id = R.id.backIv;
            // The result is assigned to the declared type, so a view with this ID of an
            // incompatible class throws ClassCastException instead of counting as missing.
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }
            id = R.id.btnChange;
            TextView btnChange = ViewBindings.findChildViewById(rootView, id);
            if (btnChange == null) {
                break missingId;
            }
            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.btnPasswordShow;
            ImageView btnPasswordShow = ViewBindings.findChildViewById(rootView, id);
            if (btnPasswordShow == null) {
                break missingId;
            }
            id = R.id.editPassword;
            EditText editPassword = ViewBindings.findChildViewById(rootView, id);
            if (editPassword == null) {
                break missingId;
            }
            // For example, if editSsid is absent, the lookups from backIv through editPassword
            // succeed, id is left at R.id.editSsid, and textWifiOnly and titleTv are never
            // searched for.
            id = R.id.editSsid;
            EditText editSsid = ViewBindings.findChildViewById(rootView, id);
            if (editSsid == null) {
                break missingId;
            }
            id = R.id.textWifiOnly;
            TextView textWifiOnly = ViewBindings.findChildViewById(rootView, id);
            if (textWifiOnly == null) {
                break missingId;
            }
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityAddSe2Binding((LinearLayout) rootView, backIv, btnChange, btnConfirm, btnPasswordShow, editPassword, editSsid, textWifiOnly, titleTv);
        }
        // Only reached by a break; the resource name of the missing ID goes into the message,
        // which is thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
