package com.velrovo.ebocode.acty.news;

import com.velrovo.ebocode.custom.view.ViewDragHLayout;
import com.velrovo.ebocode.custom.view.ViewDragListener;

import kotlin.jvm.internal.Intrinsics;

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
        // When the two layouts differ, the previously tracked layout is aborted first. The new
        // layout becomes the tracked one in every case.
        if (!Intrinsics.areEqual(viewDragHLayout, newsMainListAct.dragLayout)) {
            ViewDragHLayout viewDragHLayout2 = newsMainListAct.dragLayout;
            if (viewDragHLayout2 != null) {
                viewDragHLayout2.abortDrag();
            }
        }
        newsMainListAct.dragLayout = viewDragHLayout;
    }
}
