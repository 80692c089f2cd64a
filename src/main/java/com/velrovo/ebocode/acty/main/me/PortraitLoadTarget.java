package com.velrovo.ebocode.acty.main.me;

import android.graphics.Bitmap;
import android.view.View;

import com.velrovo.ebocode.custom.view.ImageInfo;
import com.velrovo.ebocode.custom.view.ViewBounds;
import com.velrovo.ebocode.databinding.FragmentMeBinding;
import com.google.firebase.messaging.p_2;

import imagerequest.SizedRequest;

import imagetarget.LoadTarget;
import imagetarget.SizeCallback;

import imageutil.ImageSizeUtils;

/**
 * Load target for the portrait image. url is recorded in the ImageInfo so the full-screen view can
 * use it.
 */
public final class PortraitLoadTarget extends LoadTarget {
    public final MeFragmentKt fragment;
    public final String url;

    public PortraitLoadTarget(MeFragmentKt meFragmentKt, String str) {
        this.fragment = meFragmentKt;
        this.url = str;
    }

    // Records the image and the portrait view geometry so the portrait can be opened full screen
    @Override
    public final void onResourceLoaded(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ImageInfo imageInfo = new ImageInfo();
        MeFragmentKt meFragmentKt = this.fragment;
        // The new ImageInfo is put on the fragment first and then filled. This replaces any value
        // from an earlier load.
        meFragmentKt.shadowHelper = imageInfo;
        imageInfo.imageUrl = this.url;
        imageInfo.imageWidth = bitmap.getWidth();
        ImageInfo imageInfo2 = meFragmentKt.shadowHelper;
        if (imageInfo2 != null) {
            imageInfo2.imageHeight = bitmap.getHeight();
        }
        ViewBounds viewBounds = new ViewBounds();
        meFragmentKt.outlineHelper = viewBounds;
        // getLeft and getTop are relative to the parent view, not the screen.
        viewBounds.x = ((FragmentMeBinding) meFragmentKt.getViewBinding()).portraitIv.getLeft();
        ViewBounds viewBounds2 = meFragmentKt.outlineHelper;
        if (viewBounds2 != null) {
            viewBounds2.y = ((FragmentMeBinding) meFragmentKt.getViewBinding()).portraitIv.getTop();
        }
        ViewBounds viewBounds3 = meFragmentKt.outlineHelper;
        if (viewBounds3 != null) {
            // Width and height come from layout params. They can be MATCH_PARENT (-1) or
            // WRAP_CONTENT (-2) instead of pixel sizes.
            viewBounds3.width = ((FragmentMeBinding) meFragmentKt.getViewBinding()).portraitIv.getLayoutParams().width;
        }
        ViewBounds viewBounds4 = meFragmentKt.outlineHelper;
        if (viewBounds4 != null) {
            viewBounds4.height = ((FragmentMeBinding) meFragmentKt.getViewBinding()).portraitIv.getLayoutParams().height;
        }
        View view = ((FragmentMeBinding) meFragmentKt.getViewBinding()).portraitIv;
        p_2.l(view, "mViewBinding.portraitIv");
        // The click listener is set only after the image data and geometry are recorded, so a
        // click never opens the full-screen view without them.
        view.setOnClickListener(new MeMenuClickListener(view, meFragmentKt, 6));
        ((FragmentMeBinding) meFragmentKt.getViewBinding()).portraitIv.setImageBitmap(bitmap);
    }

    @Override
    public final void requestSize(SizeCallback sizeCallback) {
        // Integer.MIN_VALUE for both sides asks for the original image size, the
        // Target#SIZE_ORIGINAL the message names. The exception fires only if isValidSize rejects
        // that value.
        if (ImageSizeUtils.isValidSize(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            ((SizedRequest) sizeCallback).onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
            return;
        }
        throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE + ", either provide dimensions in the constructor or call override()");
    }

    @Override
    public final void removeSizeCallback(SizeCallback sizeCallback) {
    }
}
