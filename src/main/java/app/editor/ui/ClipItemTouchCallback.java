/*
 * Lets the user drag clips in a RecyclerView to reorder them. Drags are allowed in all four
 * directions and swiping is turned off. Each move reorders the activity's clip list, notifies its
 * adapter, and then resets the range and redraws the timeline.
 */
package app.editor.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.enabotandroidvideoeditor.activity.EditClipActivity;

import java.util.Collections;

public final class ClipItemTouchCallback extends ItemTouchHelper.Callback {
    public final EditClipActivity activity;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Adjacent swaps carry the dragged clip to the target index and shift the clips in between
        // by one place; dragging from 0 to 3 turns A,B,C,D into B,C,D,A.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(activity.clipList, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(activity.clipList, i, i - 1);
            }
        }
        // The list is reordered before the adapter is notified, so the adapter reads the new
        // order.
        activity.clipAdapter.notifyItemMoved(from, to);
        activity.resetRange();
        activity.refreshTimeline();
        return true;
    }

    public ClipItemTouchCallback(EditClipActivity editClipActivity) {
        super();
        this.activity = editClipActivity;
    }
}
