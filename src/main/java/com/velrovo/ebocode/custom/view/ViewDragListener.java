package com.velrovo.ebocode.custom.view;

/**
 * Callbacks told when a drag on a ViewDragHLayout starts and ends, each receiving that layout.
 */
public interface ViewDragListener {
    void onDragStart(ViewDragHLayout dragLayout);

    void onDragEnd(ViewDragHLayout dragLayout);
}
