/*
 * Keeps only one swipeable reminder row dragging at a time by remembering, on the activity, the
 * last row that started a drag.
 */
package com.velrovo.ebocode.device.reminder;

import android.util.Log;

import com.velrovo.ebocode.custom.view.ViewDragHLayout;
import com.velrovo.ebocode.custom.view.ViewDragListener;

import java.util.Objects;

public final class ReminderDragListener implements ViewDragListener {
    public final ReminderListAct activity;

    public ReminderDragListener(ReminderListAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onDragStart(ViewDragHLayout viewDragHLayout) {
        Log.e("ViewDragHLayout", "onDown: ");
        // Starting a drag on a different row aborts the drag of the remembered one; a repeated
        // start on the same row, or a start with none remembered yet, aborts nothing.
        if (!Objects.equals(viewDragHLayout, activity.dragLayout)) {
            ViewDragHLayout dragLayout = activity.dragLayout;
            if (dragLayout != null) {
                dragLayout.abortDrag();
            }
        }
        activity.dragLayout = viewDragHLayout;
    }

    @Override
    public final void onDragEnd(ViewDragHLayout viewDragHLayout) {
    }
}
