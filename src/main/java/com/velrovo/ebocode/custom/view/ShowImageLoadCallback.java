/*
 * Image-load callback for ShowImageActivity that acts only on success; start and cancel do
 * nothing.
 */
package com.velrovo.ebocode.custom.view;

import android.widget.ImageView;

import imageloader.ImageLoadCallback;
import imageloader.LoadResult;

public final class ShowImageLoadCallback implements ImageLoadCallback {

    public final ShowImageActivity activity;

    public ShowImageLoadCallback(ShowImageActivity showImageActivity) {
        this.activity = showImageActivity;
    }

    @Override
    public void onLoadStart(LoadResult loadResult) {
    }

    @Override
    public void onLoadCancel() {
    }

    @Override
    public void onLoadSuccess(LoadResult loadResult) {
        ShowImageActivity showImageActivity = this.activity;
        // On success the image is stretched with FIT_XY and scaleSpring is sent toward 1.0.
        // Rebound then animates the spring and calls its listeners at each step.
        showImageActivity.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        showImageActivity.scaleSpring.setEndValue(1.0d);
    }
}
