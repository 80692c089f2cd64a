/*
 * Binds a list of EditChooseModel clips into a RecyclerView strip. Each item shows the clip's
 * cover loaded by Glide from its path and its formatted duration, and every clip except the last
 * also shows a transition icon chosen by the clip's transition id. Binding attaches two listeners
 * that hold this adapter so they can reach the owning EditClipActivity: a ClipSingleClickListener
 * on the cover and a TransitionClickListener on the transition icon. Items are read from the
 * shared list at bind time, so edits to that list appear only after the activity notifies the
 * adapter.
 */
package app.editor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.zenlero.enabotandroidvideoeditor.R;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipActivity;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;

import app.task.CoroutineUtils;

import java.util.List;

/**
 * Adapter for the clip strip: cover, duration and the transition to the next clip.
 */
public final class ClipAdapter extends RecyclerView.Adapter {

    /**
     * Owning screen, reached by both listeners created in onBindViewHolder to read and update its
     * clip and transition state.
     */
    public final EditClipActivity activity;
    public final Context context;
    /**
     * Untyped list whose entries are cast to EditChooseModel when bound; getItemCount reports 0
     * when it is null, so no bind is requested then.
     */
    public final List items;
    public final LayoutInflater inflater;

    public ClipAdapter(final EditClipActivity activity, final Context context, final List items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        // The inflater is created once from the constructor context and reused for every item.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
        // Every view type inflates this same layout, so the type value passed in has no effect on
        // the holder that is built.
        final int res = R.layout.item_edit_clip_item;
        final View view = inflater.inflate(res, parent, false);
        return new ClipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The model is taken by adapter position, so the list order is the order shown in the
        // strip.
        final EditChooseModel model = (EditChooseModel) items.get(position);
        final String path = model.getPath();
        long duration = model.getDuration();
        int transitionId = model.getTransitionId();
        if (holder instanceof ClipViewHolder) {
            Glide.with(context).load(path).centerCrop().into(((ClipViewHolder) holder).cover);
            // The long duration is cast to int before CoroutineUtils formats it for the label.
            String ts = CoroutineUtils.formatDuration((int) duration);
            ((ClipViewHolder) holder).duration.setText(ts);
            // The transition slot sits between clips: with 3 items, positions 0 and 1 show it and
            // position 2 hides it, and a single clip never shows it.
            if (items.size() > 1 && position != items.size() - 1) {
                ((ClipViewHolder) holder).add.setVisibility(View.VISIBLE);
                // Ids 0 to 4 and 10 draw their icon with no padding, while ids 5 to 9 inset the
                // icon by 10 px on each side; any other id leaves the icon's image and padding as
                // they were.
                if (transitionId == 0) {
                    Glide.with(context).load(R.mipmap.edit_transition_none).centerCrop().into(((ClipViewHolder) holder).add);
                    ((ClipViewHolder) holder).add.setPadding(0, 0, 0, 0);
                } else if (transitionId == 1) {
                    Glide.with(context).load(R.mipmap.edit_transition_right).centerCrop().into(((ClipViewHolder) holder).add);
                    ((ClipViewHolder) holder).add.setPadding(0, 0, 0, 0);
                } else if (transitionId == 2) {
                    Glide.with(context).load(R.mipmap.edit_transition_left).centerCrop().into(((ClipViewHolder) holder).add);
                    ((ClipViewHolder) holder).add.setPadding(0, 0, 0, 0);
                } else if (transitionId == 3) {
                    Glide.with(context).load(R.mipmap.edit_transition_up).centerCrop().into(((ClipViewHolder) holder).add);
                    ((ClipViewHolder) holder).add.setPadding(0, 0, 0, 0);
                } else if (transitionId == 4) {
                    Glide.with(context).load(R.mipmap.edit_transition_down).centerCrop().into(((ClipViewHolder) holder).add);
                    ((ClipViewHolder) holder).add.setPadding(0, 0, 0, 0);
                } else if (transitionId == 5) {
                    // setPadding takes pixels, so this inset does not scale with screen density.
                    Glide.with(context).load(R.mipmap.edit_transition_solution).centerCrop().into(((ClipViewHolder) holder).add);
                    ((ClipViewHolder) holder).add.setPadding(10, 10, 10, 10);
                } else if (transitionId == 6) {
                    Glide.with(context).load(R.mipmap.edit_transition_spiral).centerCrop().into(((ClipViewHolder) holder).add);
                    ((ClipViewHolder) holder).add.setPadding(10, 10, 10, 10);
                } else if (transitionId == 7) {
                    Glide.with(context).load(R.mipmap.edit_transition_radial).centerCrop().into(((ClipViewHolder) holder).add);
                    ((ClipViewHolder) holder).add.setPadding(10, 10, 10, 10);
                } else if (transitionId == 8) {
                    Glide.with(context).load(R.mipmap.edit_transition_conical).centerCrop().into(((ClipViewHolder) holder).add);
                    ((ClipViewHolder) holder).add.setPadding(10, 10, 10, 10);
                } else if (transitionId == 9) {
                    Glide.with(context).load(R.mipmap.edit_transition_linear).centerCrop().into(((ClipViewHolder) holder).add);
                    ((ClipViewHolder) holder).add.setPadding(10, 10, 10, 10);
                } else if (transitionId == 10) {
                    Glide.with(context).load(R.mipmap.edit_transition_push).centerCrop().into(((ClipViewHolder) holder).add);
                    ((ClipViewHolder) holder).add.setPadding(0, 0, 0, 0);
                }
            } else {
                ((ClipViewHolder) holder).add.setVisibility(View.GONE);
            }
        }
        ((ClipViewHolder) holder).cover.setOnClickListener(new ClipSingleClickListener(this, model, position));
        ((ClipViewHolder) holder).add.setOnClickListener(new TransitionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Each position gets its own view type, so RecyclerView only hands a recycled holder back
        // to the same position; onCreateViewHolder ignores the type.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an id follows the slot in the list rather than a
        // particular clip.
        return position;
    }
}
