/*
 * Holds the name text, circular icon and background frame of one filter row. They are looked up
 * once from the item_edit_filter layout that FilterAdapter inflates.
 */
package app.editor.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.enabotandroidvideoeditor.R;
import com.velrovo.ebocode.custom.view.CustomCircleView;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final CustomCircleView icon;
    public final FrameLayout background;

    public FilterViewHolder(@NonNull View itemView) {
        super(itemView);
        // The background frame carries the selected state that FilterAdapter toggles.
        this.background = (FrameLayout) itemView.findViewById(R.id.edit_filter_background);
        this.icon = (CustomCircleView) itemView.findViewById(R.id.edit_filter_icon);
        this.name = (TextView) itemView.findViewById(R.id.edit_filter_name);
    }
}
