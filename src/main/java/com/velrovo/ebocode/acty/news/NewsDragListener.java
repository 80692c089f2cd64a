package com.velrovo.ebocode.acty.news;

import com.velrovo.ebocode.custom.view.ViewDragHLayout;
import com.velrovo.ebocode.custom.view.ViewDragListener;

import com.google.firebase.messaging.p_2;

/**
 * Tracks the row layout that is being dragged on the news screen.
 */
public final class NewsDragListener implements ViewDragListener {
    public final NewsMainListAct activity;

    public NewsDragListener(NewsMainListAct newsMainListAct) {
        this.activity = newsMainListAct;
    }

    @Override
    public final void onDragEnd(ViewDragHLayout viewDragHLayout) {
    }

    @Override
    public final void onDragStart(ViewDragHLayout viewDragHLayout) {
        NewsMainListAct newsMainListAct = this.activity;
        // When p_2.f rejects the pair, the previously tracked layout is aborted first. The new
        // layout becomes the tracked one in every case.
        if (!p_2.f(viewDragHLayout, newsMainListAct.dragLayout)) {
            ViewDragHLayout viewDragHLayout2 = newsMainListAct.dragLayout;
            if (viewDragHLayout2 != null) {
                viewDragHLayout2.abortDrag();
            }
        }
        newsMainListAct.dragLayout = viewDragHLayout;
    }
}
