/*
 * Binds the feedback image grid, where the last position is reserved for opening the picker. Every
 * other position takes the ImageBean at the same index in images and loads its path into an
 * XCRoundRectImageView. A click on the last position starts a multi-select picker for
 * FeedbackActivity with request code 111, and that activity's onActivityResult updates images and
 * notifies this adapter.
 */
package com.velrovo.ebocode.acty.settings;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.velrovo.ebocode.base.BaseRecyclerViewAdapter;
import com.velrovo.ebocode.base.BaseViewHolder;
import com.velrovo.ebocode.bean.ApiHelp;
import com.velrovo.ebocode.custom.view.XCRoundRectImageView;
import com.zenlero.ebo.intl.R;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickerCropParams;
import com.lwkandroid.imagepicker.data.ImagePickerOptions;

import java.util.ArrayList;
import java.util.List;

import imagepicker.PickType;
import imagepicker.PickerSettings;
import app.editor.ui.ImagePickerBuilder;

public final class FeedbackImageAdapter extends BaseRecyclerViewAdapter {

    public final FeedbackActivity activity;
    /**
     * Read by onBindViewHolder; FeedbackActivity replaces it with its selectedImages list after
     * each pick.
     */
    public List images;
    public final Context context;


    public FeedbackImageAdapter(FeedbackActivity activity, Context context, ArrayList images) {
        super(context, images);
        this.activity = activity;
        this.context = context;
        this.images = images;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // The last position never reads images, so it keeps whatever the base class bound there.
        if (position != getItemCount() - 1) {
            ImageBean imageBean = (ImageBean) images.get(position);
            // look the view up in the holder's cache first
            SparseArray views = viewHolder.views;
            // The holder caches views by id in a SparseArray; the first bind looks up imageFoot
            // and stores it, and later binds reuse the cached view.
            View view = (View) views.get(R.id.imageFoot);
            if (view == null) {
                view = viewHolder.convertView.findViewById(R.id.imageFoot);
                views.put(R.id.imageFoot, view);
            }
            XCRoundRectImageView imageView = (XCRoundRectImageView) view;
            String imagePath = imageBean.getImagePath();
            // An image with a null path starts no load and leaves the view as it was bound.
            if (imagePath != null) {
                com.bumptech.glide.m_2 requestBuilder = (com.bumptech.glide.m_2) com.bumptech.glide.b_2.c(context)
                        .f(context).j().k(R.mipmap.icon_default_cat);
                requestBuilder.F = imagePath;
                requestBuilder.I = true;
                requestBuilder.A(imageView);
            }
        }
    }

    @Override
    public final void onItemClicked(int position) {
        // Only the last cell reacts to clicks; clicks on picked images do nothing here.
        if (position == getItemCount() - 1) {
            pickImage();
        }
    }


    private void pickImage() {
        ImagePickerBuilder builder = new ImagePickerBuilder(15, 0);
        PickType type = PickType.MULTI;
        ((ImagePickerOptions) builder.options).setType(type);
        ((ImagePickerOptions) builder.options).setMaxNum(9);
        ((ImagePickerOptions) builder.options).setNeedCamera(false);//不使用相机
        String cachePath = ApiHelp.getCachePath(activity);
        ((ImagePickerOptions) builder.options).setCachePath(cachePath);
        builder.setCropParams(new ImagePickerCropParams(1, 1, 0, 0));
        okhttp3.z_2 imageLoader = new okhttp3.z_2();
        // The loader is stored on the shared PickerSettings.pickerSettings, so it applies to every
        // picker started after this point.
        PickerSettings.pickerSettings.imageLoader = imageLoader;
        // Started from the activity, so the result arrives in FeedbackActivity.onActivityResult
        // with request code 111.
        builder.start(activity, 111);
    }
}
