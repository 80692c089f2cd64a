/*
 * Supplies the camera cell for the image grid: it claims only position 0, and only when the picker
 * options ask for a camera. It inflates the camera layout and attaches a click router to the
 * camera frame. Options are read once in the constructor through a cast of the host, so the host
 * must be an ImageDataActivity.
 */
package app.imagepicker.adapter;

import android.view.View;

import com.lwkandroid.imagepicker.R;
import com.lwkandroid.imagepicker.data.ImagePickerOptions;
import com.lwkandroid.imagepicker.ui.grid.view.ImageDataActivity;

import app.ui.click.ClickRouter;
import listadapter.ItemDelegate;
import listadapter.ItemViewHolder;
import imagedata.ImageDataHost;

/**
 * Description : 相机按钮
 */
public final class CameraItemDelegate implements ItemDelegate
{

    public final ImageDataHost activity;
    public final ImagePickerOptions options;

    public CameraItemDelegate(ImageDataHost activity)
    {
        this.activity = activity;
        this.options = ((ImageDataActivity) activity).d;
    }

    @Override
    public boolean matchesItem(int position, Object item)
    {
        // Null options make this return false everywhere, so no cell gets the camera layout.
        return options != null && options.isNeedCamera() && position == 0;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.layout_image_data_camera_listitem;
    }

    @Override
    public void bindView(ItemViewHolder holder, Object item, int position)
    {
        ClickRouter clickListener = new ClickRouter(26, this);
        View cameraView = holder.getView(R.id.fl_image_data_camera);
        if (cameraView != null)
        {
            cameraView.setOnClickListener(clickListener);
        }
    }
}
