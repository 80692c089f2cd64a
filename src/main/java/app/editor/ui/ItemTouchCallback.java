/*
 * Reorders the fragment's popupAdapter list in place each time a drag passes a target, then
 * renumbers every clip from 1 and refreshes both the popup and the fragment's clipAdapter. Both
 * adapters are read from the fragment on each call, so a null popupAdapter just refuses the move.
 */
package app.editor.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.enabotandroidvideoeditor.activity.EditChooseFragment;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;

import java.util.Collections;
import java.util.List;

/**
 * Drag to reorder the chosen clips in the chooser's popup bar. The clips keep their selection
 * numbers in the new order (1, 2, 3 ...), and the grid shows the new numbers.
 */
public final class ItemTouchCallback extends ItemTouchHelper.Callback {
    public final EditChooseFragment fragment;

    public ItemTouchCallback(EditChooseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag only, no swipe.
        return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        ChosenMediaAdapter adapter = fragment.popupAdapter;
        if (adapter == null) {
            return false;
        }
        List items = adapter.items;
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // An unbound holder reports -1, and a stale position can pass the list's end; either
        // rejects the move.
        if (from < 0 || to < 0 || from >= items.size() || to >= items.size()) {
            return false;
        }
        // Adjacent swaps shift the dragged item one step at a time so the items between keep their
        // order: moving 0 to 2 in [A,B,C] gives [B,C,A].
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        adapter.notifyItemMoved(from, to);
        // Renumbering after every move keeps the indices at 1..n with no gaps or duplicates.
        for (int i = 0; i < items.size(); i++) {
            ((EditChooseModel) items.get(i)).setIndex(i + 1);
        }
        if (fragment.clipAdapter != null) {
            fragment.clipAdapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
