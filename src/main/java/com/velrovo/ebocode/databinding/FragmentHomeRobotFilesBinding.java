/*
 * Inflates the robot files fragment layout and keeps its constraint root and six views. These are
 * a deselect text, an empty-state group and text, the two custom file tab layouts and the recycler
 * view. inflate checks ten IDs in a fixed order and throws a NullPointerException naming the first
 * one missing. It also hands the included files_manager view to DialogFilesManagerBinding.bind, so
 * that layout's ten children are validated here as well.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovo.ebocode.custom.view.FileTimeTabLayout;
import com.velrovo.ebocode.custom.view.FileTypeLayout;
import com.zenlero.ebo.intl.R;

public final class FragmentHomeRobotFilesBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView deselectAllTv;

    /**
     * A ConstraintLayout Group, so setting its visibility applies to each view it references.
     */
    public final Group emptyGroup;

    public final TextView emptyTv;

    public final FileTimeTabLayout mFileTimeTabLayout;

    public final FileTypeLayout mFileTypeLayout;

    public final RecyclerView mRecyclerView;

    public FragmentHomeRobotFilesBinding(ConstraintLayout rootView,
            TextView deselectAllTv, Group emptyGroup, TextView emptyTv,
            FileTimeTabLayout mFileTimeTabLayout, FileTypeLayout mFileTypeLayout,
            RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.deselectAllTv = deselectAllTv;
        this.emptyGroup = emptyGroup;
        this.emptyTv = emptyTv;
        this.mFileTimeTabLayout = mFileTimeTabLayout;
        this.mFileTypeLayout = mFileTypeLayout;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentHomeRobotFilesBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root comes back detached.
        View rootView = inflater.inflate(R.layout.fragment_home_robot_files, null, false);
        int id;
        // id is set before every lookup, so when a check breaks it still names the failed ID. E.g.
        // with emptyIv missing, the first three checks pass and the message names emptyIv.
        missingId: {
            id = R.id.allConstraintLayout;
            ConstraintLayout allConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (allConstraintLayout == null) {
                break missingId;
            }

            id = R.id.deselectAllTv;
            TextView deselectAllTv = ViewBindings.findChildViewById(rootView, id);
            if (deselectAllTv == null) {
                break missingId;
            }

            id = R.id.emptyGroup;
            Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
            if (emptyGroup == null) {
                break missingId;
            }

            id = R.id.emptyIv;
            AppCompatImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
            if (emptyIv == null) {
                break missingId;
            }

            id = R.id.emptyTv;
            TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            // If files_manager exists but lacks one of its children, the exception comes from
            // DialogFilesManagerBinding.bind and names that child, not files_manager.
            id = R.id.files_manager;
            // Fetched as a plain View because bind does its own FrameLayout cast on it.
            View filesManager = ViewBindings.findChildViewById(rootView, id);
            if (filesManager == null) {
                break missingId;
            }

            // Validates the included layout's children; the binding itself is not kept.
            DialogFilesManagerBinding.bind(filesManager);

            // Reached only after the nested bind returns, so the included layout's children are
            // checked before these remaining views.
            id = R.id.mFileTimeTabLayout;
            FileTimeTabLayout mFileTimeTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (mFileTimeTabLayout == null) {
                break missingId;
            }

            id = R.id.mFileTypeLayout;
            FileTypeLayout mFileTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (mFileTypeLayout == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            // Like allConstraintLayout and emptyIv, textAllTv must exist but is dropped after the
            // check.
            id = R.id.textAllTv;
            TextView textAllTv = ViewBindings.findChildViewById(rootView, id);
            if (textAllTv == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout for this cast to succeed.
            return new FragmentHomeRobotFilesBinding((ConstraintLayout) rootView, deselectAllTv,
                    emptyGroup, emptyTv, mFileTimeTabLayout, mFileTypeLayout, mRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
