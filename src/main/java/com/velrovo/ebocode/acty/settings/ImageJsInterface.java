/*
 * Splits a comma-separated list of image addresses sent from page script and opens ImageActivity
 * on it, starting at the given index.
 */
package com.velrovo.ebocode.acty.settings;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.velrovo.ebocode.utlis.ImageActivity;

import java.util.ArrayList;
import java.util.List;

import app.util2.Logger2;

/**
 * WebView中图片查看时，使用js来调用查看图片的功能
 */
public final class ImageJsInterface {

    public final Context context;

    public ImageJsInterface(Context mActivity) {
        this.context = mActivity;
    }

    @JavascriptInterface
    public final void openImage(String imgArrStr, int position) {
        Logger2.i(imgArrStr, position);
        // The -1 limit keeps trailing empty strings, so "a,b," yields three entries with the last
        // one empty, while position still counts from the first entry.
        List parts = java.util.Arrays.asList(imgArrStr.split(",", -1));
        ArrayList imgList = new ArrayList<>();
        for (String part : (List<String>) parts) {
            imgList.add(part);
        }
        Intent intent = new Intent(this.context, ImageActivity.class);
        intent.putExtra("position", position);
        // The list goes out under "IMG_LIST" and the start index under "position".
        intent.putExtra("IMG_LIST", imgList);
        context.startActivity(intent);
    }

}
