/*
 * Inflates qa_item against an optional parent without attaching it. The checkIv, nameTv and xian
 * children must all exist. The binding keeps the root, the nameTv text view, and the root a second
 * time as contentLayout. The first missing id throws a NullPointerException naming that id.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

public final class QaItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * When built by inflate, this is the same object as rootView.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Holds the view with id nameTv.
     */
    @NonNull
    public final TextView name;

    public QaItemBinding(@NonNull RelativeLayout rootView,
                          @NonNull RelativeLayout contentLayout, @NonNull TextView name) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static QaItemBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.qa_item, parent, false);
        int id;
        // The lookup order checkIv, nameTv, xian decides which id is reported when several are
        // missing. For example, with checkIv absent the message names checkIv even if the other
        // two are also gone.
        missingId:
        {
            // checkIv and xian are required only to be present and are never stored, so removing
            // either from qa_item makes inflate throw.
            id = R.id.checkIv;
            AppCompatImageView checkIV = ViewBindings.findChildViewById(root, id);
            if (checkIV != null) {
                // the root layout itself serves as the content layout
                RelativeLayout contentLayout = (RelativeLayout) root;

                // The contentLayout cast above already needs the root to be a RelativeLayout, so
                // any other root type throws ClassCastException before nameTv is looked up.
                id = R.id.nameTv;
                TextView nameTV = ViewBindings.findChildViewById(root, id);
                if (nameTV != null) {
                    id = R.id.xian;
                    View xian = ViewBindings.findChildViewById(root, id);
                    if (xian != null) {
                        return new QaItemBinding((RelativeLayout) root, contentLayout, nameTV);
                    }
                }
            }
        }

        // id still holds the last id tried, and getResourceName gives its package:type/entry name
        // for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
