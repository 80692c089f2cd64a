/*
 * Holds the icon and title of one transition row from item_edit_clip_transition. TransitionAdapter
 * sets the image, padding and text color on them.
 */
package app.editor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.enabotandroidvideoeditor.R;

public final class TransitionViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final ImageView icon;

    public TransitionViewHolder(@NonNull View itemView) {
        super(itemView);
        this.icon = (ImageView) itemView.findViewById(R.id.edit_transition_icon);
        this.name = (TextView) itemView.findViewById(R.id.edit_transition_name);
    }
}
