/*
 * Inflates the fragment_video_files layout with no parent, then looks up nine child ids in a fixed
 * order and stops at the first one that is missing. Five of the found views go into final fields.
 * The files_manager view is wrapped in a nested DialogFilesManagerBinding, and four other ids only
 * have to be present. A missing id throws a NullPointerException that names that id. Otherwise
 * getRoot returns the inflated root, cast to ConstraintLayout.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovo.ebocode.custom.view.FileTimeTabLayout;
import com.zenlero.ebo.intl.R;

public final class FragmentVideoFilesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView deselectAllTv;

    @NonNull
    public final Group emptyGroup;

    /**
     * Nested binding for the files_manager child, built from that view by
     * DialogFilesManagerBinding.bind.
     */
    @NonNull
    public final DialogFilesManagerBinding filesManager;

    /**
     * Holds the view found by R.id.mFileTimeTabLayout.
     */
    @NonNull
    public final FileTimeTabLayout fileTimeTabLayout;

    /**
     * Holds the view found by R.id.mRecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the views as given and checks none of them; inflate is the path that confirms each
     * one was found.
     */
    public FragmentVideoFilesBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TextView deselectAllTv, @NonNull Group emptyGroup, @NonNull DialogFilesManagerBinding filesManager, @NonNull FileTimeTabLayout fileTimeTabLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.deselectAllTv = deselectAllTv;
        this.emptyGroup = emptyGroup;
        this.filesManager = filesManager;
        this.fileTimeTabLayout = fileTimeTabLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoFilesBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned unattached, and the
        // layout_ attributes on its root element are not resolved against any parent.
        View root = inflater.inflate(R.layout.fragment_video_files, null, false);
        int id;
        // Nothing breaks to this label. A failed null check skips the rest of the nested ifs and
        // falls out to the throw, with id still holding the id just tried. For example, if emptyTv
        // is absent, id is R.id.emptyTv there, and the four ids after it are never looked up.
        missingId:
        {
            id = R.id.deselectAllTv;
            TextView deselectAllTv = ViewBindings.findChildViewById(root, id);
            if (deselectAllTv != null) {
                id = R.id.emptyGroup;
                Group emptyGroup = ViewBindings.findChildViewById(root, id);
                if (emptyGroup != null) {
                    // emptyIv, emptyTv, mHeaderLayout and textAllTv are looked up only to require
                    // their presence and are not passed to the constructor, so removing any of
                    // them from the layout makes inflate throw.
                    id = R.id.emptyIv;
                    AppCompatImageView emptyIV = ViewBindings.findChildViewById(root, id);
                    if (emptyIV != null) {
                        id = R.id.emptyTv;
                        TextView emptyTV = ViewBindings.findChildViewById(root, id);
                        if (emptyTV != null) {
                            id = R.id.files_manager;
                            View filesManager = ViewBindings.findChildViewById(root, id);
                            if (filesManager != null) {
                                // Built as soon as the files_manager view is found, before the
                                // later ids are checked.
                                DialogFilesManagerBinding binding = DialogFilesManagerBinding.bind(filesManager);
                                id = R.id.mFileTimeTabLayout;
                                FileTimeTabLayout mFileTimeTabLayout = ViewBindings.findChildViewById(root, id);
                                if (mFileTimeTabLayout != null) {
                                    id = R.id.mHeaderLayout;
                                    ConstraintLayout mHeaderLayout = ViewBindings.findChildViewById(root, id);
                                    if (mHeaderLayout != null) {
                                        id = R.id.mRecyclerView;
                                        RecyclerView mRecyclerView = ViewBindings.findChildViewById(root, id);
                                        if (mRecyclerView != null) {
                                            id = R.id.textAllTv;
                                            TextView textAllTv = ViewBindings.findChildViewById(root, id);
                                            if (textAllTv != null) {
                                                // The cast needs the layout's root to be a
                                                // ConstraintLayout; any other root type throws
                                                // ClassCastException here.
                                                return new FragmentVideoFilesBinding((ConstraintLayout) root, deselectAllTv, emptyGroup, binding, mFileTimeTabLayout, mRecyclerView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
