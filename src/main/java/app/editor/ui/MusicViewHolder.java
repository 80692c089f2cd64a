/*
 * Holds the name text, icon image and background frame of one music row. They are found once in
 * the item_edit_music layout that MusicAdapter inflates, so binding does not search the view tree
 * again.
 */
package app.editor.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.enabotandroidvideoeditor.R;

public final class MusicViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final FrameLayout background;
    public final ImageView icon;

    public MusicViewHolder(@NonNull View itemView) {
        super(itemView);
        this.background = (FrameLayout) itemView.findViewById(R.id.edit_music_background);
        this.icon = (ImageView) itemView.findViewById(R.id.edit_music_icon);
        this.name = (TextView) itemView.findViewById(R.id.edit_music_name);
    }
}
