/*
 * Wraps an already inflated files-manager view, pulling ten required children out of it and
 * keeping them, with the frame root, as final fields. bind is the only entry point shown: it
 * searches the given root for each ID in a fixed order and returns a binding only when all ten are
 * found. The first missing child ends the search and raises a NullPointerException naming that
 * child's resource, so later children are never looked up. FragmentHomeRobotFilesBinding calls
 * bind on its included files_manager view purely to check it.
 */
package com.velrovo.ebocode.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

public final class DialogFilesManagerBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to FrameLayout; getRoot returns it.
     */
    public final FrameLayout rootView;

    public final ConstraintLayout bottomLayout;

    public final LinearLayoutCompat cancelLayout;

    public final AppCompatImageView deleteIv;

    public final LinearLayoutCompat deleteLayout;

    public final TextView deleteTv;

    public final LinearLayoutCompat downLayout;

    public final AppCompatImageView leftIv;

    public final TextView leftTv;

    public final AppCompatImageView mediaDownloadIv;

    public final TextView mediaDownloadTv;

    /**
     * Stores the views as given without checking them; bind is what guarantees that none of them
     * is null.
     */
    public DialogFilesManagerBinding(FrameLayout rootView,
            ConstraintLayout bottomLayout, LinearLayoutCompat cancelLayout,
            AppCompatImageView deleteIv, LinearLayoutCompat deleteLayout,
            TextView deleteTv, LinearLayoutCompat downLayout,
            AppCompatImageView leftIv, TextView leftTv,
            AppCompatImageView mediaDownloadIv, TextView mediaDownloadTv) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.cancelLayout = cancelLayout;
        this.deleteIv = deleteIv;
        this.deleteLayout = deleteLayout;
        this.deleteTv = deleteTv;
        this.downLayout = downLayout;
        this.leftIv = leftIv;
        this.leftTv = leftTv;
        this.mediaDownloadIv = mediaDownloadIv;
        this.mediaDownloadTv = mediaDownloadTv;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * rootView must be a FrameLayout, but that cast runs only after all lookups, so a missing
     * child is reported before a wrong root type would be.
     */
    public static DialogFilesManagerBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup so that after a break it still holds the failed ID;
        // e.g. with bottomLayout and cancelLayout present but deleteIv absent, the third check
        // breaks and id is R.id.deleteIv.
        missingId: {
            id = R.id.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.cancelLayout;
            LinearLayoutCompat cancelLayout = ViewBindings.findChildViewById(rootView, id);
            if (cancelLayout == null) {
                break missingId;
            }

            id = R.id.deleteIv;
            AppCompatImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
            if (deleteIv == null) {
                break missingId;
            }

            id = R.id.deleteLayout;
            LinearLayoutCompat deleteLayout = ViewBindings.findChildViewById(rootView, id);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.deleteTv;
            TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
            if (deleteTv == null) {
                break missingId;
            }

            id = R.id.downLayout;
            LinearLayoutCompat downLayout = ViewBindings.findChildViewById(rootView, id);
            if (downLayout == null) {
                break missingId;
            }

            id = R.id.leftIv;
            AppCompatImageView leftIv = ViewBindings.findChildViewById(rootView, id);
            if (leftIv == null) {
                break missingId;
            }

            id = R.id.leftTv;
            TextView leftTv = ViewBindings.findChildViewById(rootView, id);
            if (leftTv == null) {
                break missingId;
            }

            id = R.id.mediaDownloadIv;
            AppCompatImageView mediaDownloadIv = ViewBindings.findChildViewById(rootView, id);
            if (mediaDownloadIv == null) {
                break missingId;
            }

            id = R.id.mediaDownloadTv;
            TextView mediaDownloadTv = ViewBindings.findChildViewById(rootView, id);
            if (mediaDownloadTv == null) {
                break missingId;
            }

            return new DialogFilesManagerBinding((FrameLayout) rootView, bottomLayout, cancelLayout,
                    deleteIv, deleteLayout, deleteTv, downLayout, leftIv, leftTv, mediaDownloadIv,
                    mediaDownloadTv);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message ends in
        // the view's entry name, such as id/deleteIv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
