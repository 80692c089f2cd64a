/*
 * Lists music choices for EditActivity. Each row loads the item's icon with Glide, reflects its
 * selected flag, and shows its name without the extension, or a localized "none" label when the
 * name is empty. Each row also gives an ActionClickListener the item and its audio path.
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

import app.adapter.listener.ActionClickListener;
import app.editor.model.EditItem;

import java.util.ArrayList;
import java.util.List;

public final class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final EditActivity activity;
    public final Context context;
    public final List items;
    public final LayoutInflater inflater;

    public MusicAdapter(EditActivity activity, Context context, ArrayList items) {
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
        // Ids equal positions, so they follow list slots, not songs.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MusicViewHolder viewHolder = (MusicViewHolder) holder;
        EditItem editItem = (EditItem) this.items.get(position);
        String name = editItem.name;
        String audioPath = editItem.path;
        int icon = editItem.icon;
        Glide.with(this.context).load(icon).centerCrop().into(viewHolder.icon);
        if (TextUtils.isEmpty(name)) {
            // A null or empty name falls back to the txt_editor_none string resource.
            name = this.activity.getResources().getString(R.string.txt_editor_none);
        } else {
            // Strips the extension for display, so "song.mp3" becomes "song". A name without a dot
            // is shown as it is.
            if (name.lastIndexOf(".") >= 0) {
                // Uses the last dot, so "a.b.mp3" shows "a.b", and a name whose only dot comes
                // first, like ".mp3", becomes empty.
                name = name.substring(0, name.lastIndexOf("."));
            }
        }

        viewHolder.name.setText(name);

        boolean selected = editItem.selected;
        // Both branches set the state because recycled rows keep the last row's selection.
        if (selected) {
            viewHolder.background.setSelected(true);
        } else {
            viewHolder.background.setSelected(false);
        }

        // The listener gets the item and the path as they are at bind time.
        viewHolder.itemView.setOnClickListener(new ActionClickListener(this, editItem, audioPath));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Rows come from item_edit_music; the holder caches the looked-up views.
        view = this.inflater.inflate(R.layout.item_edit_music, parent, false);
        return new MusicViewHolder(view);
    }
}
