/*
 * Looks up and keeps the circular icon view and name label of one effect item, which EffectAdapter
 * fills in on bind.
 */
package app.editor.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.enabotandroidvideoeditor.R;
import com.velrovo.ebocode.custom.view.CustomCircleView;

/**
 * Holds the views of one effect item.
 */
public final class EffectViewHolder extends RecyclerView.ViewHolder {

    public final CustomCircleView icon;
    public final TextView name;

    public EffectViewHolder(View itemView) {
        super(itemView);
        // The lookups run once per holder, so binds do not repeat findViewById.
        icon = itemView.findViewById(R.id.edit_effects_icon);
        name = itemView.findViewById(R.id.edit_effects_name);
    }
}
