/*
 * Lists transition effects for EditClipActivity. Positions 0 to 10 show a fixed pair of icon
 * resources, one for the selected state and one for the normal state; later positions load the
 * item's iconRes through Glide. Selection also switches the label between white and gray text.
 * Each row hands its position and item to a MediaItemClickListener. Because the view type is the
 * position itself, no holder is shared between positions.
 */
package app.editor.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenlero.enabotandroidvideoeditor.R;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipActivity;

import app.editor.model.TransitionItem;
import app.media.choose.MediaItemClickListener;

import java.util.ArrayList;
import java.util.List;

public final class TransitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final EditClipActivity activity;
    public final Context context;
    public final List items;
    public final LayoutInflater inflater;

    /**
     * The context is an EditClipActivity as well; it supplies the inflater, Glide and the color
     * lookups.
     */
    public TransitionAdapter(EditClipActivity activity, EditClipActivity context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position makes every row its own view type. RecyclerView then creates a
        // holder per position and reuses it only for that same position.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        TransitionViewHolder viewHolder = (TransitionViewHolder) holder;
        TransitionItem transitionItem = (TransitionItem) this.items.get(position);
        String name = transitionItem.title;
        int icon = transitionItem.iconRes;
        // Only positions above 10 load iconRes. No branch below sets their image, so the Glide
        // image stays and only the text color follows selection.
        if (position > 10) {
            Glide.with(this.context).load(icon).centerCrop().into(viewHolder.icon);
        }
        viewHolder.name.setText(name);
        if (position == 5 || position == 6 || position == 7 || position == 8 || position == 9) {
            // setPadding takes pixels, so 15 is not scaled for screen density. Because holders are
            // not shared between positions, this padding never reaches other rows.
            viewHolder.icon.setPadding(15, 15, 15, 15);
        }

        boolean selected = transitionItem.selected;
        if (selected) {
            // Selected rows get white text and the _selected variant of their position's icon,
            // e.g. position 3 shows edit_transition_up_selected.
            viewHolder.name.setTextColor(this.context.getResources().getColor(R.color.text_white));
            if (position == 0) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_none_selected);
            } else if (position == 1) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_right_selected);
            } else if (position == 2) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_left_selected);
            } else if (position == 3) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_up_selected);
            } else if (position == 4) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_down_selected);
            } else if (position == 5) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_solution_selected);
            } else if (position == 6) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_spiral_selected);
            } else if (position == 7) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_radial_selected);
            } else if (position == 8) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_conical_selected);
            } else if (position == 9) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_linear_selected);
            } else if (position == 10) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_push_selected);
            }
        } else {
            // Unselected rows get gray text and the plain icon for the same position.
            viewHolder.name.setTextColor(this.context.getResources().getColor(R.color.text_gray));
            if (position == 0) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_none);
            } else if (position == 1) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_right);
            } else if (position == 2) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_left);
            } else if (position == 3) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_up);
            } else if (position == 4) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_down);
            } else if (position == 5) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_solution);
            } else if (position == 6) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_spiral);
            } else if (position == 7) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_radial);
            } else if (position == 8) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_conical);
            } else if (position == 9) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_linear);
            } else if (position == 10) {
                viewHolder.icon.setImageResource(R.mipmap.edit_transition_push);
            }
        }

        // The click listener gets the adapter, the position and the item as bound now, plus the
        // fixed argument 4.
        viewHolder.itemView.setOnClickListener(new MediaItemClickListener(this, position, transitionItem, 4));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = this.inflater.inflate(R.layout.item_edit_clip_transition, parent, false);
        // One layout is inflated for all view types; the types only keep holders apart.
        return new TransitionViewHolder(view);
    }
}
