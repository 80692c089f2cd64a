/*
 * Binds a photo cell in the image grid: it loads the thumbnail, sends taps on the image to a
 * MediaItemClickListener and, outside single mode, shows a checkbox whose state comes from the
 * shared selected-image list. Its match rule complements CameraItemDelegate, so the two split the
 * grid without overlap. Toggling is handed to SelectImageClickListener, which reads this
 * delegate's options, host and adapter.
 */
package app.imagepicker.adapter;

import android.view.View;
import android.widget.ImageView;

import com.lwkandroid.imagepicker.R;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickerOptions;
import com.lwkandroid.imagepicker.ui.grid.view.ImageDataActivity;

import imagepicker.PickerMode;
import imagepicker.PickerSettings;
import app.media.choose.MediaItemClickListener;
import listadapter.ItemDelegate;
import listadapter.ItemViewHolder;
import imagedata.ImageDataHost;

import java.util.List;

/**
 * Description : 图片
 */
public final class ImageContentDelegate implements ItemDelegate
{

    public final ImageDataHost activity;
    public final ImagePickerOptions options;
    public final ImageDataAdapter adapter;

    public ImageContentDelegate(ImageDataHost activity, ImageDataAdapter adapter)
    {
        this.activity = activity;
        this.options = ((ImageDataActivity) activity).d;
        this.adapter = adapter;
    }

    @Override
    public boolean matchesItem(int position, Object item)
    {
        ImageBean data = (ImageBean) item;
        // With the camera on, position 0 gives false here and true in CameraItemDelegate, while
        // position 3 gives true; with the camera off, every position matches; null options match
        // nothing.
        return options != null && (!options.isNeedCamera() || options.isNeedCamera() && position != 0);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.layout_image_data_content_listitem;
    }

    @Override
    public void bindView(ItemViewHolder holder, Object item, int position)
    {
        ImageBean data = (ImageBean) item;
        ImageView imgGridContent = (ImageView) holder.getView(R.id.img_imagepicker_grid_content);
        View ckGridContent = (View) holder.getView(R.id.ck_imagepicker_grid_content);

        //加载图片
        int glideErrorRes = R.drawable.glide_default_picture;
        // A null bean only skips loading; the listeners below are still attached with it.
        if (data != null)
        {
            PickerSettings.pickerSettings.getImageLoader().j(holder.context,
                    data.getImagePath(), imgGridContent, glideErrorRes, glideErrorRes);
        }
        //item点击事件
        imgGridContent.setOnClickListener(new MediaItemClickListener(this, position, data, 5));
        //选择按钮点击事件
        if (options.getType() == PickerMode.SINGLE)
        {
            ckGridContent.setVisibility(View.GONE);

        } else
        {
            ckGridContent.setVisibility(View.VISIBLE);
            boolean selected = false;
            if (PickerSettings.pickerSettings.selectedImages != null)
            {
                // contains relies on ImageBean.equals, so a different instance equal to a selected
                // bean also shows as selected.
                selected = ((List) PickerSettings.pickerSettings.selectedImages).contains(data);
            }
            if (selected)
            {
                ckGridContent.setBackgroundResource(R.drawable.ck_imagepicker_grid_selected);
            } else
            {
                ckGridContent.setBackgroundResource(R.drawable.ck_imagepicker_grid_normal);
            }
            // The flag is captured at bind time; it stays current because each toggle calls
            // notifyDataSetChanged, which rebinds the cell with a fresh flag.
            ckGridContent.setOnClickListener(new SelectImageClickListener(this, selected, data));
        }
    }
}
