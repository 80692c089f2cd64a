/*
 * Feeds a list of MediaFolder entries to an AdapterView, one row per folder. Each row shows the
 * folder's name, its item count and a cover that Glide loads from the path of the folder's first
 * item. selectedPosition is fixed at construction, so changing the highlighted row means building
 * a new adapter. Rows reuse inflated views through a FolderViewHolder stored as the view tag.
 */
package app.media.choose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenlero.ebo.intl.R;

import java.util.ArrayList;
import java.util.List;

public final class FolderAdapter extends BaseAdapter {
    public final Context context;

    /**
     * Raw list whose elements are cast to MediaFolder when bound, so any other element type fails
     * in getView.
     */
    public final List folders;
    /**
     * Index of the row that shows the selection mark; a value outside 0 to getCount()-1, such as
     * -1, marks no row.
     */
    public final int selectedPosition;

    public FolderAdapter(Context context, ArrayList folders, int i) {
        this.context = context;
        this.folders = folders;
        this.selectedPosition = i;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return FolderAdapter.this.folders.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return FolderAdapter.this.folders.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // The id is the position itself, so ids change whenever the list changes.
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view2;
        FolderViewHolder folderViewHolder;
        Context context = FolderAdapter.this.context;
        // A null view means there is no recycled row, so the layout is inflated once and its child
        // views are cached in a holder; otherwise the holder set here as the tag is read back.
        if (view == null) {
            folderViewHolder = new FolderViewHolder();
            view2 = LayoutInflater.from(context).inflate(R.layout.activity_choose_image_list_dir_item, viewGroup, false);
            folderViewHolder.cover = (ImageView) view2.findViewById(R.id.id_dir_item_images);
            folderViewHolder.selectMark = (ImageView) view2.findViewById(R.id.selectImg);
            folderViewHolder.nameText = (TextView) view2.findViewById(R.id.id_dir_item_names);
            folderViewHolder.countText = (TextView) view2.findViewById(R.id.id_dir_item_counts);
            view2.setTag(folderViewHolder);
        } else {
            view2 = view;
            folderViewHolder = (FolderViewHolder) view.getTag();
        }
        folderViewHolder.nameText.setText(((MediaFolder) FolderAdapter.this.folders.get(i)).getName());
        // The count is shown in parentheses, so a folder of 12 items reads "(12)".
        folderViewHolder.countText.setText("(" + ((MediaFolder) FolderAdapter.this.folders.get(i)).getPhotoList().size() + ")");
        if (!((MediaFolder) FolderAdapter.this.folders.get(i)).getPhotoList().isEmpty()) {
            Glide.with(context).load(((MediaFolder) FolderAdapter.this.folders.get(i)).getPhotoList().get(0).getPath()).into(folderViewHolder.cover);
        }
        // Both branches set the mark's visibility because a recycled row may still carry the state
        // of another position.
        if (FolderAdapter.this.selectedPosition == i) {
            folderViewHolder.selectMark.setVisibility(View.VISIBLE);
        } else {
            folderViewHolder.selectMark.setVisibility(View.GONE);
        }
        return view2;
    }
}
