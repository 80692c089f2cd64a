/*
 * Shows thumbnails of the chosen media in a RecyclerView. Each row inflates the chosen-media item
 * layout into a ChosenThumbnailHolder, and Glide loads the row's EditChooseModel path into it,
 * centre-cropped. Each row also gets a MediaItemClickListener that carries this adapter, the row
 * position and the model. The constructor keeps the list it is given as is, so changes made to
 * that list elsewhere appear once the adapter is notified.
 */
package app.editor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.media.choose.MediaItemClickListener;

import com.bumptech.glide.Glide;
import com.zenlero.enabotandroidvideoeditor.R;
import com.zenlero.enabotandroidvideoeditor.activity.EditChooseFragment;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;

import java.util.ArrayList;
import java.util.List;

public final class ChosenMediaAdapter extends RecyclerView.Adapter {
    public final List items;
    public final LayoutInflater inflater;
    public final Context context;
    public final EditChooseFragment fragment;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_edit_chosen_media;
        View view = inflater.inflate(layoutId, parent, false);
        return new ChosenThumbnailHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChosenThumbnailHolder thumbnailHolder = (ChosenThumbnailHolder) holder;
        // Items are cast to EditChooseModel, so the list must hold only that type.
        EditChooseModel item = (EditChooseModel) items.get(position);
        String path = item.getPath();
        Glide.with(context).load(path).centerCrop().into(thumbnailHolder.thumbnail);
        // A new listener is made on every bind so that the click captures this row's current
        // position and model.
        thumbnailHolder.itemView.setOnClickListener(new MediaItemClickListener(this, position, item, 3));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so an item's id changes when rows move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports its own view type, so RecyclerView pools holders per position and
        // never rebinds one row's holder for another position.
        return position;
    }

    public ChosenMediaAdapter(EditChooseFragment fragment, Context context, ArrayList<EditChooseModel> items) {
        super();
        this.fragment = fragment;
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }
}
