package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovo.ebocode.custom.view.ShadowView;
import com.zenlero.ebo.intl.R;

/**
 * Holds the views of layout_device_type_item. Only icon, splash and textPro are kept as fields.
 */
public final class LayoutDeviceTypeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatImageView splash;

    @NonNull
    public final TextView textPro;

    public LayoutDeviceTypeItemBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView icon, @NonNull AppCompatImageView splash, @NonNull TextView textPro) {
        this.rootView = rootView;
        this.icon = icon;
        this.splash = splash;
        this.textPro = textPro;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDeviceTypeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent) {
        // parent only supplies LayoutParams for the root. With attachToRoot false, adding the view
        // is left to the caller.
        View root = inflater.inflate(R.layout.layout_device_type_item, parent, false);
        int id;
        missingId:
        {
            // This id comes from androidx.loader.R, not the app's R, so the layout's icon view
            // must use that id.
            id = androidx.loader.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon != null) {
                id = R.id.layout_device_type;
                // layout_device_type must be present, but the binding does not keep it.
                ShadowView layoutDeviceType = ViewBindings.findChildViewById(root, id);
                if (layoutDeviceType != null) {
                    id = R.id.splashIv;
                    // The splashIv view is stored in the splash field.
                    AppCompatImageView splashIV = ViewBindings.findChildViewById(root, id);
                    if (splashIV != null) {
                        id = R.id.text_pro;
                        TextView textPro = ViewBindings.findChildViewById(root, id);
                        if (textPro != null) {
                            // Throws ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            return new LayoutDeviceTypeItemBinding((ConstraintLayout) root, icon, splashIV, textPro);
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
