/*
 * Binds one folder row in the folder list: a cover image from the folder's first image path, the
 * folder name, a formatted image count and a selection tick. It accepts every item, so no other
 * delegate in FolderListAdapter could ever be chosen ahead of it by matching. The tick appears
 * only on the row whose position equals the index the adapter stored at construction.
 */
package app.imagepicker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lwkandroid.imagepicker.R;
import com.lwkandroid.imagepicker.data.ImageFolderBean;

import imagepicker.PickerSettings;
import listadapter.ItemDelegate;
import listadapter.ItemViewHolder;

/**
 * Description : 文件夹列表Item
 */
public final class FolderItemDelegate implements ItemDelegate
{

    public final FolderListAdapter adapter;

    public FolderItemDelegate(FolderListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean matchesItem(int position, Object item)
    {
        ImageFolderBean data = (ImageFolderBean) item;
        // Every item matches whatever its content; the unused cast still throws ClassCastException
        // if a non-folder item reaches this adapter.
        return true;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.layout_image_floder_listitem;
    }

    @Override
    public void bindView(ItemViewHolder holder, Object item, int position)
    {
        ImageFolderBean data = (ImageFolderBean) item;
        ImageView imgIcon = (ImageView) holder.getView(R.id.img_floder_listitem_firstImg);
        // A null folder skips all binding, so the row's views keep whatever they last held.
        if (data != null)
        {
            //加载图片
            PickerSettings.pickerSettings.getImageLoader().j(holder.context, data.getFirstImgPath(),
                    imgIcon, R.drawable.glide_default_picture, R.drawable.glide_default_picture);
            //名称
            String folderName = data.getFolderName();
            TextView tvName = (TextView) holder.getView(R.id.tv_floder_pop_listitem_name);
            if (tvName != null)
            {
                tvName.setText(folderName);
            }
            //数量
            String numText = holder.context.getResources().getString(R.string.imagepicker_folder_image_num, String.valueOf(data.getNum()));
            TextView tvNum = (TextView) holder.getView(R.id.tv_floder_pop_listitem_num);
            if (tvNum != null)
            {
                tvNum.setText(numText);
            }
            //是否选择
            if (position == adapter.spanCount)
            {
                View selectedView = holder.getView(R.id.img_floder_pop_listitem_selected);
                if (selectedView != null)
                {
                    selectedView.setVisibility(View.VISIBLE);
                }

            } else
            {
                View selectedView = holder.getView(R.id.img_floder_pop_listitem_selected);
                if (selectedView != null)
                {
                    selectedView.setVisibility(View.GONE);
                }
            }
        }

    }
}
