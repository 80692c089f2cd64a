/*
 * Maps fragment_me to typed fields: a FrameLayout root and fourteen child views. inflate inflates
 * the layout without attaching, adds the root to parent only when attachToParent is true, and then
 * calls bind. bind looks up each child by ID in the same order as the constructor parameters and
 * stops at the first one absent, throwing with its resource name. Only when all fourteen are found
 * does it cast the root and build the binding.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

/**
 * Holds the views of fragment_me.
 */
public final class FragmentMeBinding implements ViewBinding {
    /**
     * The inflated layout's root, cast from the view given to bind; it is a separate view from
     * swipeRefreshLayout, which is looked up as a child.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ImageView portraitIv;

    @NonNull
    public final TextView userNameTv;

    @NonNull
    public final TextView userIdTv;

    @NonNull
    public final ImageView copyIdIv;

    @NonNull
    public final TextView userRegionTv;

    @NonNull
    public final LinearLayout personInfoLayout;

    @NonNull
    public final LinearLayout authorizationLayout;

    @NonNull
    public final LinearLayout aboutLayout;

    @NonNull
    public final LinearLayout settingsLayout;

    @NonNull
    public final LinearLayout feedbackLayout;

    @NonNull
    public final LinearLayout qaLayout;

    @NonNull
    public final View qaLine;

    @NonNull
    public final TextView copyTips;

    /**
     * Stores the views exactly as given, with no lookups or checks; bind is the path that ensures
     * each one is present.
     */
    public FragmentMeBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ImageView portraitIv, @NonNull TextView userNameTv, @NonNull TextView userIdTv, @NonNull ImageView copyIdIv, @NonNull TextView userRegionTv, @NonNull LinearLayout personInfoLayout, @NonNull LinearLayout authorizationLayout, @NonNull LinearLayout aboutLayout, @NonNull LinearLayout settingsLayout, @NonNull LinearLayout feedbackLayout, @NonNull LinearLayout qaLayout, @NonNull View qaLine, @NonNull TextView copyTips) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.portraitIv = portraitIv;
        this.userNameTv = userNameTv;
        this.userIdTv = userIdTv;
        this.copyIdIv = copyIdIv;
        this.userRegionTv = userRegionTv;
        this.personInfoLayout = personInfoLayout;
        this.authorizationLayout = authorizationLayout;
        this.aboutLayout = aboutLayout;
        this.settingsLayout = settingsLayout;
        this.feedbackLayout = feedbackLayout;
        this.qaLayout = qaLayout;
        this.qaLine = qaLine;
        this.copyTips = copyTips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent together with false returns a detached root that has no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's root rather than parent, which is
        // what bind expects; when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // A break from this labelled block skips the return and goes to the throw; for example, if
        // aboutLayout is absent, the views from settingsLayout through copyTips are never
        // searched, and aboutLayout is reported.
        missingId:
        {
            // This is the first lookup, so a missing swipeRefreshLayout is reported before any
            // other view is checked.
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.portraitIv;
            ImageView portraitIv = ViewBindings.findChildViewById(rootView, id);
            if (portraitIv == null) {
                break missingId;
            }
            id = R.id.userNameTv;
            TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }
            id = R.id.userIdTv;
            TextView userIdTv = ViewBindings.findChildViewById(rootView, id);
            if (userIdTv == null) {
                break missingId;
            }
            id = R.id.copyIdIv;
            ImageView copyIdIv = ViewBindings.findChildViewById(rootView, id);
            if (copyIdIv == null) {
                break missingId;
            }
            id = R.id.userRegionTv;
            TextView userRegionTv = ViewBindings.findChildViewById(rootView, id);
            if (userRegionTv == null) {
                break missingId;
            }
            id = R.id.personInfoLayout;
            LinearLayout personInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (personInfoLayout == null) {
                break missingId;
            }
            id = R.id.authorizationLayout;
            LinearLayout authorizationLayout = ViewBindings.findChildViewById(rootView, id);
            if (authorizationLayout == null) {
                break missingId;
            }
            id = R.id.aboutLayout;
            LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
            if (aboutLayout == null) {
                break missingId;
            }
            id = R.id.settingsLayout;
            LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsLayout == null) {
                break missingId;
            }
            id = R.id.feedbackLayout;
            LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedbackLayout == null) {
                break missingId;
            }
            id = R.id.qaLayout;
            LinearLayout qaLayout = ViewBindings.findChildViewById(rootView, id);
            if (qaLayout == null) {
                break missingId;
            }
            id = R.id.qaLine;
            View qaLine = ViewBindings.findChildViewById(rootView, id);
            if (qaLine == null) {
                break missingId;
            }
            // Last lookup: copyTips is reported only when every earlier view was found.
            id = R.id.copyTips;
            TextView copyTips = ViewBindings.findChildViewById(rootView, id);
            if (copyTips == null) {
                break missingId;
            }
            // All fourteen lookups succeeded; the cast requires the root to be a FrameLayout and
            // throws ClassCastException for any other root type.
            return new FragmentMeBinding((FrameLayout) rootView, swipeRefreshLayout, portraitIv, userNameTv, userIdTv, copyIdIv, userRegionTv, personInfoLayout, authorizationLayout, aboutLayout, settingsLayout, feedbackLayout, qaLayout, qaLine, copyTips);
        }
        // Reachable only through a break; getResourceName expands the numeric ID to its full name
        // so the exception message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
