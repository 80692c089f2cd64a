/*
 * Stand-in for com.chad.library.adapter.base.provider.BaseItemProvider of
 * BaseRecyclerViewAdapterHelper v3 (JitPack only, not served on Maven Central): layout and binding
 * of one view type in a BaseProviderMultiAdapter, and the clicks and long clicks on its items (by
 * default ignored).
 */
package com.chad.library.adapter.base.provider;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseItemProvider<T> {
    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder holder, T item);

    public void onClick(BaseViewHolder helper, View view, T data, int position) {
    }

    public boolean onLongClick(BaseViewHolder helper, View view, T data, int position) {
        return false;
    }
}
