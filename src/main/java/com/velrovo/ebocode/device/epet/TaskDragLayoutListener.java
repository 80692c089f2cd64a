/*
 * Keeps only one task row dragged open at a time. When a row starts dragging and differs from the
 * row the activity remembers, the remembered row's drag is aborted before the new row is stored.
 * Drag end needs no action.
 */
package com.velrovo.ebocode.device.epet;

import com.velrovo.ebocode.custom.view.ViewDragHLayout;
import com.velrovo.ebocode.custom.view.ViewDragListener;

public final class TaskDragLayoutListener implements ViewDragListener {
    public final ElectronicPetTaskListAct activity;

    public TaskDragLayoutListener(ElectronicPetTaskListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onDragStart(ViewDragHLayout viewDragHLayout) {
        if (!viewDragHLayout.equals(this.activity.dragLayout)) {
            // dragLayout is null until the first drag, so there is nothing to abort then.
            if (this.activity.dragLayout != null) {
                ViewDragHLayout viewDragHLayout2 = this.activity.dragLayout;
                viewDragHLayout2.abortDrag();
            }
            this.activity.dragLayout = viewDragHLayout;
            return;
        }
        this.activity.dragLayout = viewDragHLayout;
    }

    @Override
    public void onDragEnd(ViewDragHLayout viewDragHLayout) {
    }
}
