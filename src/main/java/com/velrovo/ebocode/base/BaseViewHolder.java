/*
 * View holder that keeps its item view as `rootView` plus an initially empty `SparseArray` of
 * views keyed by int. `DEFAULT_FLAG` is 0.
 */
package com.velrovo.ebocode.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final SparseArray<View> views;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.views = new SparseArray<>();
    }

    public static final int DEFAULT_FLAG = 0;
}
