/*
 * Click handler for a FilterAdapter item. It stores the clicked position as the activity's
 * currentFilterPos, toggles the clicked item's selection, clears every other item, refreshes the
 * list, and queues a RunnableTask carrying this listener on the GL video view.
 */
package app.editor.ui;

import android.view.View;

import app.editor.model.FilterItem;
import app.task.RunnableTask;

/**
 * Toggles the clicked filter item, clears the others and applies the filter.
 */
public final class EffectItemClickListener implements View.OnClickListener {

    public final FilterAdapter adapter;
    public final int position;
    public final FilterItem item;
    public final int index;

    public EffectItemClickListener(final FilterAdapter adapter,
                            final int position,
                            final FilterItem item,
                            final int index) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onClick(final View v) {
        adapter.activity.currentFilterPos = position;
        for (int i = 0; i < adapter.items.size(); i++) {
            final FilterItem item = (FilterItem) adapter.items.get(i);
            // Items are matched by name: each item whose name equals the clicked one toggles the
            // clicked item, so if two items share that name the toggle runs twice and the
            // selection ends unchanged.
            if (item.name.equals(this.item.name)) {
                this.item.selected = !this.item.selected;
            } else {
                item.selected = false;
            }
        }
        // The whole list is redrawn so the cleared items lose their selected look.
        adapter.notifyDataSetChanged();
        // queueEvent runs the task on the GL view's render thread rather than on the UI thread.
        adapter.activity.glVideoView.queueEvent(new RunnableTask(23, this));
    }
}
