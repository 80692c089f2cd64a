/*
 * Binds the layout_main_device_item layout and exposes its ConstraintLayout root and twenty-five
 * child views as final typed fields. inflate creates the tree from the layout resource and passes
 * its root to bind. bind resolves the children one by one, in alphabetical order of their ID
 * names, and throws at the first absent one, so a returned binding never holds a null view. A new
 * view added to the layout needs a field, a constructor parameter and a lookup step placed in that
 * order.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.camera.VideoItemTextureView;
import com.zenlero.ebo.intl.R;

/**
 * Holds the views of layout_main_device_item.
 */
public final class LayoutMainDeviceItemBinding implements ViewBinding {
    /**
     * The layout's own top-level view: the one bind casts and getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * actionView and blinkView are typed as plain View, so bind accepts any view class at those
     * IDs and callers see only View members.
     */
    @NonNull
    public final View actionView;

    @NonNull
    public final View blinkView;

    /**
     * A child ConstraintLayout, which is a different object from rootView even though both have
     * the same type.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final TextView datSizeTV;

    @NonNull
    public final ImageView eboIcon;

    @NonNull
    public final TextView eboNameTv;

    @NonNull
    public final TextView eboTypeTv;

    @NonNull
    public final ImageView fullZoomIv;

    @NonNull
    public final ImageView imageViewCharging;

    @NonNull
    public final TextView loadingTextView;

    @NonNull
    public final LinearLayout loadingView;

    /**
     * A ConstraintLayout Group is a helper rather than a container: it holds no children, and
     * visibility set on it is applied to the views it references.
     */
    @NonNull
    public final Group lockGroup;

    @NonNull
    public final ProgressBar mProgressBar;

    /**
     * Bound with the app's own VideoItemTextureView type, so the layout must declare that class,
     * or a subclass, at myTextureView.
     */
    @NonNull
    public final VideoItemTextureView myTextureView;

    @NonNull
    public final ImageView offlineIv;

    @NonNull
    public final TextView offlineTv;

    @NonNull
    public final FrameLayout onlineView;

    @NonNull
    public final TextView reconnectTv;

