/*
 * Tracks which swipe row in the skill list is open, so that at most one row is dragged open at a
 * time. On each drag start it aborts the drag of the row stored in SkillLibListAct.openDragLayout
 * when that is a different row, then stores the new row there. Drag end only checks its argument
 * for null.
 */
package com.velrovo.ebocode.device.skill;

import android.util.Log;

import com.velrovo.ebocode.custom.view.ViewDragHLayout;
import com.velrovo.ebocode.custom.view.ViewDragListener;
import kotlin.jvm.internal.Intrinsics;

public final class SkillLibDragListener implements ViewDragListener {
    public final SkillLibListAct activity;

    public SkillLibDragListener(SkillLibListAct skillLibListAct) {
        this.activity = skillLibListAct;
    }

    @Override // com.velrovo.ebocode.custom.view.ViewDragListener
    public final void onDragEnd(ViewDragHLayout viewDragHLayout) {
        Intrinsics.checkNotNullParameter(viewDragHLayout, "viewDragHLayout");
    }

    @Override // com.velrovo.ebocode.custom.view.ViewDragListener
    public final void onDragStart(ViewDragHLayout viewDragHLayout) {
        Intrinsics.checkNotNullParameter(viewDragHLayout, "viewDragHLayout");
        Log.e("ViewDragHLayout", "onDown: ");
        SkillLibListAct skillLibListAct = this.activity;
        // Only one item may be dragged open at a time: close the previous one.
        if (!Intrinsics.areEqual(viewDragHLayout, skillLibListAct.openDragLayout)) {
            ViewDragHLayout viewDragHLayout2 = skillLibListAct.openDragLayout;
            if (viewDragHLayout2 != null) {
                viewDragHLayout2.abortDrag();
            }
        }
        // This runs even when the row is the same one, so after the first drag this listener never
        // resets openDragLayout to null.
        skillLibListAct.openDragLayout = viewDragHLayout;
    }
}
