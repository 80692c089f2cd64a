/*
 * Lists filter choices in a RecyclerView for EditActivity. Each row shows the filter's name, or a
 * fixed label when the name is empty, and its selected state. Each row also hands the position,
 * item and icon id to an EffectItemClickListener that handles the tap.
 */
package app.editor.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenlero.enabotandroidvideoeditor.R;
import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;

import app.editor.model.FilterItem;

import java.util.ArrayList;
import java.util.List;

public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final EditActivity activity;
    public final Context context;
    public final List items;
    public final LayoutInflater inflater;

    public FilterAdapter(EditActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so they identify a slot in the list rather than a particular
        // filter.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        FilterViewHolder viewHolder = (FilterViewHolder) holder;
        FilterItem filterItem = (FilterItem) this.items.get(position);
        String name = filterItem.name;
        int icon = filterItem.icon;
        // Every row gets the same mipmap image; the item's own icon value reaches only the click
        // listener.
        Glide.with(this.context).load(R.mipmap.edit_filter_icon).centerCrop().into(viewHolder.icon);
        if (TextUtils.isEmpty(name)) {
            name = "Eno";
        }
        viewHolder.name.setText(name);
        boolean selected = filterItem.selected;
        // Selection is set in both branches because rows are recycled and may still carry a
        // previous row's state.
        if (selected) {
            viewHolder.background.setSelected(true);
        } else {
            viewHolder.background.setSelected(false);
        }

        viewHolder.itemView.setOnClickListener(new EffectItemClickListener(this, position, filterItem, icon));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Inflated with attachToRoot false; RecyclerView adds the view to the list itself.
        view = this.inflater.inflate(R.layout.item_edit_filter, parent, false);
        return new FilterViewHolder(view);
    }
}
