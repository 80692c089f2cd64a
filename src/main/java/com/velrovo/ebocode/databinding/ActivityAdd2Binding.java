/*
 * Gives typed access to the eight required children of activity_add2 under a LinearLayout root.
 * inflate builds the tree without attaching, adds it to parent on request and hands it to bind.
 * bind looks up each child by ID in a fixed order. It either returns a binding holding all of them
 * or throws naming the first absent one.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Holds the views of activity_add2.
 */
public final class ActivityAdd2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final TextView btnChange;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final FrameLayout btnPasswordShow;

    @NonNull
    public final EditText editPassword;

    @NonNull
    public final EditText editSsid;

    @NonNull
    public final ImageView imagePasswordEye;

    @NonNull
    public final TextView text2;

    public ActivityAdd2Binding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView btnChange, @NonNull Button btnConfirm, @NonNull FrameLayout btnPasswordShow, @NonNull EditText editPassword, @NonNull EditText editSsid, @NonNull ImageView imagePasswordEye, @NonNull TextView text2) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.btnChange = btnChange;
        this.btnConfirm = btnConfirm;
        this.btnPasswordShow = btnPasswordShow;
        this.editPassword = editPassword;
        this.editSsid = editSsid;
        this.imagePasswordEye = imagePasswordEye;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdd2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdd2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root, which bind
        // needs, while parent still supplies its layout params.
        View root = inflater.inflate(R.layout.activity_add2, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdd2Binding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup, so after a break it names the child that was not
        // found.
        int id;
        // Leaving this block by break is the only way to reach the throw below; a full match
        // returns from inside it.
        missingId:
        {
            id = R.id.backIv;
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
            // findChildViewById is generic, so the result is cast to Button on assignment; a view
            // of another type with this ID fails here with ClassCastException.
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.btnPasswordShow;
            FrameLayout btnPasswordShow = ViewBindings.findChildViewById(rootView, id);
            if (btnPasswordShow == null) {
                break missingId;
            }
            id = R.id.editPassword;
            EditText editPassword = ViewBindings.findChildViewById(rootView, id);
            if (editPassword == null) {
                break missingId;
            }
            id = R.id.editSsid;
            EditText editSsid = ViewBindings.findChildViewById(rootView, id);
            if (editSsid == null) {
                break missingId;
            }
            id = R.id.imagePasswordEye;
            ImageView imagePasswordEye = ViewBindings.findChildViewById(rootView, id);
            if (imagePasswordEye == null) {
                break missingId;
            }
            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after every child is found.
            return new ActivityAdd2Binding((LinearLayout) rootView, backIv, btnChange, btnConfirm, btnPasswordShow, editPassword, editSsid, imagePasswordEye, text2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resource name, such as one ending in :id/text2, so the absent
        // child can be found in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
