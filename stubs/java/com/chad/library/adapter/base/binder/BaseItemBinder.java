/*
 * Stand-in for com.chad.library.adapter.base.binder.BaseItemBinder of BaseRecyclerViewAdapterHelper
 * v3 (JitPack only, not served on Maven Central): creates and binds the holders of one item class
 * in a BaseBinderAdapter, and gets the clicks and long clicks on them (by default ignored).
 */
package com.chad.library.adapter.base.binder;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseItemBinder<T, VH extends BaseViewHolder> {
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void convert(VH holder, T data);

    public void onClick(VH holder, View view, T data, int position) {
    }

    public boolean onLongClick(VH holder, View view, T data, int position) {
        return false;
    }
}
