/*
 * Gives typed access to activity_add_device_type, a LinearLayout root holding a back image and a
 * RecyclerView. inflate creates the tree, attaches it to parent only on request and calls bind.
 * bind finds both children by ID or throws naming the first absent one.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

/**
 * Holds the views of activity_add_device_type.
 */
public final class ActivityAddDeviceTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final RecyclerView deviceTypeRecycle;

    public ActivityAddDeviceTypeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backIv, @NonNull RecyclerView deviceTypeRecycle) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.deviceTypeRecycle = deviceTypeRecycle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddDeviceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps root as the layout's top view; parent only shapes its layout
        // params.
        View root = inflater.inflate(R.layout.activity_add_device_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddDeviceTypeBinding bind(@NonNull View rootView) {
        // Tracks the ID under lookup so the error after a break can name it.
        int id;
        missingId:
        {
            id = R.id.backIv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }
            // Checked only after backIv was found, so a layout missing both reports backIv.
            id = R.id.deviceTypeRecycle;
            RecyclerView deviceTypeRecycle = ViewBindings.findChildViewById(rootView, id);
            if (deviceTypeRecycle == null) {
                break missingId;
            }
            // The LinearLayout cast throws ClassCastException if bind receives a root of another
            // type.
            return new ActivityAddDeviceTypeBinding((LinearLayout) rootView, backIv, deviceTypeRecycle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with a NullPointerException rather than returning a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
