/*
 * Binds device_info_item, a ConstraintLayout row with an icon, a name text, a view iconTipsIv and
 * an inviteNumTips text. inflate builds the layout detached, attaches it on request and hands the
 * root to bind. bind finds four children by ID and throws on the first one missing. The
 * constructor also stores iconIv and nameTv a second time under other field names, so two pairs of
 * fields always refer to the same two views.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

/**
 * Holds the views of device_info_item.
 */
public final class DeviceInfoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final TextView nameTv;

    /**
     * Typed as plain View, so callers have no image-specific methods on it without a cast,
     * whatever class the layout declares.
     */
    @NonNull
    public final View iconTipsIv;

    @NonNull
    public final TextView inviteNumTips;

    /** The same view as iconIv, under the name DeviceInfoAct reads. */
    @NonNull
    public final ImageView settingIamge;

    /** The same view as nameTv, under the name DeviceInfoAct reads. */
    @NonNull
    public final TextView contentText;

    public DeviceInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconIv, @NonNull TextView nameTv, @NonNull View iconTipsIv, @NonNull TextView inviteNumTips) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.nameTv = nameTv;
        this.iconTipsIv = iconTipsIv;
        this.inviteNumTips = inviteNumTips;
        // These two fields have no lookup of their own; they take the iconIv and nameTv already
        // found, and because they are final they can never drift apart from them.
        this.settingIamge = iconIv;
        this.contentText = nameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attachToParent true with a null parent
        // makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.device_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceInfoItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookup order is iconIv, nameTv, iconTipsIv, inviteNumTips, and the two alias
            // fields need no lookups.
            id = R.id.iconIv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }
            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }
            id = R.id.iconTipsIv;
            View iconTipsIv = ViewBindings.findChildViewById(rootView, id);
            if (iconTipsIv == null) {
                break missingId;
            }
            id = R.id.inviteNumTips;
            TextView inviteNumTips = ViewBindings.findChildViewById(rootView, id);
            if (inviteNumTips == null) {
                break missingId;
            }
            return new DeviceInfoItemBinding((ConstraintLayout) rootView, iconIv, nameTv, iconTipsIv, inviteNumTips);
        }
        // id still holds the ID whose lookup came back null; getResourceName turns it into a
        // package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
