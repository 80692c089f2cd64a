/*
 * RecyclerView adapter that shows the chosen media as square cells, each with a Glide thumbnail, a
 * duration label, a selection checkbox and a pick-order badge. Checking a box is handled by
 * MediaCheckListener, which updates the model and the fragment's selectedCount, while tapping a
 * cell goes to MediaItemClickListener. The list passed in is stored by reference, so changes made
 * to it elsewhere show up once the adapter is notified.
 */
package app.editor.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.media.choose.MediaItemClickListener;
import app.task.CoroutineUtils;
import com.zenlero.enabotandroidvideoeditor.R;
import com.zenlero.enabotandroidvideoeditor.activity.EditChooseFragment;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for the edit-choose grid.
 */
public final class EditChooseAdapter extends RecyclerView.Adapter {

    public final EditChooseFragment fragment;
    public final Context context;
    /**
     * Elements are cast to EditChooseModel when bound.
     */
    public final List items;
    public final LayoutInflater inflater;

    public EditChooseAdapter(EditChooseFragment fragment, Context context, ArrayList items) {
        super();
        this.fragment = fragment;
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout.
        int layoutId = R.layout.item_edit_choose_media;
        View v = inflater.inflate(layoutId, parent, false);
        return new MediaViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder viewHolder = (MediaViewHolder) holder;
        DisplayMetrics metrics = fragment.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
        // Cell edge is a third of the screen width, by integer division, minus 10 pixels; a
        // 1080-pixel-wide screen gives 350.
        int itemSize = metrics.widthPixels / 3 - 10;
        params.width = itemSize;
        params.height = itemSize;
        viewHolder.itemView.setLayoutParams(params);

        EditChooseModel media = (EditChooseModel) items.get(position);
        String path = media.getPath();
        Glide.with(context).asBitmap().load(path).centerCrop().into(viewHolder.thumbnail);

        boolean checked = media.isChecked();
        // The listener is detached before setChecked so that restoring a recycled row's state
        // doesn't fire the previous item's listener and change the selection count.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(checked);

        int sec = (int) media.getDuration();
        String durationStr = CoroutineUtils.formatDuration(sec);
        viewHolder.durationText.setText(durationStr);

        int index = media.getIndex();
        // Index 0 means unselected and hides the badge; selected items carry their pick order,
        // starting at 1.
        viewHolder.indexText.setVisibility(index > 0 ? View.VISIBLE : View.GONE);
        viewHolder.indexText.setText(String.valueOf(index));

        viewHolder.checkBox.setOnCheckedChangeListener(new MediaCheckListener(this, media, viewHolder.indexText));

        viewHolder.itemView.setOnClickListener(new MediaItemClickListener(this, position, media, 2));
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        MediaViewHolder viewHolder = (MediaViewHolder) holder;
        super.onViewRecycled(viewHolder);
        ImageView thumbnail = viewHolder.thumbnail;
        if (thumbnail != null) {
            // Cancels any pending thumbnail load and frees the image when a row is recycled.
            Glide.with(context).clear(thumbnail);
        }
    }
}