    /**
     * A RecyclerView nested inside this item; bind attaches no adapter to it, so whoever uses the
     * binding has to supply one.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout shareLimitLL;

    @NonNull
    public final TextView shareLimitTv;

    @NonNull
    public final ImageView sleepIv;

    @NonNull
    public final ImageView superIv;

    @NonNull
    public final LinearLayout tipsLayout;

    public LayoutMainDeviceItemBinding(@NonNull ConstraintLayout rootView, @NonNull View actionView, @NonNull View blinkView, @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout contentView, @NonNull TextView datSizeTV, @NonNull ImageView eboIcon, @NonNull TextView eboNameTv, @NonNull TextView eboTypeTv, @NonNull ImageView fullZoomIv, @NonNull ImageView imageViewCharging, @NonNull TextView loadingTextView, @NonNull LinearLayout loadingView, @NonNull Group lockGroup, @NonNull ProgressBar mProgressBar, @NonNull VideoItemTextureView myTextureView, @NonNull ImageView offlineIv, @NonNull TextView offlineTv, @NonNull FrameLayout onlineView, @NonNull TextView reconnectTv, @NonNull RecyclerView recyclerView, @NonNull LinearLayout shareLimitLL, @NonNull TextView shareLimitTv, @NonNull ImageView sleepIv, @NonNull ImageView superIv, @NonNull LinearLayout tipsLayout) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.blinkView = blinkView;
        this.contentLayout = contentLayout;
        this.contentView = contentView;
        this.datSizeTV = datSizeTV;
        this.eboIcon = eboIcon;
        this.eboNameTv = eboNameTv;
        this.eboTypeTv = eboTypeTv;
        this.fullZoomIv = fullZoomIv;
        this.imageViewCharging = imageViewCharging;
        this.loadingTextView = loadingTextView;
        this.loadingView = loadingView;
        this.lockGroup = lockGroup;
        this.mProgressBar = mProgressBar;
        this.myTextureView = myTextureView;
        this.offlineIv = offlineIv;
        this.offlineTv = offlineTv;
        this.onlineView = onlineView;
        this.reconnectTv = reconnectTv;
        this.recyclerView = recyclerView;
        this.shareLimitLL = shareLimitLL;
        this.shareLimitTv = shareLimitTv;
        this.sleepIv = sleepIv;
        this.superIv = superIv;
        this.tipsLayout = tipsLayout;
    }

    /**
     * Returns the same ConstraintLayout on each call, typed covariantly so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout params on the XML root are dropped and the caller
     * attaches getRoot() itself.
     */
    @NonNull
    public static LayoutMainDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving parent with attachToParent false lets parent generate the root's layout params
        // while the return value stays the inflated root that bind expects.
        View root = inflater.inflate(R.layout.layout_main_device_item, parent, false);
        // When attaching, parent has to be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainDeviceItemBinding bind(@NonNull View rootView) {
        // Set before each lookup and left unchanged on break, so after the labeled block it holds
        // the ID of the first view that was not found.
        int id;
        // A labeled block used as a forward jump: any break skips the constructor call and lands
        // on the error path below it.
        missingId:
        {
            id = R.id.actionView;
            // findChildViewById searches the descendants of rootView, and the generic result is
            // cast at the assignment, so a view of the wrong class at an ID throws
            // ClassCastException instead of breaking.
            View actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }
            id = R.id.blinkView;
            View blinkView = ViewBindings.findChildViewById(rootView, id);
            if (blinkView == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.datSizeTV;
            TextView datSizeTV = ViewBindings.findChildViewById(rootView, id);
            if (datSizeTV == null) {
                break missingId;
            }
            id = R.id.eboIcon;
            ImageView eboIcon = ViewBindings.findChildViewById(rootView, id);
            if (eboIcon == null) {
                break missingId;
            }
            id = R.id.eboNameTv;
            TextView eboNameTv = ViewBindings.findChildViewById(rootView, id);
            if (eboNameTv == null) {
                break missingId;
            }
            id = R.id.eboTypeTv;
            TextView eboTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (eboTypeTv == null) {
                break missingId;
            }
            id = R.id.fullZoomIv;
            ImageView fullZoomIv = ViewBindings.findChildViewById(rootView, id);
            if (fullZoomIv == null) {
                break missingId;
            }
            id = R.id.imageViewCharging;
            ImageView imageViewCharging = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCharging == null) {
                break missingId;
            }
            id = R.id.loadingTextView;
            TextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
            if (loadingTextView == null) {
                break missingId;
            }
            id = R.id.loadingView;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.lockGroup;
            Group lockGroup = ViewBindings.findChildViewById(rootView, id);
            if (lockGroup == null) {
                break missingId;
            }
            id = R.id.mProgressBar;
            ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mProgressBar == null) {
                break missingId;
            }
            id = R.id.myTextureView;
            // If myTextureView is absent, the fourteen earlier lookups have succeeded, id now
            // holds R.id.myTextureView, and the ten views after it are never searched.
            VideoItemTextureView myTextureView = ViewBindings.findChildViewById(rootView, id);
            if (myTextureView == null) {
                break missingId;
            }
            id = R.id.offlineIv;
            ImageView offlineIv = ViewBindings.findChildViewById(rootView, id);
            if (offlineIv == null) {
                break missingId;
            }
            id = R.id.offlineTv;
            TextView offlineTv = ViewBindings.findChildViewById(rootView, id);
            if (offlineTv == null) {
                break missingId;
            }
            id = R.id.onlineView;
            FrameLayout onlineView = ViewBindings.findChildViewById(rootView, id);
            if (onlineView == null) {
                break missingId;
            }
            id = R.id.reconnectTv;
            TextView reconnectTv = ViewBindings.findChildViewById(rootView, id);
            if (reconnectTv == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.shareLimitLL;
            LinearLayout shareLimitLL = ViewBindings.findChildViewById(rootView, id);
            if (shareLimitLL == null) {
                break missingId;
            }
            id = R.id.shareLimitTv;
            TextView shareLimitTv = ViewBindings.findChildViewById(rootView, id);
            if (shareLimitTv == null) {
                break missingId;
            }
            id = R.id.sleepIv;
            ImageView sleepIv = ViewBindings.findChildViewById(rootView, id);
            if (sleepIv == null) {
                break missingId;
            }
            id = R.id.superIv;
            ImageView superIv = ViewBindings.findChildViewById(rootView, id);
            if (superIv == null) {
                break missingId;
            }
            id = R.id.tipsLayout;
            LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipsLayout == null) {
                break missingId;
            }
            // Reached only when all twenty-five lookups have succeeded; the cast needs the layout
            // root to be a ConstraintLayout, otherwise ClassCastException.
            return new LayoutMainDeviceItemBinding((ConstraintLayout) rootView, actionView, blinkView, contentLayout, contentView, datSizeTV, eboIcon, eboNameTv, eboTypeTv, fullZoomIv, imageViewCharging, loadingTextView, loadingView, lockGroup, mProgressBar, myTextureView, offlineIv, offlineTv, onlineView, reconnectTv, recyclerView, shareLimitLL, shareLimitTv, sleepIv, superIv, tipsLayout);
        }
        // Converts the saved id to its package-qualified resource name, so the exception states
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
