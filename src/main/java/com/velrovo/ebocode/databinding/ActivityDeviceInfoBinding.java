/*
 * Gives typed access to the views of a device-info screen. The constructor takes ten views and
 * stores seven in final fields, and getRoot returns the ConstraintLayout passed in as rootView.
 * appBar, buttonBar and scrollView are accepted but not kept, so they cannot be reached through
 * this object.
 */
package com.velrovo.ebocode.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityDeviceInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final RecyclerView deviceList;

    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments are matched by position; listView and deviceList are both RecyclerViews, so
     * passing them in swapped order still compiles but binds each field to the other list.
     */
    public ActivityDeviceInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull AppCompatImageView backImage, @NonNull ImageView buttonBar,
            @NonNull RecyclerView listView, @NonNull TextView titleText,
            @NonNull ImageView avatarImage, @NonNull NestedScrollView scrollView,
            @NonNull RecyclerView deviceList, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.listView = listView;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.deviceList = deviceList;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
