/*
 * Handles a tap on the transition icon after a clip. It records the clip's position as the
 * activity's pendingIndex, then either creates and attaches the TransitionAdapter on first use or
 * marks as selected the transition item whose index equals the clip's transition id. It then swaps
 * the main controls for the transition picker; EditClipClickListener's default mode reverses these
 * visibility changes.
 */
package app.editor.ui;

import android.view.View;

import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;

import app.editor.model.TransitionItem;

/**
 * Opens the transition picker for the gap after a clip.
 */
public final class TransitionClickListener implements View.OnClickListener {

    public final ClipAdapter adapter;
    public final int position;

    public TransitionClickListener(final ClipAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // pendingIndex is read later when the picker closes, to restart the preview at this clip.
        adapter.activity.pendingIndex = position;
        if (adapter.activity.merger == null) {
            // On the first tap the adapter is only created and attached; the selected flags are
            // not updated on this path.
            adapter.activity.merger = new TransitionAdapter(adapter.activity, adapter.activity, adapter.activity.transitionList);
            adapter.activity.transitionRecycler.setAdapter(adapter.activity.merger);
        } else {
            final EditChooseModel selectedModel = (EditChooseModel) adapter.activity.clipList.get(position);
            final int selectedTransitionId = selectedModel.getTransitionId();
            for (int i = 0; i < adapter.activity.transitionList.size(); i++) {
                final TransitionItem transitionItem = (TransitionItem) adapter.activity.transitionList.get(i);
                // List index equals transition id: a clip with id 3 selects the fourth item, and
                // an id outside the list leaves no item selected.
                if (selectedTransitionId == i) {
                    transitionItem.selected = true;
                } else {
                    transitionItem.selected = false;
                }
            }
            adapter.activity.merger.notifyDataSetChanged();
        }
        adapter.activity.bottomLayout.setVisibility(View.GONE);
        adapter.activity.transitionLayout.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the buttons' space in the layout, unlike the GONE used for the bottom
        // layout.
        adapter.activity.backButton.setVisibility(View.INVISIBLE);
        adapter.activity.nextButton.setVisibility(View.INVISIBLE);
    }
}
