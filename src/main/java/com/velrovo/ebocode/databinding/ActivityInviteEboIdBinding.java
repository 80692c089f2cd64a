/*
 * Binds an ID-search layout. The constructor receives seven views and keeps five, and getRoot
 * returns rootView; emptyLayout and emptyText are accepted but not stored.
 */
package com.velrovo.ebocode.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityInviteEboIdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final EditText idInput;

    @NonNull
    public final RecyclerView resultList;

    /**
     * searchImage shares the AppCompatImageView type with backImage, so their argument order in
     * the constructor decides which field gets which view.
     */
    @NonNull
    public final AppCompatImageView searchImage;

    public ActivityInviteEboIdBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backImage, @NonNull EditText idInput,
            @NonNull RecyclerView resultList, @NonNull AppCompatImageView searchImage,
            @NonNull LinearLayout emptyLayout, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.idInput = idInput;
        this.resultList = resultList;
        this.searchImage = searchImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
