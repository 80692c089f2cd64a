/*
 * Adds or updates an image watermark on an EditActivity. Without replaceExisting, it creates a
 * WatermarkView and places it in the preview's parent. When an image path is given, it also sets
 * the image, an id, the text and a time span covering the first video, and records the view in the
 * activity's watermark list. With replaceExisting, it swaps the image and text on the listed
 * watermark whose id matches.
 */
package app.editor.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.task.CoroutineUtils;

import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;
import com.zenlero.enabotandroidvideoeditor.view.WatermarkView;

import java.util.ArrayList;

public final class WatermarkInsertTask implements Runnable {
    public final EditActivity activity;
    public final String imagePath;
    public final boolean replaceExisting;
    public final int viewId;
    public final String text;

    @Override
    public void run() {
        EditActivity activity = this.activity;
        ArrayList<WatermarkView> watermarks = this.activity.watermarkViews;
        String imagePath = this.imagePath;
        boolean replaceExisting = this.replaceExisting;
        int viewId = this.viewId;
        String text = this.text;

        WatermarkView watermark;

        if(!replaceExisting) {
            watermark = new WatermarkView(activity);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            );
            params.horizontalBias = 0.5f;
            params.verticalBias = 0.5f;

            // Inserting at the preview's index puts the watermark just before the preview in child
            // order and moves the preview one index later.
            int previewChildIndex = ((ViewGroup) activity.glVideoView.getParent()).indexOfChild(activity.glVideoView);
            ((ViewGroup) activity.glVideoView.getParent()).addView(watermark, previewChildIndex, params);

            // With an empty or null path the view is still added to the layout, but it gets no
            // image or id and is not put in the list.
            if(!TextUtils.isEmpty(imagePath)) {
                watermark.setImage(BitmapFactory.decodeFile(imagePath), false);
                watermark.setShowBorder(true);
                // The post-increment gives this watermark the current counter value and moves the
                // counter on for the next one.
                watermark.setViewId(activity.nextWatermarkId++);
                watermark.setText(text);
                watermark.setStartTime(0);
                // The span runs from 0 to the first video model's duration cast to int, so
                // videoModels must not be empty.
                watermark.setEndTime((int) CoroutineUtils.getDuration(((EditChooseModel) activity.videoModels.get(0)).getPath()));
                // The listener gets the viewId passed to this task, not the id just assigned.
                watermark.setOnWatermarkListener(new WatermarkListener(viewId, activity, watermark));
                watermarks.add(watermark);
            }
        } else {
            if(!TextUtils.isEmpty(imagePath)) {
                // The image is decoded once, before the search, even when no id matches.
                Bitmap decodedImage = BitmapFactory.decodeFile(imagePath);
                for (int i = 0; i < watermarks.size(); i++) {
                    WatermarkView imageView = watermarks.get(i);
                    // Only the first match is updated, and then the task returns.
                    if (imageView.getViewId() == viewId) {
                        imageView.setImage(decodedImage, true);
                        imageView.setShowBorder(true);
                        imageView.setText(text);
                        watermarks.set(i, imageView);
                        return;
                    }
                }
            }
        }
    }

    public WatermarkInsertTask(EditActivity editActivity, String imagePath, boolean replaceExisting, int viewId, String text) {
        this.activity = editActivity;
        this.imagePath = imagePath;
        this.replaceExisting = replaceExisting;
        this.viewId = viewId;
        this.text = text;
    }
}
