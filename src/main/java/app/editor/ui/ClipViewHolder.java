/*
 * Looks up and keeps the cover image, duration label and transition icon of one clip-strip item,
 * which ClipAdapter fills in on bind.
 */
package app.editor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.enabotandroidvideoeditor.R;

/**
 * Holds the views of one clip item.
 */
public final class ClipViewHolder extends RecyclerView.ViewHolder {

    public final ImageView cover;
    public final TextView duration;
    public final ImageView add;

    public ClipViewHolder(View itemView) {
        super(itemView);
        // The lookups run once per holder, so later binds reuse these references.
        cover = itemView.findViewById(R.id.edit_clip_cover);
        duration = itemView.findViewById(R.id.edit_clip_duration);
        add = itemView.findViewById(R.id.edit_clip_add);
    }
}
