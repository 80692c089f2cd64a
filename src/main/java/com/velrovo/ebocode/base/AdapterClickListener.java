/*
 * Routes a row click to its adapter. A listener built with kind 0 calls onItemClicked with the
 * position captured at construction, so each bound row needs its own instance, and a row that
 * moves keeps reporting its old index.
 */
package com.velrovo.ebocode.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int kind;
    public final int position;

    public AdapterClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // For kind 0, the cast throws ClassCastException if the adapter is not a
        // BaseRecyclerViewAdapter from this package.
        switch (this.kind) {
            case 0:
                ((BaseRecyclerViewAdapter) this.adapter).onItemClicked(this.position);
                return;
            default:
                ((com.zenlero.enabotandroidvideoeditor.base.BaseRecyclerViewAdapter) this.adapter).getClass();
                return;
        }
    }
}
