/*
 * Adapter for the image grid, created with no list and with the camera delegate registered before
 * the image delegate when the options ask for a camera. Every cell gets the height passed in at
 * construction, both when its view is created and when it is reused, so a later change to
 * itemHeight affects cells as they are rebound. The host must be an ImageDataActivity because the
 * options are read through that cast.
 */
package app.imagepicker.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;

import com.lwkandroid.imagepicker.data.ImagePickerOptions;
import com.lwkandroid.imagepicker.ui.grid.view.ImageDataActivity;

import listadapter.MultiItemAdapter;
import imagedata.ImageDataHost;

/**
 * Description : 图片列表适配器
 */

public final class ImageDataAdapter extends MultiItemAdapter
{

    public final ImagePickerOptions options;
    public int itemHeight;

    public ImageDataAdapter(Context context, int imgHeight, ImageDataHost activity)
    {
        super(context, null);
        this.options = ((ImageDataActivity) activity).d;
        this.itemHeight = imgHeight;
        //相机选择
        if (options.isNeedCamera())
        {
            CameraItemDelegate cameraDelegate = new CameraItemDelegate(activity);
            SparseArray delegates = (SparseArray) delegateManager.delegates;
            delegates.put(delegates.size(), cameraDelegate);
        }
        //图片
        ImageContentDelegate contentDelegate = new ImageContentDelegate(activity, this);
        SparseArray delegates = (SparseArray) delegateManager.delegates;
        delegates.put(delegates.size(), contentDelegate);
    }

    @Override
    public void initItemView(View view)
    {
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
    }

    @Override
    public void resizeItemView(View view)
    {
        // The cast assumes the view already carries AbsListView params, which initItemView sets
        // when the view is created.
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) view.getLayoutParams();
        layoutParams.height = itemHeight;
        view.setLayoutParams(layoutParams);
    }
}
