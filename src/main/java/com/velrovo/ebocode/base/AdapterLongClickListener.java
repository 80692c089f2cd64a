/*
 * Long-click listener for adapter rows that consumes the event by returning true for every kind,
 * so Android delivers no ordinary click for the same press. The position argument is accepted but
 * never stored, so the row index is not available here.
 */
package com.velrovo.ebocode.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterLongClickListener implements View.OnLongClickListener {
    public final RecyclerView.Adapter adapter;
    public final int kind;

    public AdapterLongClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                ((BaseRecyclerViewAdapter) this.adapter).getClass();
                return true;
            default:
                ((com.zenlero.enabotandroidvideoeditor.base.BaseRecyclerViewAdapter) this.adapter).getClass();
                return true;
        }
    }
}
