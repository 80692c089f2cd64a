package app.editor.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.enabotandroidvideoeditor.R;
import com.zenlero.enabotandroidvideoeditor.adapter.EditClipFrameAdapter;

/**
 * One thumbnail of a timeline strip (item_edit_clip_frame), sized to the strip's share of the
 * screen width (maxItems thumbnails across).
 */
public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public FrameViewHolder(EditClipFrameAdapter adapter, View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.edit_clip_frame);
        if (adapter.maxItems > 0) {
            int width = itemView.getResources().getDisplayMetrics().widthPixels / adapter.maxItems;
            itemView.getLayoutParams().width = width;
        }
    }
}
