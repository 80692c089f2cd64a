/*
 * Stand-in for com.chad.library.adapter.base.provider.BaseItemProvider of
 * BaseRecyclerViewAdapterHelper v3 (JitPack only, not served on Maven Central): layout and binding
 * of one view type in a BaseProviderMultiAdapter.
 */
package com.chad.library.adapter.base.provider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseItemProvider<T> {
    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder holder, T item);
}
