/*
 * Scroll listener whose two callbacks do nothing, so registering it has no effect on scrolling.
 */
package app.editor.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that ignores all scroll events.
 */
public final class EmptyScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
}
