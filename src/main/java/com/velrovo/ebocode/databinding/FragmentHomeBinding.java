/*
 * Maps fragment_home to typed fields. inflate inflates without attaching, optionally adds the root
 * to parent, and hands it to bind. bind finds six child views by ID in a fixed order, throws with
 * the name of the first one absent, and otherwise casts the root and builds the binding.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.velrovo.ebocode.custom.view.LoadingRefreshLayout;
import com.zenlero.ebo.intl.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Holds the views of fragment_home. The root is the pull-to-refresh layout, also kept as
 * refreshLayout.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final LoadingRefreshLayout rootView;
    @NonNull
    public final LoadingRefreshLayout refreshLayout;
    @NonNull
    public final CircleIndicator3 circleIndicator3;
    @NonNull
    public final View emptyView;
    @NonNull
    public final LottieAnimationView loadingProgress;
    @NonNull
    public final View loadingProgressBg;
    @NonNull
    public final MaterialHeader materialHeader;
    @NonNull
    public final ViewPager2 recyclerView;

    /**
     * The root is not passed twice: the constructor derives refreshLayout from rootView, so seven
     * parameters fill eight fields.
     */
    public FragmentHomeBinding(@NonNull LoadingRefreshLayout rootView, @NonNull CircleIndicator3 circleIndicator3,
                               @NonNull View emptyView, @NonNull LottieAnimationView loadingProgress,
                               @NonNull View loadingProgressBg, @NonNull MaterialHeader materialHeader,
                               @NonNull ViewPager2 recyclerView) {
        this.rootView = rootView;
        // There is no separate lookup for this field; state set through either field acts on the
        // one view.
        this.refreshLayout = rootView;
        this.circleIndicator3 = circleIndicator3;
        this.emptyView = emptyView;
        this.loadingProgress = loadingProgress;
        this.loadingProgressBg = loadingProgressBg;
        this.materialHeader = materialHeader;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LoadingRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is returned detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is always false here, so the call returns the inflated root itself; parent
        // only supplies layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a break leaves the block it holds the ID of the view
        // that was not found.
        int id;
        // A break from this labelled block skips the return and falls through to the throw; for
        // example, a layout without materialHeader stops there, and recyclerView is never
        // searched.
        missingId:
        {
            id = R.id.circleIndicator3;
            CircleIndicator3 circleIndicator3 = ViewBindings.findChildViewById(rootView, id);
            if (circleIndicator3 == null) break missingId;
            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) break missingId;
            id = R.id.loadingProgress;
            LottieAnimationView loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) break missingId;
            id = R.id.loadingProgressBg;
            View loadingProgressBg = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBg == null) break missingId;
            id = R.id.materialHeader;
            MaterialHeader materialHeader = ViewBindings.findChildViewById(rootView, id);
            if (materialHeader == null) break missingId;
            id = R.id.recyclerView;
            ViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            // The cast requires the root to be a LoadingRefreshLayout; the children are checked
            // here only for presence by ID.
            return new FragmentHomeBinding((LoadingRefreshLayout) rootView, circleIndicator3, emptyView,
                    loadingProgress, loadingProgressBg, materialHeader, recyclerView);
        }
        // getResourceName gives the full resource name, so the message carries the package, type
        // and entry of the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
