/*
 * Stand-in for com.chad.library.adapter.base.BaseBinderAdapter of BaseRecyclerViewAdapterHelper v3
 * (JitPack only, not served on Maven Central): a multi-type adapter with one BaseItemBinder per item
 * class. The project's decompiled code reads the per-class diff callbacks as field g and the binder
 * of a view type as l(viewType) (= getItemBinder).
 */
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class BaseBinderAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /** Diff callback per item class (null when none was given). */
    public final HashMap<Class<?>, DiffUtil.ItemCallback<Object>> g = new HashMap<>();
    private final HashMap<Class<?>, Integer> typeOfClass = new HashMap<>();
    private final SparseArray<BaseItemBinder<Object, BaseViewHolder>> binders = new SparseArray<>();

    public BaseBinderAdapter(List<Object> list) {
        super(0, list);
    }

    public BaseBinderAdapter() {
        this(null);
    }

    /** Registers the binder (and optional diff callback) for items of clazz. */
    @SuppressWarnings("unchecked")
    public <T> BaseBinderAdapter addItemBinder(Class<T> clazz, BaseItemBinder<T, ?> binder, DiffUtil.ItemCallback<T> callback) {
        int viewType = typeOfClass.size();
        typeOfClass.put(clazz, viewType);
        binders.put(viewType, (BaseItemBinder<Object, BaseViewHolder>) (BaseItemBinder<?, ?>) binder);
        if (callback != null) g.put(clazz, (DiffUtil.ItemCallback<Object>) (DiffUtil.ItemCallback<?>) callback);
        return this;
    }

    public BaseItemBinder<Object, BaseViewHolder> getItemBinder(int viewType) {
        BaseItemBinder<Object, BaseViewHolder> binder = binders.get(viewType);
        if (binder == null) throw new IllegalStateException("No item binder for view type " + viewType);
        return binder;
    }

    /** Same as getItemBinder. */
    public BaseItemBinder<Object, BaseViewHolder> l(int viewType) {
        return getItemBinder(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> clazz = a.get(position).getClass();
        Integer viewType = typeOfClass.get(clazz);
        if (viewType == null) throw new IllegalStateException("No item binder for " + clazz.getName());
        return viewType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = getItemBinder(viewType).onCreateViewHolder(parent, viewType);
        bindViewClickListener(holder);
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        getItemBinder(holder.getItemViewType()).convert(holder, item);
    }
}
