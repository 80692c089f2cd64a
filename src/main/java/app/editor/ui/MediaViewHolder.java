/*
 * ViewHolder that looks up a media cell's thumbnail, checkbox, order badge and duration label
 * once, so EditChooseAdapter can bind rows without repeated lookups.
 */
package app.editor.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.enabotandroidvideoeditor.R;

/**
 * A {@link RecyclerView.ViewHolder} that caches view references for each media item.
 */
public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final CheckBox checkBox;
    public final TextView indexText;
    public final TextView durationText;

    public MediaViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when an id is missing from the inflated layout, which is why
        // onViewRecycled checks thumbnail.
        thumbnail = itemView.findViewById(R.id.edit_choose_iv_thumbnail);
        checkBox = itemView.findViewById(R.id.edit_choose_checkbox);
        indexText = itemView.findViewById(R.id.edit_choose_tv_index);
        durationText = itemView.findViewById(R.id.edit_choose_tv_duration);
    }
}
