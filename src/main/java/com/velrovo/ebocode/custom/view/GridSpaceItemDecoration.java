/*
 * Sets each item's left offset to zero, and its top offset to zero only when the view has an
 * adapter position, leaving right and bottom offsets as passed in.
 */
package com.velrovo.ebocode.custom.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = 0;
        if (position >= 0) {
            outRect.top = 0;
        }
    }
}
