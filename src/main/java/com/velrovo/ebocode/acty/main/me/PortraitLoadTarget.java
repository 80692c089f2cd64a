/*
 * Receives the decoded portrait bitmap from Glide, shows it in portraitIv and records on the
 * owning MeFragmentKt the data the full-screen viewer needs. The image info and the view bounds
 * are set on the fragment first and filled in afterwards. The click listener is attached here only
 * after both are set, so a tap through it finds both helpers present.
 */
package com.velrovo.ebocode.acty.main.me;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velrovo.ebocode.custom.view.ImageInfo;
import com.velrovo.ebocode.custom.view.ViewBounds;
import com.velrovo.ebocode.databinding.FragmentMeBinding;

/**
 * Load target for the portrait image, at its original size. url is recorded in the ImageInfo so
 * the full-screen view can use it.
 */
public final class PortraitLoadTarget extends CustomTarget<Bitmap> {
    public final MeFragmentKt fragment;
    /**
     * Copied into ImageInfo.imageUrl; nothing is loaded from it here.
     */
    public final String url;

    public PortraitLoadTarget(MeFragmentKt meFragmentKt, String str) {
        this.fragment = meFragmentKt;
        this.url = str;
    }

    // Records the image and the portrait view geometry so the portrait can be opened full screen
    @Override
    public final void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        ImageInfo imageInfo = new ImageInfo();
        MeFragmentKt meFragmentKt = this.fragment;
        meFragmentKt.setShadowHelper(imageInfo);
        imageInfo.imageUrl = this.url;
        imageInfo.imageWidth = bitmap.getWidth();
        ImageInfo imageInfo2 = meFragmentKt.getShadowHelper();
        if (imageInfo2 != null) {
            imageInfo2.imageHeight = bitmap.getHeight();
        }
        ViewBounds viewBounds = new ViewBounds();
        meFragmentKt.setOutlineHelper(viewBounds);
        FragmentMeBinding binding = meFragmentKt.getViewBinding();
        // getLeft and getTop are relative to the parent and stay 0 until layout has run.
        viewBounds.x = binding.portraitIv.getLeft();
        viewBounds.y = binding.portraitIv.getTop();
        // Layout params hold the declared size, which is a negative constant for match_parent or
        // wrap_content rather than a pixel count.
        viewBounds.width = binding.portraitIv.getLayoutParams().width;
        viewBounds.height = binding.portraitIv.getLayoutParams().height;
        View view = binding.portraitIv;
        view.setOnClickListener(new MeMenuClickListener(view, meFragmentKt, 6));
        binding.portraitIv.setImageBitmap(bitmap);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
