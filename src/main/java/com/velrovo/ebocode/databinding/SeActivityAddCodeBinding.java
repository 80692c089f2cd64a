/*
 * Inflates se_activity_add_code, whose root is the custom EboThemeLayout, and exposes that root
 * with four required children: backIv, imageQrcode, text1 and tipsTv. Both inflate overloads
 * create the root detached, optionally add it to parent, and hand it to bind. bind resolves the
 * children in that order and throws on the first one it cannot find.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.zenlero.ebo.intl.R;

/**
 * Holds the views of se_activity_add_code.
 */
public final class SeActivityAddCodeBinding implements ViewBinding {
    /**
     * Typed as EboThemeLayout because bind casts the root to that class; getRoot returns this same
     * object.
     */
    @NonNull
    public final EboThemeLayout rootView;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final ImageView imageQrcode;

    @NonNull
    public final TextView text1;

    @NonNull
    public final AppCompatImageView tipsTv;

    public SeActivityAddCodeBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull ImageView imageQrcode, @NonNull TextView text1, @NonNull AppCompatImageView tipsTv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.imageQrcode = imageQrcode;
        this.text1 = text1;
        this.tipsTv = tipsTv;
    }

    @Override
    @NonNull
    public EboThemeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeActivityAddCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeActivityAddCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches the view by itself, and parent only lends layout params. The
        // addView below runs only when attachToParent is true, and that case requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.se_activity_add_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeActivityAddCodeBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so after a break it still holds the ID that was not
        // found. If text1 and tipsTv were both absent, it would hold R.id.text1.
        int id;
        missingId:
        {
            id = R.id.backIv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }
            id = R.id.imageQrcode;
            ImageView imageQrcode = ViewBindings.findChildViewById(rootView, id);
            if (imageQrcode == null) {
                break missingId;
            }
            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }
            id = R.id.tipsTv;
            AppCompatImageView tipsTv = ViewBindings.findChildViewById(rootView, id);
            if (tipsTv == null) {
                break missingId;
            }
            // Reached only after all four lookups succeed. The cast throws ClassCastException if
            // the layout root is not an EboThemeLayout.
            return new SeActivityAddCodeBinding((EboThemeLayout) rootView, backIv, imageQrcode, text1, tipsTv);
        }
        // Turns the numeric ID into its resource name, so the NullPointerException message
        // identifies the view by its XML ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
