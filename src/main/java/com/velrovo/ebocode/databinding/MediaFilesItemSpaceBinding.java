/*
 * Inflates media_files_item_space, whose root is used directly as a Space, and wraps it without
 * looking up any children.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlero.ebo.intl.R;

public final class MediaFilesItemSpaceBinding implements ViewBinding {
    @NonNull
    public final Space rootView;

    public MediaFilesItemSpaceBinding(@NonNull Space rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaFilesItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent) {
        // parent only supplies layout params here; attachToRoot false leaves the root unattached.
        View root = inflater.inflate(R.layout.media_files_item_space, parent, false);
        // This check covers only the inflated root, and its message is the word rootView rather
        // than a resource name.
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is anything other than a Space.
        return new MediaFilesItemSpaceBinding((Space) root);
    }
}
