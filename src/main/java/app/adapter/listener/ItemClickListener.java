/*
 * Forwards a click on an adapter row to the item click listener stored in the adapter's field b.
 * It passes the adapter, the clicked view and the holder's current position, and does nothing if
 * no listener is set.
 */
package app.adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

import adapter.listener.OnItemClickListener;

public final class ItemClickListener implements View.OnClickListener {
    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;

    public ItemClickListener(BaseQuickAdapter adapter, BaseViewHolder baseViewHolder) {
        this.adapter = adapter;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View v) {
        // The position is read at click time rather than at bind time, so rows shifted by inserts
        // or removals report their current position; -1 means the holder is unbound and the click
        // is dropped.
        int adapterPosition = this.holder.getAdapterPosition();
        if (adapterPosition == -1) {
            return;
        }
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        int headerLayoutCount = adapterPosition + 0;
        Intrinsics.checkNotNullParameter(v, "v");
        OnItemClickListener onItemClickListener = baseQuickAdapter.b;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(baseQuickAdapter, v, headerLayoutCount);
        }
    }
}
