/*
 * Lets only the most recently started draggable row keep its drag on the cruise screen. Each drag
 * start logs a message, aborts the drag of the layout the activity was tracking if that is a
 * different layout, and then stores the new layout in the activity's dragLayout field. Drag end
 * only checks its argument for null.
 */
package com.velrovo.ebocode.device.security;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.velrovo.ebocode.custom.view.ViewDragHLayout;
import com.velrovo.ebocode.custom.view.ViewDragListener;

public final class SecurityCruiseDragListener implements ViewDragListener {
    public final SecurityCruiseAct activity;

    public SecurityCruiseDragListener(SecurityCruiseAct securityCruiseAct) {
        this.activity = securityCruiseAct;
    }

    @Override // com.velrovo.ebocode.custom.view.ViewDragListener
    public final void onDragEnd(ViewDragHLayout viewDragHLayout) {
        // dragLayout is not cleared here, so the last layout that started a drag stays tracked
        // after that drag ends.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewDragHLayout, "viewDragHLayout");
    }

    @Override // com.velrovo.ebocode.custom.view.ViewDragListener
    public final void onDragStart(ViewDragHLayout viewDragHLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewDragHLayout, "viewDragHLayout");
        Log.e("ViewDragHLayout", "onDown: ");
        SecurityCruiseAct securityCruiseAct = this.activity;
        // When Intrinsics.areEqual is false for the new layout and the tracked one, the previous layout's drag
        // is aborted before the new one is tracked.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(viewDragHLayout, securityCruiseAct.dragLayout)) {
            ViewDragHLayout previousLayout = securityCruiseAct.dragLayout;
            if (previousLayout != null) {
                previousLayout.abortDrag();
            }
        }
        // This is set even when the layout is unchanged, so starting again on the same row does
        // not abort that row's drag.
        securityCruiseAct.dragLayout = viewDragHLayout;
    }
}
