/*
 * Binds choose_wifi_item, a LinearLayout row with a content text and an image. inflate builds the
 * layout detached, adds it to the parent only on request, then passes the root to bind. bind finds
 * contentTv and then imageView under the root, and either builds the binding or throws naming the
 * first ID it could not find.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

/**
 * Holds the views of choose_wifi_item.
 */
public final class ChooseWifiItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final ImageView imageView;

    public ChooseWifiItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseWifiItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToParent is fixed to false, so addView is never reached and
        // no layout params come from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseWifiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.choose_wifi_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseWifiItemBinding bind(@NonNull View rootView) {
        // Holds whichever ID was checked last, so when the labeled block is left by break it
        // identifies the missing view for the message below.
        int id;
        missingId:
        {
            id = R.id.contentTv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // Reached only when both lookups succeed; the cast fails with a ClassCastException if
            // the root is not a LinearLayout.
            return new ChooseWifiItemBinding((LinearLayout) rootView, contentTv, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
