/*
 * Stand-in for com.chad.library.adapter.base.BaseProviderMultiAdapter of
 * BaseRecyclerViewAdapterHelper v3 (JitPack only, not served on Maven Central): a multi-type
 * adapter whose view types each have a BaseItemProvider. The project's decompiled code reads the
 * providers as g.getValue() (a SparseArray by view type).
 */
package com.chad.library.adapter.base;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /** Providers by view type. */
    public final Lazy<SparseArray<BaseItemProvider<T>>> g = LazyKt.lazyOf(new SparseArray<BaseItemProvider<T>>());

    public BaseProviderMultiAdapter(List<T> data) {
        super(0, data);
    }

    public BaseProviderMultiAdapter() {
        this(null);
    }

    /** View type of the item at position. */
    protected abstract int getItemType(List<? extends T> data, int position);

    public void addItemProvider(BaseItemProvider<T> provider) {
        g.getValue().put(provider.getItemViewType(), provider);
    }

    public BaseItemProvider<T> getItemProvider(int viewType) {
        BaseItemProvider<T> provider = g.getValue().get(viewType);
        if (provider == null) throw new IllegalStateException("No item provider for view type " + viewType);
        return provider;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(a, position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return getItemProvider(viewType).getLayoutId();
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        getItemProvider(holder.getItemViewType()).convert(holder, item);
    }
}
